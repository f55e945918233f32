// Stand-in for Legendary Monsters' annihilation geyser: travels along the ground as a plasma orb flies.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AnnihilationGeyserEntity extends PlasmaOrbEntity {
    public AnnihilationGeyserEntity(LivingEntity caster, double dx, double dy, double dz, Level level, float damage, float angle, int life) {
        super(caster, dx, dy, dz, level, damage, angle, life);
    }
}
