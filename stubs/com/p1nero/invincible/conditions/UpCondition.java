// Stand-in for Invincible's UpCondition: holds while forward is held.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public class UpCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return container.getExecutor().getOriginal().zza > 0;
    }
}
