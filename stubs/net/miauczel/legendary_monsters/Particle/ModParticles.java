// Stand-in for Legendary Monsters' ModParticles: its registered particle types.
package net.miauczel.legendary_monsters.Particle;

import net.minecraft.core.particles.ParticleOptions;

public enum ModParticles implements ParticleOptions {
    ANNIHILATION_FLAME_STRIKE, SMALL_ANNIHILATION_FLAME, BIG_ANNIHILATION_FLAME, DIMENSIONAL_EXPLOSION,
    GROUND_ANNIHILATION_NUKE, ANNIHILATION_EXPLOSION;

    public ParticleOptions get() {
        return this;
    }
}
