/*
 * Tests how the skill's stack and consumption survive leaving the slot and respawning, using
 * Example's host actions: unequipping saves both in the player's persistent data with a restore
 * flag, an END tick phase puts them back only while the skill is in the slot, Clone copies them to
 * the new player, and sync saves without the flag. One test also compares the tooltip with the
 * lang file and the sword parameter JSON.
 */
package com.pelrelor.wolmonster;

import static com.pelrelor.wolmonster.SkillTOblitComboTest.example;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.skill.ComboBasicAttack;
import com.pelrelor.wolmonster.example.Example;
import com.pelrelor.wolmonster.skill.weapon_innate.ToxicusObliteration;
import com.pelrelor.wolmonster.skill.weapon_innate.data.ToxicusObliterationData;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;

class ToxicusObliterationTest {
    /**
     * Persistent-data key of the restore flag, set when the skill leaves the slot and cleared by a
     * completed restore.
     */
    static final String FLAG = "tobliteration_need_restore";

    /**
     * A combo with an empty root node, used to put some other skill in the slot.
     */
    static ComboBasicAttack otherSkill() {
        return new ComboBasicAttack(ComboBasicAttack.createComboBasicAttack().setCombo(ComboNode.create()));
    }

    @Test
    void removalSavesStackAndResourceAndTheNextTickRestoresThem() {
        Example sword = example("sword", 2);
        sword.skill.setConsumptionSynchronize(sword.container(), 1.5f);
        sword.input("unequip");
        CompoundTag data = sword.player.getPersistentData();
        assertEquals(2, ToxicusObliterationData.getStack(sword.player));
        assertEquals(1.5f, ToxicusObliterationData.getConsumption(sword.player));
        assertTrue(data.m_128471_(FLAG));
        sword.input("equip");
        // Equipping alone restores nothing; stack and resource stay 0 until the next tick.
        assertEquals(0, sword.container().getStack());
        assertEquals(0f, sword.container().getResource());
        sword.input("tick");
        assertEquals(2, sword.container().getStack());
        assertEquals(1.5f, sword.container().getResource());
        // The flag is cleared after the restore, so later ticks do not restore again.
        assertFalse(data.m_128471_(FLAG));
    }

    @Test
    void respawnCopiesStackAndConsumptionToTheNewPlayer() {
        Example sword = example("sword", 0);
        ToxicusObliterationData.set(sword.player, 3, 2.5f);
        var old = sword.player;
        sword.input("respawn");
        assertNotSame(old, sword.player);
        assertEquals(3, ToxicusObliterationData.getStack(sword.player));
        assertEquals(2.5f, ToxicusObliterationData.getConsumption(sword.player));
    }

    @Test
    void syncSavesWithoutTheRestoreFlag() {
        Example sword = example("sword", 2);
        sword.skill.setConsumptionSynchronize(sword.container(), 0.5f);
        sword.input("sync");
        assertEquals(2, ToxicusObliterationData.getStack(sword.player));
        assertEquals(0.5f, ToxicusObliterationData.getConsumption(sword.player));
        assertFalse(sword.player.getPersistentData().m_128441_(FLAG));
    }

    static Map<?, ?> json(String resource) throws Exception {
        try (var reader = new InputStreamReader(ToxicusObliterationTest.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    @Test
    void tooltipShowsNameWithCostThenTheLangLinesInOrder() throws Exception {
        Map<?, ?> lang = json("/assets/wolm/lang/en_us.json");
        // The cost is the sword JSON's consumption with no decimals, in brackets, appended to the
        // skill name.
        String cost = String.format("[%.0f]", json("/data/wolm/skill_parameters/toxicus_obliteration_sword.json").get("consumption"));
        // split with limit -1 keeps the trailing empty piece; each empty piece is a blank tooltip
        // line and each other piece, 13_2 included, is the suffix of a lang key.
        List<String> expected = Arrays.stream("|1||2||3|4|5|6|7|8||9||10||11||12||13|13_2|14||15||16".split("\\|", -1))
                .map(n -> n.isEmpty() ? "" : (String) lang.get("skill.wolm.toxicus_obliteration.tooltip" + n)).toList();
        Example sword = example("sword", 0);
        List<String> lines = sword.skill.getTooltipOnItem(null, null, sword.patch).stream().map(Component::getString).toList();
        assertEquals("Toxicus Obliteration (Sword)" + cost, lines.get(0));
        assertEquals(expected, lines.subList(1, lines.size()));
        // A null entry means a lang key is missing from en_us.json.
        assertTrue(expected.stream().allMatch(line -> line != null));
    }

    @Test
    void restoreWaitsForEndPhaseAndForTheSkillInTheSlot() {
        Example sword = example("sword", 2);
        sword.input("unequip");
        sword.input("equip");
        // A START phase alone does not restore.
        Example.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, sword.player));
        assertEquals(0, sword.container().getStack());

        // With another skill in the slot the END phase restores nothing, even with saved data
        // present.
        sword.container().setSkill(otherSkill());
        ToxicusObliterationData.set(sword.player, 2, 1f);
        sword.input("tick");
        assertEquals(0, sword.container().getStack());
        sword.input("unequip");
        // With the slot empty, a tick leaves the flag set.
        sword.input("tick");
        assertTrue(sword.player.getPersistentData().m_128471_(FLAG));
    }

    @Test
    void cloneSyncAndClearLeaveWhatTheyShould() {
        Example fresh = example("sword", 0);
        fresh.input("respawn");
        // A Clone from a player with nothing saved writes no stack key.
        assertFalse(fresh.player.getPersistentData().m_128441_(ToxicusObliterationData.STACK));

        Example swapped = example("sword", 2);
        swapped.container().setSkill(otherSkill());
        swapped.container().getSkill().setStackSynchronize(swapped.container(), 5);
        // With another skill in the slot, sync writes nothing: the 2 saved when the sword skill
        // left the slot stays, not the other skill's 5.
        ToxicusObliteration.syncToNBT(swapped.patch);
        assertEquals(2, ToxicusObliterationData.getStack(swapped.player));

        ToxicusObliterationData.clear(swapped.player);
        CompoundTag data = swapped.player.getPersistentData();
        assertFalse(data.m_128441_(ToxicusObliterationData.STACK));
        assertFalse(data.m_128441_(ToxicusObliterationData.CONSUMPTION));
        // clear removes stack and consumption but leaves the restore flag.
        assertTrue(data.m_128471_(FLAG));
    }
}
