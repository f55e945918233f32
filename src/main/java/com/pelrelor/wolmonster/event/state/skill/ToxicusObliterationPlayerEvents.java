package com.pelrelor.wolmonster.event.state.skill;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "wolm")
public class ToxicusObliterationPlayerEvents {

    /** 玩家传送/死亡重生时复制 NBTData */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!(event.getOriginal() instanceof ServerPlayer old)) return;
        if (!(event.getEntity() instanceof ServerPlayer newPlayer)) return;

        CompoundTag oldTag = old.getPersistentData();
        CompoundTag newTag = newPlayer.getPersistentData();

        // Both values are copied under the one check on the stack key, so they arrive together or
        // not at all. These key strings must stay equal to the constants in
        // ToxicusObliterationData.
        if (oldTag.m_128441_("tobliteration_stack")) {
            newTag.m_128405_("tobliteration_stack", oldTag.m_128451_("tobliteration_stack"));
            newTag.m_128350_("tobliteration_consumption", oldTag.m_128457_("tobliteration_consumption"));
        }
    }
}
