// Stand-in for Invincible's SprintingCondition: holds while the player sprints.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public class SprintingCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return container.getExecutor().getOriginal().sprinting;
    }
}
