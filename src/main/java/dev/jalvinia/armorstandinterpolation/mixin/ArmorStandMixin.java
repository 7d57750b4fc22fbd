/*
 * Keeps, for each class_1531 entity, six stored class_2379 values: one for each of method_6921,
 * method_6923, method_6930, method_6903, method_6917 and method_6900. The ArmorStandExt getters
 * expose them. Each stored value starts as its matching static shadowed field. At the start of
 * every tick call, each stored value is compared with its getter's current result and replaced by
 * a fresh copy when the two differ. The getters therefore return what was seen at the head of the
 * latest tick.
 */
package dev.jalvinia.armorstandinterpolation.mixin;

import dev.jalvinia.armorstandinterpolation.ext.ArmorStandExt;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1937;
import net.minecraft.class_2379;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1531.class)
public abstract class ArmorStandMixin extends class_1309 implements ArmorStandExt {
    /**
     * These six static fields only seed the stored values below, in the same order as the getters
     * they are compared with.
     */
    @Shadow
    @Final
    private static class_2379 field_7113;

    @Shadow
    @Final
    private static class_2379 field_7119;

    @Shadow
    @Final
    private static class_2379 field_7124;

    @Shadow
    @Final
    private static class_2379 field_7115;

    @Shadow
    @Final
    private static class_2379 field_7121;

    @Shadow
    @Final
    private static class_2379 field_7117;

    public ArmorStandMixin(class_1299<? extends class_1531> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * These getters supply the current values that tick compares against and copies.
     */
    @Shadow
    public abstract class_2379 method_6921();

    @Shadow
    public abstract class_2379 method_6923();

    @Shadow
    public abstract class_2379 method_6930();

    @Shadow
    public abstract class_2379 method_6903();

    @Shadow
    public abstract class_2379 method_6917();

    @Shadow
    public abstract class_2379 method_6900();

    /**
     * Before the first tick, each stored value is the static field object itself, not a copy.
     */
    private class_2379 prevHeadPose = field_7113;
    private class_2379 prevBodyPose = field_7119;
    private class_2379 prevLeftArmPose = field_7124;
    private class_2379 prevRightArmPose = field_7115;
    private class_2379 prevLeftLegPose = field_7121;
    private class_2379 prevRightLegPose = field_7117;

    /**
     * Injecting at HEAD takes the snapshot before the rest of tick runs, so changes made later in
     * the same tick appear only at the next call.
     */
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void tick(CallbackInfo ci) {
        // The equals check avoids allocating when nothing changed; on a difference, a new instance
        // is built from the three components, so the stored object is never the one the getter
        // returned.
        if (!prevHeadPose.equals(method_6921())) {
            prevHeadPose = new class_2379(method_6921().method_10256(), method_6921().method_10257(), method_6921().method_10258());
        }
        if (!prevBodyPose.equals(method_6923())) {
            prevBodyPose = new class_2379(method_6923().method_10256(), method_6923().method_10257(), method_6923().method_10258());
        }
        if (!prevLeftArmPose.equals(method_6930())) {
            prevLeftArmPose = new class_2379(method_6930().method_10256(), method_6930().method_10257(), method_6930().method_10258());
        }
        if (!prevRightArmPose.equals(method_6903())) {
            prevRightArmPose = new class_2379(method_6903().method_10256(), method_6903().method_10257(), method_6903().method_10258());
        }
        if (!prevLeftLegPose.equals(method_6917())) {
            prevLeftLegPose = new class_2379(method_6917().method_10256(), method_6917().method_10257(), method_6917().method_10258());
        }
        if (!prevRightLegPose.equals(method_6900())) {
            prevRightLegPose = new class_2379(method_6900().method_10256(), method_6900().method_10257(), method_6900().method_10258());
        }
    }

    /**
     * Each getter returns the stored instance directly, and callers see the same object until tick
     * replaces it.
     */
    @Override
    public class_2379 getPrevHeadPose() {
        return prevHeadPose;
    }

    @Override
    public class_2379 getPrevBodyPose() {
        return prevBodyPose;
    }

    @Override
    public class_2379 getPrevLeftArmPose() {
        return prevLeftArmPose;
    }

    @Override
    public class_2379 getPrevRightArmPose() {
        return prevRightArmPose;
    }

    @Override
    public class_2379 getPrevLeftLegPose() {
        return prevLeftLegPose;
    }

    @Override
    public class_2379 getPrevRightLegPose() {
        return prevRightLegPose;
    }
}
