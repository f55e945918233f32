// Stand-in for Epic Fight's Skill: a skill with its registry name, cost, and the hooks the host calls.
package yesman.epicfight.skill;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Skill {
    private final String registryName;
    protected float consumption;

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

    /** Called when a container that holds this skill is given another skill or none. */
    public void onRemoved(SkillContainer container) {
    }

    /** Called once per tick of the player for each container that holds this skill. */
    public void updateContainer(SkillContainer container) {
    }

    public void setStackSynchronize(SkillContainer container, int stack) {
        container.stack = stack;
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
