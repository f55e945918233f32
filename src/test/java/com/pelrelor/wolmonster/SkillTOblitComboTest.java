/*
 * Checks the combos of both skill forms by feeding Example the same input words as the command
 * line, with printing discarded, then reading back played animations, the stack and what was added
 * to the level. Each test builds its own Example, so no stack, position or cooldown leaks between
 * cases. Some tests call SkillTOblitCombo's static helpers directly to check counts, positions and
 * the ground search, including that the helpers tried on a client-side level add nothing to it.
 */
package com.pelrelor.wolmonster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.skill.ComboBasicAttack;
import com.pelrelor.wolmonster.example.Example;
import com.pelrelor.wolmonster.gameasset.comboskill.SkillTOblitCombo;
import com.pelrelor.wolmonster.skill.weapon_innate.ToxicusObliteration;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.miauczel.legendary_monsters.Particle.custom.AnnihilationSweepParticle;
import net.miauczel.legendary_monsters.Particle.custom.LightningParticle;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.TheObliteratorCloneEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.TheObliteratorCloneWithArmsEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationBombEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationFlameStrike;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationGeyserEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationGroundNukeStrikeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationPortalEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.PlasmaOrbEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.SmallAnnihilationBombEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
import reascer.wom.gameasset.animations.weapons.AnimsSatsujin;

import yesman.epicfight.gameasset.Animations;

class SkillTOblitComboTest {
    /**
     * Output goes to a null stream, so tests read results only from the returned Press and the
     * level.
     */
    static Example example(String form, int stack) {
        return new Example(form, stack, new PrintStream(OutputStream.nullOutputStream()));
    }

    /**
     * Only for key words: for a host action input returns null and press.played() would throw.
     */
    static Enum<?> play(Example example, String input) {
        ComboBasicAttack.Press press = example.input(input);
        return press.played() == null ? null : press.played().animation;
    }

    static <T> List<T> added(Level level, Class<T> kind) {
        // Matches the exact class, so subclasses are left out, and keeps the order of the level's
        // entity list.
        return level.entities.stream().filter(e -> e.getClass() == kind).map(kind::cast).toList();
    }

    static double across(Entity entity, Vec3 from) {
        // Math.hypot over two coordinate differences; m_20186_, checked separately where the tests
        // care, takes no part, so strikes at any height on a ring of 1.9 all measure 1.9.
        return Math.hypot(entity.m_20185_() - from.f_82479_, entity.m_20189_() - from.f_82481_);
    }

    @Test
    void buildEventRegistersBothSkillsWithTheirGui() {
        Map<String, ?> skills = example("sword", 0).build.skills;
        // The expected order needs the skills map to keep insertion order, sword before
        // swordshield; each value must be a ToxicusObliteration that reports it draws its GUI.
        assertEquals(List.of("wolm:toxicus_obliteration_sword", "wolm:toxicus_obliteration_swordshield"), List.copyOf(skills.keySet()));
        skills.values().forEach(skill -> assertTrue(assertInstanceOf(ToxicusObliteration.class, skill).shouldDrawGui()));
    }

    @Test
    void swordKey1ChainEndsInARingOfFlameStrikes() {
        Example sword = example("sword", 0);
        // Four key1 presses from stack 0 walk the chain one node per press; a missing node would
        // put null in the list.
        assertEquals(List.of(Animations.GREATSWORD_AUTO1, AnimsRuine.RUINE_AUTO_2, WOMAnimations.TORMENT_AUTO_3, WOMAnimations.TORMENT_AUTO_4),
                List.of(play(sword, "key1"), play(sword, "key1"), play(sword, "key1"), play(sword, "key1")));
        List<AnnihilationFlameStrike> strikes = added(sword.level, AnnihilationFlameStrike.class);
        // Four strikes across the whole chain, each of damage 2.0, at 64.0 like the floor top and
        // 1.9 from where the player ends up.
        assertEquals(4, strikes.size());
        for (AnnihilationFlameStrike strike : strikes) {
            assertEquals(2.0f, strike.damage, 1e-5);
            assertEquals(64.0, strike.m_20186_());
            assertEquals(1.9, across(strike, sword.player.m_20182_()), 1e-5);
        }
    }

