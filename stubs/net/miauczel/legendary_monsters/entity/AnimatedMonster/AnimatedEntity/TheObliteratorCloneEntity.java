// Stand-in for Legendary Monsters' obliterator clone: appears on the ground and strikes toward its destination.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity;

import net.miauczel.legendary_monsters.entity.AttackEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps its arguments and position only; it declares no tick, movement or attack.
 */
public class TheObliteratorCloneEntity extends AttackEntity {
    public final float rotation;
    public final int delay;
    public final Vec3 destination;

    public TheObliteratorCloneEntity(Level level, double x, double y, double z, float rotation, int delay, LivingEntity caster, float damage, float destX, float destY, float destZ) {
        super(level, caster, damage);
        m_6034_(x, y, z);
        this.rotation = rotation;
        this.delay = delay;
        this.destination = new Vec3(destX, destY, destZ);
    }
}
