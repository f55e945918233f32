// Stand-in for Minecraft's Projectile: an entity with an owner that can be shot in a direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;

    public Projectile(Level level) {
        super(level);
    }

    public Entity getOwner() {
        return owner;
    }

    /** setOwner(owner) */
    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    /** shoot(x, y, z, speed, spread): moves along the direction at the given speed; the spread is not simulated. */
    public void m_6686_(double x, double y, double z, float speed, float spread) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(speed));
    }
}
