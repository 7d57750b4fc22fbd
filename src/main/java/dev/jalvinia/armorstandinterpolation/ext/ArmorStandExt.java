package dev.jalvinia.armorstandinterpolation.ext;

import net.minecraft.class_2379;

/**
 * The part poses of an armor stand as they stood when its current tick began, kept by
 * ArmorStandMixin.
 */
public interface ArmorStandExt {
    class_2379 getPrevHeadPose();

    class_2379 getPrevBodyPose();

    class_2379 getPrevLeftArmPose();

    class_2379 getPrevRightArmPose();

    class_2379 getPrevLeftLegPose();

    class_2379 getPrevRightLegPose();
}