    @Test
    void swordJumpAndDashAttacksAndTheDashSlam() {
        assertEquals(WOMAnimations.TORMENT_AIRSLAM, play(example("sword", 0), "jump+key1"));
        Example sword = example("sword", 0);
        assertEquals(AnimsHerrscher.HERRSCHER_BEFREIUNG, play(sword, "sprint+key1"));
        // key4 right after the dash plays the air slam, which leaves the player at 67.5, 3.5 above
        // the 64 it spawned at.
        assertEquals(WOMAnimations.TORMENT_AIRSLAM, play(sword, "key4"));
        assertEquals(67.5, sword.player.m_20186_());
        List<AnnihilationFlameStrike> strikes = added(sword.level, AnnihilationFlameStrike.class);
        // Seven strikes, each 3.5 from the player's final position.
        assertEquals(7, strikes.size());
        strikes.forEach(strike -> assertEquals(3.5, across(strike, sword.player.m_20182_()), 1e-5));
    }

    @Test
    void swordKey3ThrowsSmallBombsWithoutSpendingStacks() {
        Example sword = example("sword", 3);
        // Three key3 presses with stack 3 make three small bombs of damage 3.5 while the stack
        // stays at 3.
        sword.input("key3");
        sword.input("key3");
        sword.input("key3");
        List<SmallAnnihilationBombEntity> bombs = added(sword.level, SmallAnnihilationBombEntity.class);
        assertEquals(3, bombs.size());
        bombs.forEach(bomb -> assertEquals(3.5f, bomb.damage, 1e-5));
        assertEquals(3, sword.container().getStack());
    }

    @Test
    void swordKey4LeapsAboveTheTargetThenClonesThenOrbs() {
        Example sword = example("sword", 1);
        // The first key4 spends the single stack and moves the player to (0.50, 69.50, 6.50),
        // above the target's column and 5.5 over its 64.
        sword.input("key4");
        assertEquals(0, sword.container().getStack());
        assertEquals("(0.50, 69.50, 6.50)", sword.player.m_20182_().toString());
        // The second key4 still plays at stack 0 and adds one armed clone; key1 then fires eight
        // orbs of damage 6.0.
        sword.input("key4");
        assertEquals(1, added(sword.level, TheObliteratorCloneWithArmsEntity.class).size());
        sword.input("key1");
        List<PlasmaOrbEntity> orbs = added(sword.level, PlasmaOrbEntity.class);
        assertEquals(8, orbs.size());
        orbs.forEach(orb -> assertEquals(6.0f, orb.damage, 1e-5));
    }

    @Test
    void swordDodgeFollowUps() {
        // Each dodge branch gets a fresh Example with stack 1: down+dodge then key3 spends the
        // stack on one big bomb, down+dodge then key4 gives 77 strikes, up+dodge then key3 eight
        // clones 8.5 from the target, left+dodge then key3 twelve orbs.
        Example back = example("sword", 1);
        assertEquals(WOMAnimations.ENDERSTEP_BACKWARD, play(back, "down+dodge"));
        back.input("key3");
        assertEquals(0, back.container().getStack());
        assertEquals(1, added(back.level, AnnihilationBombEntity.class).size());

        Example fan = example("sword", 1);
        fan.input("down+dodge");
        fan.input("key4");
        assertEquals(77, added(fan.level, AnnihilationFlameStrike.class).size());

        Example forward = example("sword", 1);
        forward.input("up+dodge");
        forward.input("key3");
        List<TheObliteratorCloneEntity> clones = added(forward.level, TheObliteratorCloneEntity.class);
        assertEquals(8, clones.size());
        clones.forEach(clone -> assertEquals(8.5, across(clone, forward.target.m_20182_()), 1e-5));

        Example side = example("sword", 1);
        side.input("left+dodge");
        side.input("key3");
        assertEquals(12, added(side.level, PlasmaOrbEntity.class).size());
    }

    @Test
    void swordUltimateSpendsThreeStacksOnce() {
        Example sword = example("sword", 3);
        // key1_2 at stack 3 spends all three, 3 to 0, and adds 22 portals and 84 nuke strikes; the
        // second press at stack 0 plays nothing, so the cost is paid once.
        assertEquals(AnimsHerrscher.GESETZ_WIDERSTAND, play(sword, "key1_2"));
        assertEquals(0, sword.container().getStack());
        assertEquals(22, added(sword.level, AnnihilationPortalEntity.class).size());
        assertEquals(84, added(sword.level, AnnihilationGroundNukeStrikeEntity.class).size());
        assertNull(play(sword, "key1_2"));
    }

