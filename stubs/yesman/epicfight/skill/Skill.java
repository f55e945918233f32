// Stand-in for Epic Fight's Skill: a skill with its registry name, cost, stack limit, and the hooks the host calls.
package yesman.epicfight.skill;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Skill {
    private final String registryName;
    protected float consumption;
    /** 0 until the skill's parameters are loaded. */
    protected int maxStackSize;

    public Skill(Builder builder) {
        this.registryName = builder.registryName;
    }

    public String getRegistryName() {
        return registryName;
    }

    /** "skill.<namespace>.<path>" of the registry name. */
    public String getTranslationKey() {
        return "skill." + registryName.replace(':', '.');
    }

    /** The skill's data pack parameters: the cost of one stack, and the most stacks (1 when not given). */
    public void loadDatapackParameters(CompoundTag parameters) {
        this.consumption = parameters.m_128457_("consumption");
        this.maxStackSize = parameters.m_128441_("max_stacks") ? parameters.m_128451_("max_stacks") : 1;
    }

    /** Called when a container that holds this skill is given another skill or none. */
    public void onRemoved(SkillContainer container) {
    }

    /** Called once per tick of the player for each container that holds this skill. */
    public void updateContainer(SkillContainer container) {
    }

    /** The stack is kept within 0..maxStackSize. */
    public void setStackSynchronize(SkillContainer container, int stack) {
        container.stack = Math.max(0, Math.min(maxStackSize, stack));
    }

    public void setConsumptionSynchronize(SkillContainer container, float consumption) {
        container.resource = consumption;
    }

    public List<Component> getTooltipOnItem(ItemStack itemStack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        return List.of();
    }

    public static class Builder {
        private String registryName;

        public Builder setRegistryName(String registryName) {
            this.registryName = registryName;
            return this;
        }
    }
}
