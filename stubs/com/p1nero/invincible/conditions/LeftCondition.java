// Stand-in for Invincible's LeftCondition: holds while left is held.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public class LeftCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return container.getExecutor().getOriginal().xxa > 0;
    }
}
