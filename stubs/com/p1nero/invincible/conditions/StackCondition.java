// Stand-in for Invincible's StackCondition: holds while the weapon innate slot's stack is between min and max.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;

public class StackCondition implements Condition {
    private final int min;
    private final int max;

    public StackCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        int stack = container.getExecutor().getSkill(SkillSlots.WEAPON_INNATE).getStack();
        return stack >= min && stack <= max;
    }
}
