// Stand-in for Epic Fight's LivingEntityPatch: the entity it is attached to and its attack target.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

public class LivingEntityPatch<T extends LivingEntity> {
    private final T original;
    private LivingEntity target;

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setAttackTarget(LivingEntity target) {
        this.target = target;
    }
}
