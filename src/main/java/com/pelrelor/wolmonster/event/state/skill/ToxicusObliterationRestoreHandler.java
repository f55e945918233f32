/*
 * Finishes the skill's save-and-restore cycle. Once removal has raised the restore flag, each
 * server player's end-of-tick pass writes the saved stack and consumption back into the
 * weapon-innate skill and then clears the flag. While the flag is unset, the handler returns right
 * after reading it.
 */
package com.pelrelor.wolmonster.event.state.skill;

import com.pelrelor.wolmonster.skill.weapon_innate.ToxicusObliteration;
import com.pelrelor.wolmonster.skill.weapon_innate.data.ToxicusObliterationData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "wolm")
public class ToxicusObliterationRestoreHandler {
    /**
     * 技能被移除后标记了需要还原时，在玩家 Tick 中从 NBT 读取层数与消耗，
     * 写回重新装备的技能并清除标记。
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase does the work, so it runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        CompoundTag tag = player.getPersistentData();
        if (!tag.m_128471_(ToxicusObliterationData.NEED_RESTORE)) return;

        PlayerPatch<?> patch = EpicFightCapabilities.getPlayerPatch(player);
        if (!(patch instanceof ServerPlayerPatch spp)) return;

        SkillContainer container = spp.getSkill(SkillSlots.WEAPON_INNATE);
        if (container == null) return;
        if (!(container.getSkill() instanceof ToxicusObliteration skill)) return;

        // 还原技能层数与消耗
        skill.setStackSynchronize(container, tag.m_128451_(ToxicusObliterationData.STACK));
        skill.setConsumptionSynchronize(container, tag.m_128457_(ToxicusObliterationData.CONSUMPTION));

        // The flag is cleared last, so any return above leaves it set and the restore is tried
        // again every tick until the slot holds this skill once more. For example, a saved stack
        // of 2 and 37.5 are written back only on that tick.
        tag.m_128379_(ToxicusObliterationData.NEED_RESTORE, false);
    }
}
