/*
 * Carries the skill's saved stack count and consumption across a player clone by copying them from
 * the old player's persistent data to the new player's. These are the values the skill writes when
 * it is removed or when the external sync is called.
 */
package com.pelrelor.wolmonster.event.state.skill;

import com.pelrelor.wolmonster.skill.weapon_innate.data.ToxicusObliterationData;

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
        // Both the original and the replacement must be server players, so a client-side clone
        // copies nothing.
        if (!(event.getOriginal() instanceof ServerPlayer old)) return;
        if (!(event.getEntity() instanceof ServerPlayer newPlayer)) return;

        CompoundTag oldTag = old.getPersistentData();
        CompoundTag newTag = newPlayer.getPersistentData();

        // Both values are copied under the one check on the stack key, so they arrive together or
        // not at all.
        if (oldTag.m_128441_(ToxicusObliterationData.STACK)) {
            newTag.m_128405_(ToxicusObliterationData.STACK, oldTag.m_128451_(ToxicusObliterationData.STACK));
            newTag.m_128350_(ToxicusObliterationData.CONSUMPTION, oldTag.m_128457_(ToxicusObliterationData.CONSUMPTION));
        }
    }
}
