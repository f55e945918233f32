// Stand-in for Invincible's DownCondition: holds while back is held.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.skill.SkillContainer;

public class DownCondition implements Condition {
    @Override
    public boolean predicate(SkillContainer container, ComboNode node) {
        return container.getExecutor().getOriginal().zza < 0;
    }
}
