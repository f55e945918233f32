// Stand-in for Invincible's TimePeriodEvent: an action repeated on each step between two times of a node's animation.
package com.p1nero.invincible.api.events;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class TimePeriodEvent {
    public interface Action {
        void run(LivingEntityPatch<?> patch, LivingEntity target, Enum<?> animation);
    }

    public final float start;
    public final float end;
    private final Action action;

    public TimePeriodEvent(float start, float end, Action action) {
        this.start = start;
        this.end = end;
        this.action = action;
    }

    public void execute(LivingEntityPatch<?> patch, Enum<?> animation) {
        action.run(patch, patch.getTarget(), animation);
    }
}
