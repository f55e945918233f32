// Stand-in for Minecraft's RandomSource, seeded.
package net.minecraft.util;

import java.util.Random;

/**
 * Here a class over java.util.Random; in Minecraft, RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    /** nextBoolean() */
    public boolean m_188499_() {
        return random.nextBoolean();
    }

    /** nextDouble() */
    public double m_188500_() {
        return random.nextDouble();
    }

    /** nextFloat() */
    public float m_188501_() {
        return random.nextFloat();
    }

    /** nextGaussian() */
    public double m_188583_() {
        return random.nextGaussian();
    }
}
