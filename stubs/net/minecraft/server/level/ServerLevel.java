// Stand-in for Minecraft's ServerLevel: a level on the server that also keeps the particles sent from it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public record SentParticle(ParticleOptions type, Vec3 position, int count) {
    }

    public final List<SentParticle> particles = new ArrayList<>();

    public ServerLevel(long seed) {
        super(false, seed);
    }

    /** sendParticles(type, x, y, z, count, dx, dy, dz, speed) */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticle(type, new Vec3(x, y, z), count));
        return count;
    }
}
