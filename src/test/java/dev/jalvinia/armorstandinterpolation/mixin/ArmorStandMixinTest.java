/*
 * Checks that ArmorStandMixin records each part pose as it stood before the stand's own tick, and
 * that the loader's mixin configs list a class implementing ArmorStandExt. The first test drives a
 * mixin instance alongside a real stand, calling the mixin's tick first and then the stand's.
 * After each pair of calls it compares the recorded poses with what the stand held beforehand.
 */
package dev.jalvinia.armorstandinterpolation.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.jalvinia.armorstandinterpolation.ext.ArmorStandExt;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_1531;
import net.minecraft.class_2379;

import org.junit.jupiter.api.Test;

class ArmorStandMixinTest {
    /** ArmorStandMixin joined to an armor stand: its shadows answer with the stand's members. */
    static class JoinedStand extends ArmorStandMixin {
        /**
         * The stand is built with a null type and world, which its constructors pass on without
         * using.
         */
        final class_1531 target = new class_1531(null, null);

        JoinedStand() {
            super(null, null);
        }

        @Override
        public class_2379 method_6921() {
            return target.method_6921();
        }

        @Override
        public class_2379 method_6923() {
            return target.method_6923();
        }

        @Override
        public class_2379 method_6930() {
            return target.method_6930();
        }

        @Override
        public class_2379 method_6903() {
            return target.method_6903();
        }

        @Override
        public class_2379 method_6917() {
            return target.method_6917();
        }

        @Override
        public class_2379 method_6900() {
            return target.method_6900();
        }
    }

    @Test
    void keepsEachPoseAsItStoodWhenTheTickBegan() throws ReflectiveOperationException {
        // Copies every static field named with the field_ prefix from the stand into the mixin's
        // shadow of the same name, so both see the same default poses; a missing counterpart
        // throws NoSuchFieldException.
        for (Field shadow : ArmorStandMixin.class.getDeclaredFields()) {
            if (shadow.getName().startsWith("field_")) {
                Field target = class_1531.class.getDeclaredField(shadow.getName());
                target.setAccessible(true);
                shadow.setAccessible(true);
                shadow.set(null, target.get(null));
            }
        }
        JoinedStand stand = new JoinedStand();
        // List.of copies the six elements now, so the defaults survive the array writes below.
        List<class_2379> defaults = List.of(stand.target.receivedPoses);
        for (int i = 0; i < 6; i++) {
            // For example, i = 2 sets the left arm to (2, 3, 4), which differs from its default
            // (-10, 0, -10).
            stand.target.receivedPoses[i] = new class_2379(i, i + 1, i + 2);
        }
        for (List<class_2379> expected : List.of(defaults, List.of(stand.target.receivedPoses))) {
            // The mixin's tick runs before the stand's, so the first pass must record the defaults
            // and the second the newly received poses.
            stand.tick(null);
            stand.target.tick();
            assertEquals(expected, List.of(stand.getPrevHeadPose(), stand.getPrevBodyPose(), stand.getPrevLeftArmPose(),
                    stand.getPrevRightArmPose(), stand.getPrevLeftLegPose(), stand.getPrevRightLegPose()));
        }
    }

    @Test
    void loaderAppliesArmorStandMixinFromFabricModJson() throws Exception {
        boolean applied = false;
        for (var config : read("fabric.mod.json").getAsJsonArray("mixins")) {
            JsonObject mixinConfig = read(config.getAsString());
            for (var name : mixinConfig.getAsJsonArray("mixins")) {
                // The |= keeps applied true once any listed mixin implements ArmorStandExt.
                applied |= ArmorStandExt.class.isAssignableFrom(
                        Class.forName(mixinConfig.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        assertTrue(applied);
    }

    private static JsonObject read(String resource) throws Exception {
        // The resource must be on the system class path.
        try (InputStreamReader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource))) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
