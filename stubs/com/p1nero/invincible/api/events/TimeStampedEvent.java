// Stand-in for Invincible's TimeStampedEvent: an action at a time of a node's animation.
package com.p1nero.invincible.api.events;

import java.util.function.Consumer;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class TimeStampedEvent {
    private static final String CONSUME_STACK = "invincible consumeStack ";

    public final float time;
    private final Consumer<LivingEntityPatch<?>> action;

    public TimeStampedEvent(float time, Consumer<LivingEntityPatch<?>> action) {
        this.time = time;
        this.action = action;
    }

    /**
     * Runs the command for the patch's entity; the level records it. "invincible consumeStack N" lowers the
     * executor's weapon innate stack by N. Every caller here runs its command as the player, not on the target.
     */
    public static TimeStampedEvent createTimeCommandEvent(float time, String command, boolean onTarget) {
        return new TimeStampedEvent(time, patch -> {
            patch.getOriginal().m_9236_().commands.add(command);
            if (command.startsWith(CONSUME_STACK) && patch instanceof PlayerPatch<?> player) {
                SkillContainer container = player.getSkill(SkillSlots.WEAPON_INNATE);
                int spent = Integer.parseInt(command.substring(CONSUME_STACK.length()));
                container.getSkill().setStackSynchronize(container, container.getStack() - spent);
            }
        });
    }

    public void execute(LivingEntityPatch<?> patch) {
        action.accept(patch);
    }
}
