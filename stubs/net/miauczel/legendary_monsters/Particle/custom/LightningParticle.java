// Stand-in for Legendary Monsters' lightning particle: its data only.
package net.miauczel.legendary_monsters.Particle.custom;

import net.minecraft.core.particles.ParticleOptions;

public class LightningParticle {
    public record OrbData(float r, float g, float b) implements ParticleOptions {
    }
}
