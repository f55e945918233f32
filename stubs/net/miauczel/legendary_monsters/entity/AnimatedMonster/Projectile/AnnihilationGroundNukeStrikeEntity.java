// Stand-in for Legendary Monsters' ground nuke strike: made as a flame strike is.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AnnihilationGroundNukeStrikeEntity extends AnnihilationFlameStrike {
    public AnnihilationGroundNukeStrikeEntity(Level level, double x, double y, double z, float rotation, int delay, LivingEntity caster, int lifeTicks, float damage) {
        super(level, x, y, z, rotation, delay, caster, lifeTicks, damage);
    }
}
