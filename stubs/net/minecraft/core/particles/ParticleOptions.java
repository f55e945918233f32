// Stand-in for Minecraft's ParticleOptions: a particle type with its data.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
