// Stand-in for Legendary Monsters' annihilation portal: opens on the ground after a warm-up.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.AttackEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Keeps its arguments and position only; nothing here counts warmup or life down or opens.
 */
public class AnnihilationPortalEntity extends AttackEntity {
    public final float rotation;
    public final int warmup;
    public final int life;
    public final boolean flag;
    public final float scale;

    public AnnihilationPortalEntity(Level level, double x, double y, double z, float rotation, int warmup, LivingEntity caster, int life, float damage, boolean flag, float scale) {
        super(level, caster, damage);
        m_6034_(x, y, z);
        this.rotation = rotation;
        this.warmup = warmup;
        this.life = life;
        this.flag = flag;
        this.scale = scale;
    }
}
