// Stand-in for Epic Fight's SkillContainer: one skill slot of a player, with the skill's stack and resource.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executor;
    private Skill skill;
    int stack;
    float resource;

    public SkillContainer(PlayerPatch<?> executor) {
        this.executor = executor;
    }

    public Skill getSkill() {
        return skill;
    }

    public PlayerPatch<?> getExecutor() {
        return executor;
    }

    public int getStack() {
        return stack;
    }

    public float getResource() {
        return resource;
    }

    /** Puts a skill, or none, in the slot: the one held is removed first, and the new one starts at stack 0 and resource 0. */
    public void setSkill(Skill skill) {
        if (this.skill != null) this.skill.onRemoved(this);
        this.skill = skill;
        this.stack = 0;
        this.resource = 0;
    }

    /** One tick of the player. */
    public void update() {
        if (skill != null) skill.updateContainer(this);
    }
}
