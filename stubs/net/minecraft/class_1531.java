/** Stand-in for Minecraft's armor stand. */
package net.minecraft;

public class class_1531 extends class_1309 {
    private static final class_2379 field_7113 = new class_2379(0.0F, 0.0F, 0.0F);
    private static final class_2379 field_7119 = new class_2379(0.0F, 0.0F, 0.0F);
    private static final class_2379 field_7124 = new class_2379(-10.0F, 0.0F, -10.0F);
    private static final class_2379 field_7115 = new class_2379(-15.0F, 0.0F, 10.0F);
    private static final class_2379 field_7121 = new class_2379(-1.0F, 0.0F, -1.0F);
    private static final class_2379 field_7117 = new class_2379(1.0F, 0.0F, 1.0F);

    /** The poses last received, as synced data: head, body, left arm, right arm, left leg, right leg. */
    public final class_2379[] receivedPoses = {field_7113, field_7119, field_7124, field_7115, field_7121, field_7117};

    private final class_2379[] poses = receivedPoses.clone();

    public class_1531(class_1299<? extends class_1531> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
    }

    /** Takes the poses last received over as the current ones. */
    public void tick() {
        System.arraycopy(receivedPoses, 0, poses, 0, poses.length);
    }

    public class_2379 method_6921() {
        return poses[0];
    }

    public class_2379 method_6923() {
        return poses[1];
    }

    public class_2379 method_6930() {
        return poses[2];
    }

    public class_2379 method_6903() {
        return poses[3];
    }

    public class_2379 method_6917() {
        return poses[4];
    }

    public class_2379 method_6900() {
        return poses[5];
    }
}
