// Stand-in for Legendary Monsters' armed obliterator clone: a clone that plays one of its attack animations.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TheObliteratorCloneWithArmsEntity extends TheObliteratorCloneEntity {
    public final int anim;
    public final int life;

    public TheObliteratorCloneWithArmsEntity(Level level, double x, double y, double z, float rotation, int delay, LivingEntity caster, float damage, float destX, float destY, float destZ, int anim, int life) {
        super(level, x, y, z, rotation, delay, caster, damage, destX, destY, destZ);
        this.anim = anim;
        this.life = life;
    }
}
