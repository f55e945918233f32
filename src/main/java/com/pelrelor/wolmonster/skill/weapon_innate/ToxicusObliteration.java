/*
 * Defines a combo basic-attack weapon skill that keeps its stack count and resource in the
 * player's persistent data so they outlive removal. Removal saves both values and raises the flag
 * that the tick handler reads later. syncToNBT lets other code refresh the saved copy while the
 * skill is equipped. The tooltip shows the skill name with its consumption, followed by a fixed
 * run of translated lines.
 */
package com.pelrelor.wolmonster.skill.weapon_innate;

import com.google.common.collect.Lists;
import com.pelrelor.wolmonster.skill.weapon_innate.data.ToxicusObliterationData;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.skill.ComboBasicAttack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class ToxicusObliteration extends ComboBasicAttack {

    public ToxicusObliteration(ComboBasicAttack.Builder builder) {
        super(builder);
    }

    /**
     * Returns a builder preset with the given combo root and the GUI flag set true, which callers
     * then pass to the constructor.
     */
    public static ComboBasicAttack.Builder builderWithCombo(ComboNode root) {
        return ComboBasicAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true);
    }

    @Override
    public void onRemoved(SkillContainer container) {
        super.onRemoved(container);
        // 技能被移除时存到 NBT，并标记需要还原
        if (container.getExecutor() instanceof ServerPlayerPatch spp) {
            ToxicusObliterationData.set(
                    spp.getOriginal(),
                    container.getStack(),
                    container.getResource()
            );
            // Raising this flag is what makes the tick handler restore the values once the skill
            // is back in the weapon-innate slot.
            spp.getOriginal().getPersistentData().m_128379_(ToxicusObliterationData.NEED_RESTORE, true);
        }
    }

    /**
     * 外部调用：同步技能数据到 NBT
     */
    public static void syncToNBT(ServerPlayerPatch spp) {
        // Does nothing when the weapon-innate slot is empty or holds another skill. Unlike
        // removal, it never raises the restore flag and only refreshes the stored pair.
        SkillContainer container = spp.getSkill(SkillSlots.WEAPON_INNATE);
        if (container == null) return;
        if (container.getSkill() instanceof ToxicusObliteration) {
            ToxicusObliterationData.set(
                    spp.getOriginal(),
                    container.getStack(),
                    container.getResource()
            );
        }
    }



    public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        List<Component> list = Lists.newArrayList();
        // The header is the translated skill name in green, followed by the consumption in aqua
        // with no decimals: 30.0 shows as [30] and 12.6 as [13].
        list.add(Component.m_237115_(this.getTranslationKey())
                .m_130940_(ChatFormatting.GREEN)
                .m_7220_(Component.m_237113_(String.format("[%.0f]", this.consumption))
                        .m_130940_(ChatFormatting.AQUA)));
        // Empty literal components serve as blank spacer lines between groups of translated text.
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip1"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip2"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip3"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip4"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip5"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip6"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip7"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip8"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip9"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip10"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip11"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip12"));
        list.add(Component.m_237113_(""));
        // The tooltip13, tooltip13_2 and tooltip14 entries form one block with no spacer between
        // them.
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip13"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip13_2"));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip14"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip15"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.wolm.toxicus_obliteration.tooltip16"));

        return list;
    }
}
