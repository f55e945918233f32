// Stand-in for the condition type of Invincible's combo nodes.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public interface Condition {
    /** Whether the node may be played from the container's slot now. */
    boolean predicate(SkillContainer container, ComboNode node);
}
