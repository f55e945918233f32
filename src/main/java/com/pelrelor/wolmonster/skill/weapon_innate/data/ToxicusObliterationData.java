/*
 * Reads and writes the skill's saved stack count and consumption in a player's persistent data.
 * Its keys are used by the skill, the tick handler and the clone handler.
 */
package com.pelrelor.wolmonster.skill.weapon_innate.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Keys under the player's persistent data.
 */
public class ToxicusObliterationData {
    public static final String STACK = "tobliteration_stack";
    public static final String CONSUMPTION = "tobliteration_consumption";
    public static final String NEED_RESTORE = "tobliteration_need_restore";

    public static int getStack(ServerPlayer player) {
        return player.getPersistentData().m_128451_(STACK);
    }

    public static float getConsumption(ServerPlayer player) {
        return player.getPersistentData().m_128457_(CONSUMPTION);
    }

    /**
     * Writes both values together, replacing any earlier saved pair, and leaves the restore flag
     * unchanged.
     */
    public static void set(ServerPlayer player, int stack, float consumption) {
        CompoundTag tag = player.getPersistentData();
        tag.m_128405_(STACK, stack);
        tag.m_128350_(CONSUMPTION, consumption);
    }

    /**
     * Touches only the stack and consumption keys, never the restore flag.
     */
    public static void clear(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        tag.m_128473_(STACK);
        tag.m_128473_(CONSUMPTION);
    }
}
