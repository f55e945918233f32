// Stand-in for Epic Fight's SkillSlots.
package yesman.epicfight.skill;

public enum SkillSlots {
    WEAPON_INNATE
}
