// Stand-in for Invincible's JumpCondition: holds while the player is off the ground.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public class JumpCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return !container.getExecutor().getOriginal().onGround;
    }
}
