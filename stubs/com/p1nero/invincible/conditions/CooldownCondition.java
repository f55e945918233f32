// Stand-in for Invincible's CooldownCondition: holds once the node's cooldown has run out.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.skill.ComboBasicAttack;

import yesman.epicfight.skill.SkillContainer;

public class CooldownCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return ComboBasicAttack.cooldown(container, node) <= 0;
    }
}
