// Stand-in for Invincible's RightCondition: holds while right is held.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public class RightCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return container.getExecutor().getOriginal().xxa < 0;
    }
}
