// Stand-in for Legendary Monsters' small annihilation bomb: a thrown projectile.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.AttackEntity;
import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Keeps type, owner and damage only; nothing here flies.
 */
public class SmallAnnihilationBombEntity extends AttackEntity {
    public final ModEntities type;

    public SmallAnnihilationBombEntity(ModEntities type, Level level, LivingEntity owner, float damage) {
        super(level, owner, damage);
        this.type = type;
    }
}
