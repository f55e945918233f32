// Stand-in for Legendary Monsters' annihilation bomb: the large thrown bomb.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * power and flag are only kept; nothing here explodes.
 */
public class AnnihilationBombEntity extends SmallAnnihilationBombEntity {
    public final int power;
    public final boolean flag;

    public AnnihilationBombEntity(ModEntities type, Level level, LivingEntity owner, float damage, int power, boolean flag) {
        super(type, level, owner, damage);
        this.power = power;
        this.flag = flag;
    }
}
