// Stand-in for Minecraft's Mth math helpers.
package net.minecraft.util;

public class Mth {
    /** sin(radians) */
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    /** cos(radians) */
    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    /** floor(value) */
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    /** atan2(y, x) */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** nextFloat(random, min, max): a float between min and max. */
    public static float m_216267_(RandomSource random, float min, float max) {
        return min + random.m_188501_() * (max - min);
    }
}
