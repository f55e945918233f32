// Stand-in for Invincible's ComboBasicAttack: a weapon skill whose combo tree turns each pressed key into the next node
// and plays it. The node played last, the condition node that chose it and the nodes' cooldowns belong to the slot.
package com.p1nero.invincible.skill;

import com.p1nero.invincible.api.events.TimePeriodEvent;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.Condition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ComboBasicAttack extends Skill {
    /** Animation time of one tick, in seconds. */
    private static final float STEP = 0.05F;
    private static final float EPSILON = 1.0E-4F;
    private static final Map<SkillContainer, ComboState> STATES = new WeakHashMap<>();

    private static class ComboState {
        private ComboNode node;
        private ComboNode conditionNode;
        private final Map<ComboNode, Integer> cooldowns = new HashMap<>();
    }

    /** What a pressed key did: the node played, or the condition that refused it; both null where the key leads nowhere. */
    public record Press(ComboNode played, Condition refusedBy) {
    }

    private final ComboNode root;
    private final boolean shouldDrawGui;

    public ComboBasicAttack(Builder builder) {
        super(builder);
        this.root = builder.combo;
        this.shouldDrawGui = builder.shouldDrawGui;
    }

    public static Builder createComboBasicAttack() {
        return new Builder();
    }

    public boolean shouldDrawGui() {
        return shouldDrawGui;
    }

    /** Ticks left before the node can be played again from the slot. */
    public static int cooldown(SkillContainer container, ComboNode node) {
        return state(container).cooldowns.getOrDefault(node, 0);
    }

    private static ComboState state(SkillContainer container) {
        return STATES.computeIfAbsent(container, c -> new ComboState());
    }

    /**
     * Follows the key's edge from the node played last, else from the condition node that chose it, else from the
     * root. A condition node offers its condition nodes, highest priority first; the first whose conditions all hold
     * is played. When none can be played, nothing changes.
     */
    public Press press(SkillContainer container, String key) {
        ComboState state = state(container);
        ComboNode from = state.node != null && state.node.next(key) != null ? state.node
                : state.conditionNode != null && state.conditionNode.next(key) != null ? state.conditionNode : root;
        ComboNode next = from.next(key);
        if (next == null) return new Press(null, null);
        List<ComboNode> options = new ArrayList<>(next.animation == null ? next.conditionNodes : List.of(next));
        options.sort(Comparator.comparingInt((ComboNode option) -> option.priority).reversed());
        Condition refusal = null;
        for (ComboNode option : options) {
            Condition failed = option.failedCondition(container);
            if (failed == null) {
                state.node = option;
                state.conditionNode = option == next ? null : next;
                play(container, option);
                return new Press(option, null);
            }
            if (refusal == null) refusal = failed;
        }
        return new Press(null, refusal);
    }

    /**
     * Starts the node's cooldown, then steps through its animation a tick at a time until every time event has fired
     * and every period window has been stepped through: the time events due fire in time order, each at the first
     * step at or after its time, then each period event whose window holds the step; the player's tickCount advances
     * each step.
     */
    private static void play(SkillContainer container, ComboNode node) {
        state(container).cooldowns.put(node, node.cooldown);
        LivingEntityPatch<?> patch = container.getExecutor();
        List<TimeStampedEvent> pending = new ArrayList<>(node.timeEvents);
        pending.sort(Comparator.comparingDouble(event -> event.time));
        float end = 0;
        for (TimePeriodEvent event : node.periodEvents) end = Math.max(end, event.end);
        for (int step = 0; !pending.isEmpty() || step * STEP <= end + EPSILON; step++) {
            float time = step * STEP;
            while (!pending.isEmpty() && pending.get(0).time <= time + EPSILON) pending.remove(0).execute(patch);
            for (TimePeriodEvent event : node.periodEvents) {
                if (event.start <= time + EPSILON && time <= event.end + EPSILON) event.execute(patch, node.animation);
            }
            patch.getOriginal().f_19797_++;
        }
    }

    /** Cooldowns count down one per tick of the player. */
    @Override
    public void updateContainer(SkillContainer container) {
        state(container).cooldowns.replaceAll((node, ticks) -> Math.max(0, ticks - 1));
    }

    /** The combo starts again from the root. */
    @Override
    public void onRemoved(SkillContainer container) {
        super.onRemoved(container);
        ComboState state = state(container);
        state.node = null;
        state.conditionNode = null;
    }

    public static class Builder extends Skill.Builder {
        private ComboNode combo;
        private boolean shouldDrawGui;

        public Builder setCombo(ComboNode combo) {
            this.combo = combo;
            return this;
        }

        public Builder setShouldDrawGui(boolean shouldDrawGui) {
            this.shouldDrawGui = shouldDrawGui;
            return this;
        }
    }
}
