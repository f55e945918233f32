// Stand-in helper, not a class of Legendary Monsters: what each of its attack entities keeps, its owner and damage.
package net.miauczel.legendary_monsters.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class AttackEntity extends Projectile {
    public final float damage;

    public AttackEntity(Level level, LivingEntity owner, float damage) {
        super(level);
        m_5602_(owner);
        this.damage = damage;
    }
}
