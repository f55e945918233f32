// Stand-in for Legendary Monsters' sweep particle: its data only.
package net.miauczel.legendary_monsters.Particle.custom;

import net.minecraft.core.particles.ParticleOptions;

public class AnnihilationSweepParticle {
    public record SweepData(float width, float rotation, float height) implements ParticleOptions {
    }
}
