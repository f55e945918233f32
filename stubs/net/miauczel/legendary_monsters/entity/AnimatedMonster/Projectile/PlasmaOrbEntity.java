// Stand-in for Legendary Monsters' plasma orb: flies along its direction, curving to one side.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.AttackEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps direction, angle, life and the turn settings only; nothing here moves or turns it.
 */
public class PlasmaOrbEntity extends AttackEntity {
    public final Vec3 direction;
    public final float angle;
    public final float life;
    public boolean turnLeft;
    public float turnStrength;

    public PlasmaOrbEntity(LivingEntity caster, double dx, double dy, double dz, Level level, float damage, float angle, float life) {
        super(level, caster, damage);
        this.direction = new Vec3(dx, dy, dz);
        this.angle = angle;
        this.life = life;
    }

    public void setTurnLeft(boolean turnLeft) {
        this.turnLeft = turnLeft;
    }

    public void setTurnStrength(float turnStrength) {
        this.turnStrength = turnStrength;
    }
}
