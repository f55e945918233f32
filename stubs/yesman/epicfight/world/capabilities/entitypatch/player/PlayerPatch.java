// Stand-in for Epic Fight's PlayerPatch: attached to a player, one skill container per slot.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> containers = new EnumMap<>(SkillSlots.class);

    public PlayerPatch(T original) {
        super(original);
        // Registers itself when constructed; Epic Fight attaches patches through Forge's
        // capability event instead.
        EpicFightCapabilities.attach(this);
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return containers.computeIfAbsent(slot, s -> new SkillContainer(this));
    }
}
