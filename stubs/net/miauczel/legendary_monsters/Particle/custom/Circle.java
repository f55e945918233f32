// Stand-in for Legendary Monsters' ring particle: its data only.
package net.miauczel.legendary_monsters.Particle.custom;

import net.minecraft.core.particles.ParticleOptions;

public class Circle {
    public enum EnumRingBehavior {
        GROW, GROW_THEN_SHRINK
    }

    public record RingData(float yaw, float pitch, int duration, float r, float g, float b, float a, float scale,
                           boolean facesCamera, EnumRingBehavior behavior) implements ParticleOptions {
    }
}