    @Test
    void swordAndShieldChainsAndDash() {
        Example shield = example("swordshield", 1);
        // The sword-and-shield key1 chain opens with SWORD_AUTO2 instead of the sword's
        // GREATSWORD_AUTO1.
        assertEquals(List.of(Animations.SWORD_AUTO2, AnimsHerrscher.HERRSCHER_AUTO_3, WOMAnimations.TORMENT_AUTO_3),
                List.of(play(shield, "key1"), play(shield, "key1"), play(shield, "key1")));
        Example dash = example("swordshield", 1);
        assertEquals(Animations.GREATSWORD_DASH, play(dash, "sprint+key1"));
        // Its dash follow-up plays a different animation from the sword's but leaves the same
        // seven strikes of damage 2.0 at 3.5.
        assertEquals(AnimsSatsujin.SATSUJIN_TSUKUYOMI, play(dash, "key4"));
        List<AnnihilationFlameStrike> strikes = added(dash.level, AnnihilationFlameStrike.class);
        assertEquals(7, strikes.size());
        for (AnnihilationFlameStrike strike : strikes) {
            assertEquals(2.0f, strike.damage, 1e-5);
            assertEquals(3.5, across(strike, dash.player.m_20182_()), 1e-5);
        }

        Example chain = example("swordshield", 1);
        for (int i = 0; i < 4; i++) chain.input("key3");
        SmallAnnihilationBombEntity bomb = added(chain.level, SmallAnnihilationBombEntity.class).get(0);
        assertEquals(1.0, bomb.m_20185_());
        assertEquals(1.0, bomb.m_20189_());
    }

    @Test
    void helpersThatNoComboUsesAddToTheLevel() {
        Example sword = example("sword", 0);
        ServerLevel level = sword.level;
        LivingEntity player = sword.player;
        // With false the helper makes four small bombs, each 1.0 from the player, and one sound
        // per bomb; with true, four big bombs and four GROUND_ANNIHILATION_NUKE particles.
        SkillTOblitCombo.shootDeathProjectiles(level, player, 0, 4, 1, false, 5);
        List<SmallAnnihilationBombEntity> small = added(level, SmallAnnihilationBombEntity.class);
        assertEquals(4, small.size());
        small.forEach(bomb -> assertEquals(1.0, across(bomb, player.m_20182_()), 1e-5));
        assertEquals(4, level.sounds.size());
        SkillTOblitCombo.shootDeathProjectiles(level, player, 0, 4, 1, true, 5);
        assertEquals(4, added(level, AnnihilationBombEntity.class).size());
        assertEquals(4, level.particles.stream().filter(p -> p.type() == ModParticles.GROUND_ANNIHILATION_NUKE).count());

        // Particles are cleared before each helper so the counts and positions that follow belong
        // to that call only; sounds and entities accumulate.
        level.particles.clear();
        // Twelve lightning orb particles, all at one point 2 blocks along +z from the player, the
        // way it faces.
        SkillTOblitCombo.createCircularLightningParticle(player, 2, 0, 30, 1);
        assertEquals(12, level.particles.size());
        level.particles.forEach(p -> assertEquals("(0.50, 64.00, 2.50)", p.position().toString()));
        assertInstanceOf(LightningParticle.OrbData.class, level.particles.get(0).type());

        level.particles.clear();
        // Five flame particles, each 3.0 from the player's (0.5, 0.5) in the same two coordinates
        // across measures.
        SkillTOblitCombo.doFlamesEffect(level, player, 3, 2, 5, ModParticles.BIG_ANNIHILATION_FLAME, 1);
        assertEquals(5, level.particles.size());
        level.particles.forEach(p -> assertEquals(3.0, Math.hypot(p.position().f_82479_ - 0.5, p.position().f_82481_ - 0.5), 1e-5));

        SkillTOblitCombo.shootAnnihilationGeysers(level, player, 4, 20, true, 0.05f, 7, 30);
        assertEquals(List.of(-40f, -20f, 0f, 20f), added(level, AnnihilationGeyserEntity.class).stream().map(g -> g.angle).toList());

        level.particles.clear();
        SkillTOblitCombo.createSweep(level, player, 2, 1, 1, false, 1);
        assertEquals("(0.50, 65.30, 2.50)", level.particles.get(0).position().toString());
        assertEquals(0.6f, assertInstanceOf(AnnihilationSweepParticle.SweepData.class, level.particles.get(0).type()).width(), 1e-5);
    }

    /**
     * The shape shared by the five ground-searching spawn helpers: caster, a column, and a search
     * range from minY to maxY.
     */
    interface Spawner {
        void spawn(LivingEntity caster, double x, double z, double minY, double maxY);
    }

