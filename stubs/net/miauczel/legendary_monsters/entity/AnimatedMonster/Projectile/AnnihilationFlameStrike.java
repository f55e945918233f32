// Stand-in for Legendary Monsters' flame strike: a strike on the ground after a delay.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.AttackEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Keeps rotation, delay and lifeTicks; nothing here counts them down or strikes.
 */
public class AnnihilationFlameStrike extends AttackEntity {
    public final float rotation;
    public final int delay;
    public final int lifeTicks;

    public AnnihilationFlameStrike(Level level, double x, double y, double z, float rotation, int delay, LivingEntity caster, int lifeTicks, float damage) {
        super(level, caster, damage);
        m_6034_(x, y, z);
        this.rotation = rotation;
        this.delay = delay;
        this.lifeTicks = lifeTicks;
    }
}
