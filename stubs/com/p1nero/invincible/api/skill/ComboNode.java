// Stand-in for Invincible's ComboNode: a node of a combo tree. A node made by createNode plays its animation when its
// conditions hold; one made by create() plays nothing itself and offers its condition nodes instead. Keys lead on.
package com.p1nero.invincible.api.skill;

import com.p1nero.invincible.api.events.TimePeriodEvent;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.Condition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Setters only store a value and return this node for chaining. The stubbed ComboBasicAttack reads
 * priority, cooldown, conditions, condition nodes, time and period events and key edges;
 * playSpeed, canBeInterrupt, notCharge, damageMultiplier, stunType and impactMultiplier are kept
 * but change nothing. Binding the same key again replaces the node it led to before.
 */
public class ComboNode {
    public final Enum<?> animation;
    public final List<Condition> conditions = new ArrayList<>();
    public final List<ComboNode> conditionNodes = new ArrayList<>();
    public final List<TimeStampedEvent> timeEvents = new ArrayList<>();
    public final List<TimePeriodEvent> periodEvents = new ArrayList<>();
    private final Map<String, ComboNode> edges = new HashMap<>();
    public int priority;
    public int cooldown;
    public float playSpeed = 1.0F;
    public boolean canBeInterrupt;
    public boolean notCharge;
    public ValueModifier damageMultiplier;
    public StunType stunType;
    public float impactMultiplier = 1.0F;

    private ComboNode(Enum<?> animation) {
        this.animation = animation;
    }

    public static ComboNode create() {
        return new ComboNode(null);
    }

    public static ComboNode createNode(Enum<?> animation) {
        return new ComboNode(animation);
    }

    /** The first condition that does not hold for the container's player, or null when all hold. */
    public Condition failedCondition(SkillContainer container) {
        return conditions.stream().filter(condition -> !condition.predicate(container, this)).findFirst().orElse(null);
    }

    /** The node that the key leads to from here, or null. */
    public ComboNode next(String key) {
        return edges.get(key);
    }

    public ComboNode addCondition(Condition condition) {
        conditions.add(condition);
        return this;
    }

    public ComboNode addConditionNode(ComboNode node) {
        conditionNodes.add(node);
        return this;
    }

    public ComboNode addTimeEvent(TimeStampedEvent event) {
        timeEvents.add(event);
        return this;
    }

    public ComboNode addTimePeriodEvent(TimePeriodEvent event) {
        periodEvents.add(event);
        return this;
    }

    public ComboNode setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** Ticks before the node can be played again. */
    public ComboNode setCooldown(int cooldown) {
        this.cooldown = cooldown;
        return this;
    }

    public ComboNode setPlaySpeed(float playSpeed) {
        this.playSpeed = playSpeed;
        return this;
    }

    public ComboNode setCanBeInterrupt(boolean canBeInterrupt) {
        this.canBeInterrupt = canBeInterrupt;
        return this;
    }

    public ComboNode setNotCharge(boolean notCharge) {
        this.notCharge = notCharge;
        return this;
    }

    public ComboNode setDamageMultiplier(ValueModifier damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
        return this;
    }

    public ComboNode setStunTypeModifier(StunType stunType) {
        this.stunType = stunType;
        return this;
    }

    public ComboNode setImpactMultiplier(float impactMultiplier) {
        this.impactMultiplier = impactMultiplier;
        return this;
    }

    public ComboNode key1(ComboNode next) {
        return edge("key1", next);
    }

    public ComboNode key3(ComboNode next) {
        return edge("key3", next);
    }

    public ComboNode key4(ComboNode next) {
        return edge("key4", next);
    }

    public ComboNode keyDodge(ComboNode next) {
        return edge("dodge", next);
    }

    public ComboNode key1_2(ComboNode next) {
        return edge("key1_2", next);
    }

    private ComboNode edge(String key, ComboNode next) {
        edges.put(key, next);
        return this;
    }
}