    @Test
    void groundSearchLandsOnTheFloorOrAHalfBlockAndSpawnsNothingWithoutGround() {
        // The first two helpers take a ServerLevel, so they cast what m_9236_ returns; that cast
        // would fail on the client level used at the end.
        List<Spawner> spawners = List.of(
                (c, x, z, lo, hi) -> SkillTOblitCombo.spawnFlameStrike((ServerLevel) c.m_9236_(), c, x, z, lo, hi, 0, 0, 20, 1, ModParticles.ANNIHILATION_FLAME_STRIKE),
                (c, x, z, lo, hi) -> SkillTOblitCombo.spawnNukeStrike((ServerLevel) c.m_9236_(), c, x, z, lo, hi, 0, 0, 20, 1),
                (c, x, z, lo, hi) -> SkillTOblitCombo.createAnnihilationPortal(c, x, z, lo, hi, 30, 26, 1, 1),
                (c, x, z, lo, hi) -> SkillTOblitCombo.spawnObliteratorClone(c, x, z, lo, hi, 0, 0, 1, 0, 0, 0),
                (c, x, z, lo, hi) -> SkillTOblitCombo.spawnArmedClones(c, x, z, lo, hi, 0, 0, 1, 0, 0, 0, 1, 45));
        for (Spawner spawner : spawners) {
            Example sword = example("sword", 0);
            List<Entity> entities = sword.level.entities;
            int before = entities.size();
            spawner.spawn(sword.player, 3.5, 3.5, 59, 69);
            assertEquals(64.0, entities.get(entities.size() - 1).m_20186_());
            sword.level.setBlock(new BlockPos(5, 64, 5), new BlockState(0.5));
            spawner.spawn(sword.player, 5.5, 5.5, 59, 69);
            assertEquals(64.5, entities.get(entities.size() - 1).m_20186_());
            sword.level.setBlock(new BlockPos(-6, 64, -6), new BlockState(0.5));
            // -5.5 rounds down to block -6, so this checks that the search also finds a half block
            // at negative coordinates, landing at 64.5.
            spawner.spawn(sword.player, -5.5, -5.5, 59, 69);
            assertEquals(64.5, entities.get(entities.size() - 1).m_20186_());
            // A range of 80 to 90 lies wholly above the floor and half blocks, so nothing spawns
            // and only three of the four calls added an entity.
            spawner.spawn(sword.player, 3.5, 3.5, 80, 90);
            assertEquals(before + 3, entities.size());
        }
        Level client = new Level(true, 0);
        client.setBlock(new BlockPos(3, 63, 3), BlockState.FULL);
        LivingEntity caster = new LivingEntity(client);
        // Only the last three helpers run here because the first two cast to ServerLevel; with
        // ground in range they still add nothing to a client level.
        spawners.subList(2, 5).forEach(spawner -> spawner.spawn(caster, 3.5, 3.5, 59, 69));
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void stackCooldownAndTargetRules() {
        // With stack 0, key3's node is refused by a StackCondition.
        assertInstanceOf(StackCondition.class, example("sword", 0).input("key3").refusedBy());

        Example alone = example("sword", 1);
        // With the target 40 blocks ahead, key4 still spends the stack but the player stays at its
        // spawn point.
        alone.target.m_6034_(0.5, 64, 40.5);
        alone.input("key4");
        assertEquals(0, alone.container().getStack());
        assertEquals("(0.50, 64.00, 0.50)", alone.player.m_20182_().toString());

        Example two = example("sword", 2);
        LivingEntity nearer = new LivingEntity(two.level);
        // An extra entity nearer than the target makes key4 leap above it instead, to (2.50,
        // 69.50, 3.50).
        nearer.m_6034_(2.5, 64, 3.5);
        two.level.m_7967_(nearer);
        two.input("key4");
        assertEquals("(2.50, 69.50, 3.50)", two.player.m_20182_().toString());
        two.input("key1");
        // After a key1 press, key4 is refused by its CooldownCondition although a stack remains.
        assertInstanceOf(CooldownCondition.class, two.input("key4").refusedBy());
        // After 300 ticks the cooldown no longer refuses; the stack is still 1, 2 minus the one
        // key4 spent, and key4 plays again.
        for (int i = 0; i < 300; i++) two.input("tick");
        assertEquals(1, two.container().getStack());
        assertTrue(two.input("key4").played() != null);
    }
}
