/*
 * Builds two combo trees of ComboNode objects when the mod-bus SkillBuildEvent fires, and
 * registers each tree as a ToxicusObliteration skill; the static helpers below it spawn bombs,
 * plasma orbs, clones, flame and nuke strikes, portals and particles for those nodes.
 * buildSkillEvent creates every node first, with its conditions, damage, impact and stun modifiers
 * and its timed callbacks, and only then links the nodes with key edges, so edges always point at
 * nodes that already exist. Most callbacks act only for a ServerPlayerPatch on a ServerLevel, read
 * baseAD from the f_22281_ attribute and scale each effect's damage from it. The ground-placing
 * helpers share one search: step down a block column from maxY until the block below passes
 * m_60783_ for Direction.UP, then stand the new entity on that block's shape top.
 */
package com.pelrelor.wolmonster.gameasset.comboskill;

import com.pelrelor.wolmonster.skill.weapon_innate.ToxicusObliteration;
import com.p1nero.invincible.api.events.TimePeriodEvent;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.DownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.LeftCondition;
import com.p1nero.invincible.conditions.RightCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.conditions.UpCondition;

import java.util.Comparator;
import java.util.List;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.miauczel.legendary_monsters.Particle.custom.AnnihilationSweepParticle;
import net.miauczel.legendary_monsters.Particle.custom.Circle;
import net.miauczel.legendary_monsters.Particle.custom.LightningParticle;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.TheObliteratorCloneEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.TheObliteratorCloneWithArmsEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Effect.CameraShakeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationBombEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationFlameStrike;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationGeyserEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationGroundNukeStrikeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationPortalEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.PlasmaOrbEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.SmallAnnihilationBombEntity;
import net.miauczel.legendary_monsters.entity.ModEntities;
import net.miauczel.legendary_monsters.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
import reascer.wom.gameasset.animations.weapons.AnimsSatsujin;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

@Mod.EventBusSubscriber(modid = "wolm", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillTOblitCombo {
    /**
     * Set only at the end of buildSkillEvent from SwordRoot; it stays null until that event has
     * run, so nothing may read it earlier.
     */
    public static Skill TOXICUS_OBLITERATION_SWORD;
    /**
     * Same for the tree under SwordShieldRoot, which shares sword_d, the whole dodge subtree,
     * sword_aaa, sword_aaaa and swordDashAttack_2_C with the sword tree.
     */
    public static Skill TOXICUS_OBLITERATION_SWORDSHIELD;

    /**
     * All nodes are built before any edge is added because several nodes are edge targets in both
     * trees; changing one shared node changes both skills at once.
     */
    @SubscribeEvent
    public static void buildSkillEvent(final SkillBuildEvent build) {
        // The worker is namespaced "wolm", so the two names passed to build at the end are
        // registered under that namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wolm");
        // Roots have no animation; they only hold the key edges added near the end and are handed
        // to ToxicusObliteration.builderWithCombo.
        ComboNode SwordRoot = ComboNode.create();
        ComboNode SwordShieldRoot = ComboNode.create();

        // sword_a and swshield_a are selector nodes with no animation: each gets three condition
        // children (jump, sprint, plain) and is the key1 target of its root. In both trees the
        // jump child has priority 2, the sprint child priority 1, and the plain child sets none.
        ComboNode sword_a = ComboNode.create();
        ComboNode swshield_a = ComboNode.create();


// ================== Jump Attack ==================
        ComboNode swordJumpAttack = ComboNode.createNode(WOMAnimations.TORMENT_AIRSLAM)
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .setPlaySpeed(0.9F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 1 255 true", false))
                .setDamageMultiplier(ValueModifier.multiplier(0.75f));

// ================== Dash Attack ==================
        ComboNode swordDashAttack = ComboNode.createNode(AnimsHerrscher.HERRSCHER_BEFREIUNG)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .setCanBeInterrupt(true)
                .setPlaySpeed(1.3F)
                .setDamageMultiplier(ValueModifier.multiplier(0.75f));

        // Second hit after the sprint opener. swordDashAttack (sprint only, priority 1,
        // interruptible, 0.75 damage) leads here on key1, to swordDashAttack_2_C on key3 and to
        // swordDashAttack_2_D on key4. This node has no condition or callback of its own.
        ComboNode swordDashAttack_2 = ComboNode.createNode(AnimsHerrscher.HERRSCHER_VERDAMMNIS)
                .setPlaySpeed(1.0F)
                .setDamageMultiplier(ValueModifier.multiplier(0.75f));
        // Key3 branch of both sprint openers, because the sword-shield dash links to this same
        // node. At time stamp 0.8 it drops a flame ring; with baseAD 10, each of the 6 flames
        // carries 0.2 * 10 = 2 damage.
        ComboNode swordDashAttack_2_C = ComboNode.createNode(Animations.ENDERMAN_KICK2)
                .setPlaySpeed(0.8F)
                .addTimeEvent(new TimeStampedEvent(0.8F, current -> {
                    // The callback gets a generic patch; the pattern match both filters out
                    // anything but a server player patch and binds playerPatch for the code below.
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        // baseAD is the player's f_22281_ attribute value, cast from double to
                        // float; every damage number in this callback scales from it.
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        // Everything after this point uses ServerLevel-only helpers, so any other
                        // level ends the callback here.
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        // Six strikes at radius 1.75 with size 2 sit 60 degrees apart, starting at
                        // 36 degrees, each with delay 0 and 20 life ticks.
                        doCircularFlames(serverLevel, player, ModParticles.ANNIHILATION_FLAME_STRIKE.get(), 1.75, 2f, 6, 0, 20, 0.2f * baseAD);
                        // Ground ring 0.1 forward and 0.2 sideways of the player, lasting 30
                        // ticks, with r 0, g 1, b 0, a 1 and scale 50.
                        MakeRingParticle(serverLevel, player, 0.1f, 0.2f, 30, 0, 1, 0, 1, 50f);
                        // 0.5 is the smallest first shake value in this file; heavier slams pass
                        // 0.9 up to 2.5 in the same slot.
                        CameraShakeEntity.cameraShake(level, player.m_20182_(), .5f, .05f, 15, 25);
                    }
                }));
        // Key4 branch of swordDashAttack. At time 0 a command spawns a particle, and a callback
        // plays a sound and moves the player 3.5 higher. At 0.55 a wider seven-strike flame ring
        // and a larger ring particle follow.
        ComboNode swordDashAttack_2_D = ComboNode.createNode(WOMAnimations.TORMENT_AIRSLAM)
                .setPlaySpeed(0.9F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F,
                        "particle legendary_monsters:dimensional_explosion ~ ~0.8 ~ 0 0 0 0.01 1 normal", false))
                .addTimeEvent(new TimeStampedEvent(0, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();

                        // The sound is issued before the ServerLevel check, so it runs on whatever
                        // level the player is in, unlike the move below.
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11852_, SoundSource.PLAYERS, 1.5F, 1.0F);

                        if (!(level instanceof ServerLevel serverLevel)) return;
                        // m_6021_ gets the current coordinates with 3.5 added to the m_20186_
                        // value; x and z stay the same.
                        player.m_6021_(player.m_20185_(), player.m_20186_() + 3.5, player.m_20189_());

                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.55F, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        // Seven strikes at radius 3.5: with size 2 the angles are k * 2π/7 plus
                        // π/5, so about 51.4 degrees apart starting at 36. Each strike deals 0.2 *
                        // baseAD.
                        doCircularFlames(serverLevel, player, ModParticles.ANNIHILATION_FLAME_STRIKE.get(), 3.5, 2f, 7, 0, 20, 0.2f * baseAD);
                        // Scale rises to 70, against 50 in the smaller kick ring; every other ring
                        // value is the same.
                        MakeRingParticle(serverLevel, player, 0.1f, 0.2f, 30, 0, 1, 0, 1, 70f);
                        CameraShakeEntity.cameraShake(level, player.m_20182_(), .9f, .05f, 15, 25);
                    }
                }));

// ================== Auto Attack Sequence ==================
        ComboNode sword_auto1 = ComboNode.createNode(Animations.GREATSWORD_AUTO1)
                .setPlaySpeed(1.0F);

        // Condition children in order: swordJumpAttack needs JumpCondition, gives stun immunity
        // through a command at 0.1 and deals 0.75 damage. swordDashAttack needs
        // SprintingCondition. sword_auto1 (GREATSWORD_AUTO1 at speed 1.0) has no condition, so it
        // is the plain first hit.
        sword_a.addConditionNode(swordJumpAttack)
                .addConditionNode(swordDashAttack)
                .addConditionNode(sword_auto1);

        // Second plain hit, reached by key1 from sword_a; it sets stun to HOLD and raises impact
        // to 1.2.
        ComboNode sword_aa = ComboNode.createNode(AnimsRuine.RUINE_AUTO_2)
                .setPlaySpeed(1.05F).
                setStunTypeModifier(StunType.HOLD).
                setImpactMultiplier(1.2f);

        // Third plain hit, reached from both trees: sword_aa and swshield_aa link here on key1,
        // and its own key1 leads to sword_aaaa.
        ComboNode sword_aaa = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_3)
                .setPlaySpeed(1.0F).
                setImpactMultiplier(1.4f);

        // Last hit of the plain chain; no key is linked from it.
        ComboNode sword_aaaa = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_4)
                .setImpactMultiplier(1.0F)
                .setPlaySpeed(0.95F)
                .addTimeEvent(new TimeStampedEvent(0.55F, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        // Four strikes at radius 1.9: the angles are k * 90 plus 36 degrees,
                        // giving 36, 126, 216 and 306. Each carries 0.2 * baseAD, for example 3
                        // when baseAD is 15.
                        doCircularFlames(serverLevel, player, ModParticles.ANNIHILATION_FLAME_STRIKE.get(), 1.9, 2f, 4, 0, 20, 0.2f * baseAD);
                        CameraShakeEntity.cameraShake(level, player.m_20182_(), .5f, .05f, 15, 25);
                    }
                }));

// ================== Movement/Dodge Animations ==================
        ComboNode dodgeLeft = ComboNode.createNode(WOMAnimations.ENDERSTEP_LEFT)
                .addCondition(new LeftCondition()).addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible whiteAfterImage @s", false));
        // Each step node pairs one direction condition with its ENDERSTEP animation and an
        // afterimage command at time 0. Backward leads to sword_dodgebackward_c or
        // sword_dodgebackward_d, forward to sword_dodgeforward_c, and left and right both to
        // sword_dodgelr_c.
        ComboNode dodgeRight = ComboNode.createNode(WOMAnimations.ENDERSTEP_RIGHT)
                .addCondition(new RightCondition()).addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible whiteAfterImage @s", false));
        ComboNode dodgeForward = ComboNode.createNode(WOMAnimations.ENDERSTEP_FORWARD)
                .addCondition(new UpCondition()).addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible whiteAfterImage @s", false));
        ComboNode dodgeBackward = ComboNode.createNode(WOMAnimations.ENDERSTEP_BACKWARD)
                .addCondition(new DownCondition()).addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible whiteAfterImage @s", false));
        // dodge is a condition-only node. The direction input picks dodgeLeft, dodgeRight,
        // dodgeForward or dodgeBackward, and each of those carries its own follow-up edges.
        ComboNode dodge = ComboNode.create().addConditionNode(dodgeLeft).addConditionNode(dodgeRight).addConditionNode(dodgeForward).addConditionNode(dodgeBackward);


        // Single-shot bomb. StackCondition(1, Integer.MAX_VALUE) gates it on one or more stacks,
        // but no consumeStack command runs, so the stacks stay. Flames trail around the body from
        // 0 to 0.4, and at 0.4 one small bomb fires along the view. sword_c_base holds this node
        // as its condition child.
        ComboNode sword_c = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1_POLVORA)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .setStunTypeModifier(StunType.LONG)
                .setPlaySpeed(1.0F)
                .addTimePeriodEvent(new TimePeriodEvent(0, 0.4f, (playerPatch, target, animationInstance) -> {
                    // Each call of this period callback emits three small flame particles around
                    // the player's body.
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        for (int p = 0; p < 3; p++) {
                            // Jitter: (random - 0.5) * 0.5 spans -0.25 to just under 0.25 on x and
                            // z. y sits half of m_20206_ above m_20186_, with a spread of about
                            // ±0.4.
                            double px = player.m_20185_() + (Math.random() - 0.5) * 0.5;
                            double py = player.m_20186_() + player.m_20206_()  * 0.5 + (Math.random() - 0.5) * 0.8;
                            double pz = player.m_20189_() + (Math.random() - 0.5) * 0.5;

                            // Count 1, with random per-axis values up to 0.1, 0.2 and 0.1 and a
                            // last argument of 0.01; the y slot is twice the range of x and z.
                            player.m_284548_().m_8767_(
                                    ModParticles.SMALL_ANNIHILATION_FLAME.get(),
                                    px, py, pz,
                                    1,
                                    Math.random() * 0.1, Math.random() * 0.2, Math.random() * 0.1,
                                    0.01
                            );
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        // The bomb's direction comes from m_20252_(1.0F), read once at the moment
                        // of firing.
                        Vec3 viewVec = player.m_20252_(1.0F);
                        // Bomb damage is 0.35 * baseAD, for example 3.5 when baseAD is 10;
                        // sword_cc and sword_ccc use the same value.
                        SmallAnnihilationBombEntity bomb = new SmallAnnihilationBombEntity(
                                ModEntities.SMALL_ANNIHILATION_BOMB_ENTITY.get(), level, player, 0.35f * baseAD);

                        // The start point is the player's x and z, with y raised by m_20192_ minus
                        // 0.25.
                        bomb.m_20343_(player.m_20185_(), player.m_20186_() + player.m_20192_()-0.25, player.m_20189_());

                        // The three view components go to m_6686_ with 0.9F and 1.0F; every bomb
                        // in this class passes its direction this way before it is added.
                        bomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_,
                                0.9F, 1.0F);

                        // m_5602_ gets the player after construction, and m_7967_ adds the bomb
                        // only after its position and direction are set.
                        bomb.m_5602_(player);
                        level.m_7967_(bomb);

                    }
                }));



        // Second key3 tap after sword_c_base, needing two or more stacks; it repeats sword_c's
        // trail and bomb at speed 1.2 and, like sword_c, spends no stacks.
        ComboNode sword_cc = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1_POLVORA)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setDamageMultiplier(ValueModifier.multiplier(1.0F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.0F)
                .setPlaySpeed(1.2F)
                .addTimePeriodEvent(new TimePeriodEvent(0, 0.4f, (playerPatch, target, animationInstance) -> {
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        for (int p = 0; p < 3; p++) {
                            double px = player.m_20185_() + (Math.random() - 0.5) * 0.5;
                            double py = player.m_20186_() + player.m_20206_()  * 0.5 + (Math.random() - 0.5) * 0.8;
                            double pz = player.m_20189_() + (Math.random() - 0.5) * 0.5;

                            player.m_284548_().m_8767_(
                                    ModParticles.SMALL_ANNIHILATION_FLAME.get(),
                                    px, py, pz,
                                    1,
                                    Math.random() * 0.1, Math.random() * 0.2, Math.random() * 0.1,
                                    0.01
                            );
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        Vec3 viewVec = player.m_20252_(1.0F);
                        SmallAnnihilationBombEntity bomb = new SmallAnnihilationBombEntity(
                                ModEntities.SMALL_ANNIHILATION_BOMB_ENTITY.get(), level, player, 0.35f * baseAD);

                        bomb.m_20343_(player.m_20185_(), player.m_20186_() + player.m_20192_()-0.25, player.m_20189_());

                        bomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_,
                                0.9F, 1.0F);

                        bomb.m_5602_(player);
                        level.m_7967_(bomb);

                    }
                }));


        // Third key3 tap, needing three or more stacks and playing at 1.4; its trail and bomb
        // match sword_c and sword_cc, and no edge leaves it.
        ComboNode sword_ccc = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1_POLVORA)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .setDamageMultiplier(ValueModifier.multiplier(1.0F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.0F)
                .setPlaySpeed(1.4F)
                .addTimePeriodEvent(new TimePeriodEvent(0, 0.4f, (playerPatch, target, animationInstance) -> {
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        for (int p = 0; p < 3; p++) {
                            double px = player.m_20185_() + (Math.random() - 0.5) * 0.5;
                            double py = player.m_20186_() + player.m_20206_()  * 0.5 + (Math.random() - 0.5) * 0.8;
                            double pz = player.m_20189_() + (Math.random() - 0.5) * 0.5;

                            player.m_284548_().m_8767_(
                                    ModParticles.SMALL_ANNIHILATION_FLAME.get(),
                                    px, py, pz,
                                    1,
                                    Math.random() * 0.1, Math.random() * 0.2, Math.random() * 0.1,
                                    0.01
                            );
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        Vec3 viewVec = player.m_20252_(1.0F);
                        SmallAnnihilationBombEntity bomb = new SmallAnnihilationBombEntity(
                                ModEntities.SMALL_ANNIHILATION_BOMB_ENTITY.get(), level, player, 0.35f * baseAD);

                        bomb.m_20343_(player.m_20185_(), player.m_20186_() + player.m_20192_()-0.25, player.m_20189_());

                        bomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_,
                                0.9F, 1.0F);

                        bomb.m_5602_(player);
                        level.m_7967_(bomb);

                    }
                }));

        // Key3 follow-up to the backward step. It needs one stack and spends one with the
        // consumeStack command at time 0. It trails two large flames per period call, and at 0.4
        // fires an AnnihilationBombEntity with 0.6 * baseAD and the extra arguments 16 and false.
        ComboNode sword_dodgebackward_c = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_3_POLVORA)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .setDamageMultiplier(ValueModifier.multiplier(1.0F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.5F)
                .setPlaySpeed(1.1F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible consumeStack 1", false))
                .addTimePeriodEvent(new TimePeriodEvent(0, 0.4f, (playerPatch, target, animationInstance) -> {
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        for (int p = 0; p < 2; p++) {
                            double px = player.m_20185_() + (Math.random() - 0.5) * 0.5;
                            double py = player.m_20186_() + player.m_20206_()  * 0.5 + (Math.random() - 0.5) * 0.8;
                            double pz = player.m_20189_() + (Math.random() - 0.5) * 0.5;

                            player.m_284548_().m_8767_(
                                    ModParticles.BIG_ANNIHILATION_FLAME.get(),
                                    px, py, pz,
                                    1,
                                    Math.random() * 0.1, Math.random() * 0.2, Math.random() * 0.1,
                                    0.01
                            );
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        Vec3 viewVec = player.m_20252_(1.0F);
                        AnnihilationBombEntity bomb = new AnnihilationBombEntity(
                                ModEntities.ANNIHILATION_BOMB_ENTITY.get(), level, player, 0.6f * baseAD,16, false);

                        bomb.m_20343_(player.m_20185_(), player.m_20186_() + player.m_20192_()-0.25, player.m_20189_());

                        bomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_,
                                0.9F, 1.0F);

                        bomb.m_5602_(player);
                        level.m_7967_(bomb);

                    }
                }));
        // Selector for key3 from SwordRoot: sword_c is its only condition child, and the key3 edge
        // to sword_cc sits on this base node, not on sword_c.
        ComboNode sword_c_base = ComboNode.create();
        sword_c_base.addConditionNode(sword_c);

        // Horno slam on key4 of both roots. It needs a stack and a ready cooldown, is not charged,
        // sets cooldown 300 and spends one stack at time 0. The time-0 callback finds a target and
        // moves the player 5.5 above it, and 0.36 drops an eight-strike ring. At 0.1, effect
        // commands give 2 seconds of stun immunity, stun armor and resistance, with amplifiers
        // 255, 9 and 3.
        ComboNode sword_d = ComboNode.createNode(AnimsSolar.SOLAR_HORNO)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(300)
                .setDamageMultiplier(ValueModifier.multiplier(1.25F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.75F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible consumeStack 1", false))
                // --- Effects ---
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F,
                        "particle legendary_monsters:dimensional_explosion ~ ~0.8 ~ 0 0 0 0.01 1 normal", false))

                .addTimeEvent(new TimeStampedEvent(0.0F, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();

                        // Sound and particle come before the target search, so they still play
                        // when no target is found and the move is skipped.
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11852_, SoundSource.PLAYERS, 1.5F, 1.0F);

                        if (!(level instanceof ServerLevel serverLevel)) return;

                        // One DIMENSIONAL_EXPLOSION particle 0.6 above m_20186_, with near-zero
                        // spread.
                        serverLevel.m_8767_(
                                ModParticles.DIMENSIONAL_EXPLOSION.get(),
                                player.m_20185_(), player.m_20186_() + 0.6, player.m_20189_(),
                                1, 0.01, 0.01, 0.01, 0.01
                        );

                        // Runs only when the patch has no target. It collects LivingEntity
                        // instances passing TargetingConditions.f_26872_ inside a box built at the
                        // player's position and grown with m_82400_(32), sorts them ascending by
                        // sp::m_20270_ and makes the first the attack target. The same block
                        // recurs in sword_dd, sword_ddd, sword_dddd, sword_dodgeforward_c and
                        // sword_dodgelr_c.
                        if (playerPatch.getTarget() == null) {
                            ServerPlayer sp = playerPatch.getOriginal();
                            List<LivingEntity> list = sp.m_284548_().m_45971_(
                                    LivingEntity.class,
                                    TargetingConditions.f_26872_,
                                    sp,
                                    new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32)
                            );
                            // An empty list leaves the target null, so the check below ends the
                            // callback without moving the player.
                            if (!list.isEmpty()) {
                                // comparingDouble puts the smallest m_20270_ value first, so index
                                // 0 is the closest by that measure.
                                list.sort(Comparator.comparingDouble(sp::m_20270_));
                                playerPatch.setAttackTarget(list.get(0));
                            }
                        }

                        LivingEntity target = playerPatch.getTarget();
                        if (target == null) return;

                        // The player is placed at the target's x and z, 5.5 above its m_20186_;
                        // the 0.36 event then centers its flame ring on this new spot.
                        player.m_6021_(target.m_20185_(), target.m_20186_()+5.5, target.m_20189_());

                    }
                }))

                .addTimeEvent(new TimeStampedEvent(0.36f, current -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Eight strikes at radius 2.5, 45 degrees apart starting at 36, each with 0.3
                    // * baseAD, for example 6 when baseAD is 20.
                    doCircularFlames(serverLevel, player,
                            ModParticles.ANNIHILATION_FLAME_STRIKE.get(),
                            2.5, 2f, 8, 0, 20, 0.3f * baseAD);

                    MakeRingParticle(serverLevel, player, 0.1f, 0.2f, 30, 0, 1, 0, 1, 50f);
                    // Shake strength 2.25, against 0.5 on the lighter kick.
                    CameraShakeEntity.cameraShake(level, player.m_20182_(), 2.25f, .05f, 15, 25);
                }))

                .addTimePeriodEvent(new TimePeriodEvent(3.4f, 3.7f, (playerPatch, target, animationInstance) -> {
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        ServerLevel level = player.m_284548_();

                        // Between 3.4 and 3.7, SphereParticle bursts flames from just ahead of the
                        // player, but only on calls where f_19797_ is even.
                        SphereParticle(level, player,0.3f,0.4f, 4);
                    }
                }))

                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 2 255 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s woc_remastered:stun_armor 2 9 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s minecraft:resistance 2 3 true", false))

                .addTimeEvent(new TimeStampedEvent(0.36f, current -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;
                }));

// ================== Quick Attack ==================
        ComboNode sword_dda = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4_POLVORA)
                .setDamageMultiplier(ValueModifier.multiplier(0.85f))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(0.3F)
                .addTimeEvent(new TimeStampedEvent(0.35f, current -> {
                    // sword_dda, key1 after sword_dd. At 0.35 it fires eight plasma orbs in a
                    // random ±15 degree spread around the look direction. Each orb deals 0.6 *
                    // baseAD, with its own random turn side and a turn strength between 0.03 and
                    // 0.09.
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        // look is the normalized m_20154_ vector; only its x and z are used below,
                        // so its y part never reaches the orb direction.
                        Vec3 look = player.m_20154_().m_82541_();

                        int orbCount = 8;

                        for (int i = 0; i < orbCount; i++) {

                            // randomYawOffset is drawn from level.f_46441_ with bounds -15 and 15,
                            // fresh for each of the eight orbs.
                            float randomYawOffset = Mth.m_216267_(level.f_46441_, -15, 15);

                            // 0.017453292 is π/180, turning the degree offset into radians.
                            float rad = randomYawOffset * 0.017453292F;
                            // 2D rotation of the look's x and z by rad. With look (0, 0, 1) and a
                            // 90 degree offset it gives dx = -1 and dz = 0; an offset of 0 leaves
                            // the look unchanged.
                            double dx = look.f_82479_ * Math.cos(rad) - look.f_82481_ * Math.sin(rad);
                            double dz = look.f_82479_ * Math.sin(rad) + look.f_82481_ * Math.cos(rad);

                            // angle stays in degrees (m_146908_ plus the offset) and goes to the
                            // orb with the rotated direction, so both describe the same heading.
                            float angle = player.m_146908_() + randomYawOffset;

                            PlasmaOrbEntity orb = new PlasmaOrbEntity(
                                    player, dx, 0.0, dz,
                                    level, 0.6f * baseAD, angle, 25.0F
                            );
                            // Turn side comes from level.f_46441_.m_188499_() for each orb, and
                            // strength from m_216267_ between 0.03 and 0.09.
                            orb.setTurnLeft(level.f_46441_.m_188499_());

                            orb.setTurnStrength(Mth.m_216267_(level.f_46441_, 0.03f, 0.09f));

                            // Orbs start 0.25 above m_20186_ at the player's x and z and are added
                            // one at a time.
                            orb.m_6034_(player.m_20185_(), player.m_20186_() + 0.25f, player.m_20189_());
                            level.m_7967_(orb);
                        }
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 2 255 true", false))
                .addTimeEvent(new TimeStampedEvent(0.36f, current -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;


                }));

// ================== Mid Attack ==================
        ComboNode sword_dd = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4)
                .setDamageMultiplier(ValueModifier.multiplier(0.9f))
                .setImpactMultiplier(0.75F)
                .addTimeEvent(new TimeStampedEvent(0.3f, current -> {
                    // sword_dd, key4 after sword_d. At 0.3 it finds a target if needed and summons
                    // one armed clone 2.5 blocks to a random side, aimed at the target or at a
                    // point ahead. key1 from it leads to sword_dda and key4 to sword_ddd.
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;

                        if (playerPatch.getTarget() == null) {
                            ServerPlayer sp = playerPatch.getOriginal();
                            List<LivingEntity> list = sp.m_284548_().m_45971_(
                                    LivingEntity.class,
                                    TargetingConditions.f_26872_,
                                    sp,
                                    new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32)
                            );
                            if (!list.isEmpty()) {
                                list.sort(Comparator.comparingDouble(sp::m_20270_));
                                playerPatch.setAttackTarget(list.get(0));
                            }
                        }


                        LivingEntity target = playerPatch.getTarget();
                        Vec3 dest;
                        // A target counts only when it is non-null and m_6084_ holds; otherwise
                        // the clone aims 5 blocks along the normalized m_20154_ vector from the
                        // player.
                        if (target != null && target.m_6084_()) {
                            dest = target.m_20182_();
                        } else {

                            Vec3 forward = player.m_20154_().m_82541_();
                            dest = player.m_20182_().m_82549_(forward.m_82490_(5.0));
                        }

                        Vec3 look = player.m_20154_().m_82541_();            // 3D forward
                        // right takes the look's z and x, flips the sign of z, zeroes y and
                        // normalizes: look (0, 0, 1) gives (-1, 0, 0).
                        Vec3 right = new Vec3(-look.f_82481_, 0.0, look.f_82479_).m_82541_(); // horizontal right

                        // A coin flip picks the side: true scales right by -2.5 and false by 2.5,
                        // so the clone appears 2.5 blocks to one side.
                        boolean leftSide = level.f_46441_.m_188499_();

                        Vec3 spawnPos = player.m_20182_().m_82549_(right.m_82490_(leftSide ? -2.5 : 2.5));

                        // The ground search spans 5 below to 5 above the player's m_20186_.
                        // Rotation is m_146908_, delay 0, damage 0.3 * baseAD, then the
                        // destination, animation index 1 and life 45. sword_ddd and sword_dddd
                        // repeat this with indices 2 and 3.
                        spawnArmedClones(player, spawnPos.f_82479_, spawnPos.f_82481_, player.m_20186_() - 5, player.m_20186_() + 5, player.m_146908_(), 0, baseAD * 0.3f, dest.f_82479_, dest.f_82480_, dest.f_82481_, 1,45);


                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0f, "effect give @s epicfight:stun_immunity 1 255 true", false));


// ================== Strong Attack ==================
        ComboNode sword_ddd = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1)
                .setDamageMultiplier(ValueModifier.multiplier(0.9f))
                .setImpactMultiplier(0.75F)
                .addTimeEvent(new TimeStampedEvent(0.45f, current -> {
                    // sword_ddd, key4 after sword_dd: the same target search and side clone at
                    // 0.45, using animation index 2.
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;

                        if (playerPatch.getTarget() == null) {
                            ServerPlayer sp = playerPatch.getOriginal();
                            List<LivingEntity> list = sp.m_284548_().m_45971_(
                                    LivingEntity.class,
                                    TargetingConditions.f_26872_,
                                    sp,
                                    new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32)
                            );
                            if (!list.isEmpty()) {
                                list.sort(Comparator.comparingDouble(sp::m_20270_));
                                playerPatch.setAttackTarget(list.get(0));
                            }
                        }


                        LivingEntity target = playerPatch.getTarget();
                        Vec3 dest;
                        if (target != null && target.m_6084_()) {
                            dest = target.m_20182_();
                        } else {

                            Vec3 forward = player.m_20154_().m_82541_();
                            dest = player.m_20182_().m_82549_(forward.m_82490_(5.0));
                        }

                        Vec3 look = player.m_20154_().m_82541_();
                        Vec3 right = new Vec3(-look.f_82481_, 0.0, look.f_82479_).m_82541_();
                        boolean leftSide = level.f_46441_.m_188499_();
                        Vec3 spawnPos = player.m_20182_().m_82549_(right.m_82490_(leftSide ? -2.5 : 2.5));

                        spawnArmedClones(player, spawnPos.f_82479_, spawnPos.f_82481_, player.m_20186_() - 5, player.m_20186_() + 5, player.m_146908_(), 0, baseAD * 0.3f, dest.f_82479_, dest.f_82480_, dest.f_82481_, 2, 45);

                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0f, "effect give @s epicfight:stun_immunity 1 255 true", false));



        // sword_dddd ends the key4 chain; its 0.4 event repeats the clone spawn with animation
        // index 3, and no edge leaves it.
        ComboNode sword_dddd = ComboNode.createNode(AnimsRuine.RUINE_AUTO_1)
                .setDamageMultiplier(ValueModifier.multiplier(0.9f))
                .setImpactMultiplier(0.75F)
                .addTimeEvent(new TimeStampedEvent(0.4f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;

                        if (playerPatch.getTarget() == null) {
                            ServerPlayer sp = playerPatch.getOriginal();
                            List<LivingEntity> list = sp.m_284548_().m_45971_(
                                    LivingEntity.class,
                                    TargetingConditions.f_26872_,
                                    sp,
                                    new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32)
                            );
                            if (!list.isEmpty()) {
                                list.sort(Comparator.comparingDouble(sp::m_20270_));
                                playerPatch.setAttackTarget(list.get(0));
                            }
                        }


                        LivingEntity target = playerPatch.getTarget();
                        Vec3 dest;
                        if (target != null && target.m_6084_()) {
                            dest = target.m_20182_();
                        } else {

                            Vec3 forward = player.m_20154_().m_82541_();
                            dest = player.m_20182_().m_82549_(forward.m_82490_(5.0));
                        }

                        Vec3 look = player.m_20154_().m_82541_();
                        Vec3 right = new Vec3(-look.f_82481_, 0.0, look.f_82479_).m_82541_();
                        boolean leftSide = level.f_46441_.m_188499_();
                        Vec3 spawnPos = player.m_20182_().m_82549_(right.m_82490_(leftSide ? -2.5 : 2.5));

                        spawnArmedClones(player, spawnPos.f_82479_, spawnPos.f_82481_, player.m_20186_() - 5, player.m_20186_() + 5, player.m_146908_(), 0, baseAD * 0.3f, dest.f_82479_, dest.f_82480_, dest.f_82481_, 3, 45);

                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0f, "effect give @s epicfight:stun_immunity 1 255 true", false));

        // Key4 follow-up to the backward step. It needs and spends one stack, and at 0.8 lays a
        // fan of ground flame strikes in front of the player.
        ComboNode sword_dodgebackward_d = ComboNode.createNode(Animations.ENDERMAN_KICK2)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .setDamageMultiplier(ValueModifier.multiplier(1.0F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.5F)
                .setPlaySpeed(1.1F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible consumeStack 1", false))
                .addTimeEvent(new TimeStampedEvent(0.8f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        Vec3 look = player.m_20252_(1.0f);
                        Vec3 center = player.m_20182_();

                        // Offsets run from -45 to 45 degrees in steps of 15, which is 7 rays. Each
                        // ray has strikes at distances 1 to 11, so 77 strikes in all.
                        int range = 11;
                        int arcStep = 15;
                        int arcAngle = 45;
                        int warmupStep = 2;

                        for (int angleOffset = -arcAngle; angleOffset <= arcAngle; angleOffset += arcStep) {
                            float rad = (player.m_146908_() + angleOffset) * 0.017453292F;
                            // dir is (-sin, 0, cos) of m_146908_ plus the offset in radians, the
                            // same heading formula shootPlasmaFan and shootAnnihilationGeysers
                            // use.
                            Vec3 dir = new Vec3(-Mth.m_14031_(rad), 0, Mth.m_14089_(rad)).m_82541_();
                            for (int dist = 1; dist <= range; dist++) {
                                Vec3 spawn = center.m_82549_(dir.m_82490_(dist));
                                // Warm-up grows with distance and with how far the ray sits from
                                // the center: dist * 2 plus |offset / 15|. For dist 3 at -30
                                // degrees that is 6 + 2 = 8, so farther and outer strikes get
                                // larger delay values.
                                int increaseWarmUp = dist * warmupStep + (Math.abs(angleOffset / arcStep));
                                // Each strike searches for ground from 5 above to 5 below its
                                // spawn y, gets (m_146908_ - 90) degrees in radians as rotation,
                                // lasts 20 ticks and carries 0.45 * baseAD.
                                spawnFlameStrike(serverLevel, player, spawn.f_82479_, spawn.f_82481_, spawn.f_82480_ - 5, spawn.f_82480_ + 5,  (player.m_146908_() - 90) * 0.017453292F, increaseWarmUp, 20, 0.45f * baseAD, ModParticles.ANNIHILATION_FLAME_STRIKE.get());
                            }
                        }
                    }
                }));

        // Key3 follow-up to the forward step. It needs a stack and a ready cooldown, sets cooldown
        // 100, spends one stack and grants 2 seconds of stun immunity at time 0. At 0.3 it rings
        // the target with eight clones that aim at it; with no target it does nothing more.
        ComboNode sword_dodgeforward_c = ComboNode.createNode(AnimsAgony.AGONY_AUTO_2)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(100)
                .setDamageMultiplier(ValueModifier.multiplier(0.8F))
                .setStunTypeModifier(StunType.HOLD)
                .setImpactMultiplier(1.5F)
                .setPlaySpeed(0.9F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible consumeStack 1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "effect give @s epicfight:stun_immunity 2 255 true", false))
                // --- VFX at dash start ---
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F,
                        "particle legendary_monsters:dimensional_explosion ~ ~0.8 ~ 0 0 0 0.01 1 normal", false))

                .addTimeEvent(new TimeStampedEvent(0.3f, current -> {
                            if (current instanceof ServerPlayerPatch playerPatch) {
                                LivingEntity player = playerPatch.getOriginal();
                                Level level = player.m_9236_();
                                float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                                if (!(level instanceof ServerLevel serverLevel)) return;

                                if (playerPatch.getTarget() == null) {
                                    ServerPlayer sp = playerPatch.getOriginal();
                                    List<LivingEntity> list = sp.m_284548_().m_45971_(
                                            LivingEntity.class,
                                            TargetingConditions.f_26872_,
                                            sp,
                                            new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32)
                                    );
                                    if (!list.isEmpty()) {
                                        list.sort(Comparator.comparingDouble(sp::m_20270_));
                                        playerPatch.setAttackTarget(list.get(0));
                                    }
                                }

                                LivingEntity target = playerPatch.getTarget();
                                if (target == null) return;

                                // The ring is centered on the target, not the player, so the
                                // clones surround the target wherever the player stands.
                                Vec3 center = target.m_20182_();
                                int cloneCount = 8;
                                double radius = 8.5;   // how far away they spawn from target
                                // spawnDelay stays 0, so all eight clones get the same delay.
                                int spawnDelay = 0;
                                for (int i = 0; i < cloneCount; i++) {
                                    // Angles step by 360 / 8 = 45 degrees: 0, 45, and so on up to
                                    // 315.
                                    double angleDeg = i * (360.0 / cloneCount);
                                    double angleRad = Math.toRadians(angleDeg);

                                    double spawnX = center.f_82479_ + Math.cos(angleRad) * radius;
                                    double spawnZ = center.f_82481_ + Math.sin(angleRad) * radius;

                                    // Horizontal rotation so they look at the target
                                    double dx = target.m_20185_() - spawnX;
                                    double dz = target.m_20189_() - spawnZ;
                                    // Each clone's rotation is the degree value of
                                    // Mth.m_14136_(dz, dx) minus 90, computed from its offset to
                                    // the target.
                                    float yaw = (float) Math.toDegrees(Mth.m_14136_(dz, dx)) - 90;

                                    // When center's components equal target.m_20185_ and m_20189_,
                                    // this distance is the radius 8.5, so arcBoost is 0.68 and
                                    // destY sits 0.68 above the target's mid-height.
                                    float horizontalDist = (float) Math.sqrt((target.m_20185_() - spawnX) * (target.m_20185_() - spawnX) + (target.m_20189_() - spawnZ) * (target.m_20189_() - spawnZ));
                                    float arcBoost = horizontalDist * 0.08f;
                                    float destY = (float) (target.m_20186_() + target.m_20206_() * 0.5f + arcBoost);

                                    // The ground search runs 5 above to 5 below the target's
                                    // m_20186_; each clone deals 0.6 * baseAD and aims at the
                                    // target's x, destY and the target's z.
                                    spawnObliteratorClone(player, spawnX, spawnZ, target.m_20186_() - 5, target.m_20186_() + 5, yaw, spawnDelay, 0.6f * baseAD, (float) target.m_20185_(), destY, (float) target.m_20189_());
                                }

                            }
                        })
                );

// ================== LR Dodge Sequence ==================
        ComboNode sword_dodgelr_c = ComboNode.createNode(WOMAnimations.TORMENT_CHARGED_ATTACK_3)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(200)
                .setDamageMultiplier(ValueModifier.multiplier(0.35F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(1.75F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible consumeStack 1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.35F,
                        "particle legendary_monsters:dimensional_explosion ~ ~0.8 ~ 0 0 0 0.01 1 normal", false))

                .addTimeEvent(new TimeStampedEvent(0.35f, current -> {
                    // sword_dodgelr_c, reached by key3 from both the left and right steps. It
                    // needs a stack and a ready cooldown, sets cooldown 200 and spends one stack.
                    // At 0.35 it plays effects, finds a target and moves 5.5 above it; at 1.15 it
                    // fires a ring of plasma orbs.
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11852_, SoundSource.PLAYERS, 1.5F, 1.0F);

                        if (!(level instanceof ServerLevel serverLevel)) return;

                        serverLevel.m_8767_(
                                ModParticles.DIMENSIONAL_EXPLOSION.get(),
                                player.m_20185_(), player.m_20186_() + 0.6, player.m_20189_(),
                                1, 0.01, 0.01, 0.01, 0.01
                        );
                        if (playerPatch.getTarget() == null) {
                            ServerPlayer sp = playerPatch.getOriginal();
                            List<LivingEntity> list = sp.m_284548_().m_45971_(
                                    LivingEntity.class,
                                    TargetingConditions.f_26872_,
                                    sp,
                                    new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32)
                            );
                            if (!list.isEmpty()) {
                                list.sort(Comparator.comparingDouble(sp::m_20270_));
                                playerPatch.setAttackTarget(list.get(0));
                            }
                        }
                        LivingEntity target = playerPatch.getTarget();
                        if (target == null) return;
                        // The move needs a target; without one the player stays put, but the sound
                        // and particle above have already played.
                        player.m_6021_(target.m_20185_(), target.m_20186_() + 5.5, target.m_20189_());
                    }
                }))


                .addTimeEvent(new TimeStampedEvent(1.15f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;

                        // 12 orbs 30 degrees apart, with angles from m_146908_ - 180 to m_146908_
                        // + 150, a full circle. Each deals 0.55 * baseAD, turns left with strength
                        // 3.5 and has life 25.
                        shootPlasmaFan(serverLevel, player, 12, 30f, 0.55f * baseAD, 3.5f,25);
                        MakeRingParticle(serverLevel, player, 0.1f, 0.2f, 30, 0, 1, 0, 1, 60f);
                        // Shake 1.6, with 20 as the last value where the other slams pass 25.
                        CameraShakeEntity.cameraShake(level, player.m_20182_(), 1.6f, .05f, 15, 20);
                    }
                }))

                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 2 255 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s woc_remastered:stun_armor 2 9 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s minecraft:resistance 2 3 true", false));





        // Ultimate bound to key1_2 on SwordRoot only. It needs three stacks and a ready cooldown,
        // spends three at time 0, sets cooldown 500 and plays at 0.2. Time 0 raises portal rings
        // and diagonal portal lines, and 1.05 releases 84 nuke strikes in eight rings.
        ComboNode sword_a_b = ComboNode.createNode(AnimsHerrscher.GESETZ_WIDERSTAND)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(500)
                .setDamageMultiplier(ValueModifier.multiplier(1.5F))
                .setStunTypeModifier(StunType.NEUTRALIZE)
                .setImpactMultiplier(2.5F)
                .setPlaySpeed(0.2F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.0F, "invincible consumeStack 3", false))

                .addTimeEvent(new TimeStampedEvent(0, (current) -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Two rings of five portals, at radius 7.5 and 4. Size 2 and amount 5 give
                    // angles of i * 72 plus 36 degrees: 36, 108, 180, 252 and 324. Warm-up 26,
                    // scale 2, life 30, damage 0.02 * baseAD.
                    doPortalEffect(player, 7.5, 2, 5, 26, 2f, 30, 0.02f * baseAD);
                    doPortalEffect(player, 4, 2, 5, 26, 2f, 30, 0.02f * baseAD);


                }))

                .addTimeEvent(new TimeStampedEvent(0, (current) -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Twelve more portals on the diagonals. 30 goes in as the warm-up and 26 as
                    // the life, the reverse of the doPortalEffect calls above; scale 1.25, damage
                    // 0.01 * baseAD.
                    UltimatePortalAttack(player, player.m_20185_(), player.m_20189_(), player.m_20186_() - 5, player.m_20186_() + 5, 30, 26, 1.25f, 0.01f * baseAD);


                }))

                .addTimeEvent(new TimeStampedEvent(1.05f, current -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Nuke strikes start at delay 0 with life 20 and 1.5 * baseAD each; with
                    // baseAD 10, every one of the 84 strikes carries 15.
                    UltimateNukeStrikes(serverLevel, player,player.m_20185_(), player.m_20189_(),player.m_20186_() - 5, player.m_20186_() + 5, (player.m_146908_() - 90) * 0.017453292F,0,20,1.5f * baseAD);

                    MakeRingParticle(serverLevel, player, 0.1f, 0.2f, 30, 0, 1, 0, 1, 50f);
                    CameraShakeEntity.cameraShake(level, player.m_20182_(), 2.5f, .05f, 15, 25);


                }))

                .addTimePeriodEvent(new TimePeriodEvent(1, 1.2f, (playerPatch, target, animationInstance) -> {
                    // From 1 to 1.2 the same hollow flame burst as the Horno node plays, on even
                    // f_19797_ values only.
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        ServerLevel level = player.m_284548_();
                        SphereParticle(level, player,0.3f,0.4f, 4);
                    }

                }))

                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 2 255 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s woc_remastered:stun_armor 2 9 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s minecraft:resistance 2 3 true", false))
                .addTimeEvent(new TimeStampedEvent(0.36f, current -> {
                    if (!(current instanceof ServerPlayerPatch playerPatch)) return;
                    LivingEntity player = playerPatch.getOriginal();
                    Level level = player.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;
                }));


        // Sword-shield nodes start here. swshieldJumpAttack and swshieldDashAttack mirror the
        // sword tree's jump and sprint children: same conditions and priorities 2 and 1, but
        // different animations and multipliers.
        ComboNode swshieldJumpAttack = ComboNode.createNode(AnimsSolar.SOLAR_OBSCURIDAD_AUTO_4)
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .setPlaySpeed(1.1F)
                .setDamageMultiplier(ValueModifier.multiplier(0.8f));

        // Sprint opener with FALL stun. key1 leads to swshieldDashAttack_2, key4 to
        // swshieldDashAttack_2_D, and key3 to the sword tree's swordDashAttack_2_C.
        ComboNode swshieldDashAttack = ComboNode.createNode(Animations.GREATSWORD_DASH)
                .addCondition(new SprintingCondition())
                .setStunTypeModifier(StunType.FALL)
                .setPriority(1)
                .setCanBeInterrupt(true)
                .setPlaySpeed(0.9F);
        ComboNode swshieldDashAttack_2 = ComboNode.createNode(Animations.SWORD_DUAL_DASH)
                .setImpactMultiplier(2.0F)
                .setPlaySpeed(1.3F);

        // At 0 it adds 0.3 to the y of the player's m_20184_ vector; at 0.77 it drops the same
        // seven-strike ring and ring particle as swordDashAttack_2_D.
        ComboNode swshieldDashAttack_2_D = ComboNode.createNode(AnimsSatsujin.SATSUJIN_TSUKUYOMI)
                .setPlaySpeed(1.3F)
                .addTimeEvent(new TimeStampedEvent(0.0F, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        // This step has no ServerLevel check, so it runs whenever the patch is a
                        // ServerPlayerPatch, and it adds to the current vector instead of
                        // replacing it.
                        player.m_20256_(player.m_20184_().m_82520_(0, 0.3, 0));
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.77f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        doCircularFlames(serverLevel, player, ModParticles.ANNIHILATION_FLAME_STRIKE.get(), 3.5, 2f, 7, 0, 20, 0.2f * baseAD);
                        MakeRingParticle(serverLevel, player, 0.1f, 0.2f, 30, 0, 1, 0, 1, 70f);
                        CameraShakeEntity.cameraShake(level, player.m_20182_(), .5f, .05f, 15, 25);
                    }
                }));


        // Plain first hit of the sword-shield tree, chosen when neither jump nor sprint holds.
        ComboNode swshield_auto1 = ComboNode.createNode(Animations.SWORD_AUTO2)
                .setPlaySpeed(1.1F);

        swshield_a.addConditionNode(swshieldJumpAttack)
                .addConditionNode(swshieldDashAttack)
                .addConditionNode(swshield_auto1);

        // swshield_aa continues into the sword tree's sword_aaa and sword_aaaa, so the last two
        // hits of this chain are the same nodes as in the sword chain.
        ComboNode swshield_aa = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_3)
                .setPlaySpeed(1.0F).
                setStunTypeModifier(StunType.HOLD)
                .setDamageMultiplier(ValueModifier.multiplier(1.0F))
                .setImpactMultiplier(1.4f);

        // swshield_c starts SwordShieldRoot's key3 chain. c, cc and ccc have no condition and
        // share HOLD stun, 1.0 damage and 1.3 impact; only cccc needs a stack.
        ComboNode swshield_c = ComboNode.createNode(AnimsHerrscher.GESETZ_AUTO_1)
                .setPlaySpeed(1.0F)
                .setStunTypeModifier(StunType.HOLD)
                .setDamageMultiplier(ValueModifier.multiplier(1F))
                .setImpactMultiplier(1.3f);

        ComboNode swshield_cc = ComboNode.createNode(AnimsHerrscher.GESETZ_AUTO_2)
                .setPlaySpeed(1.0F)
                .setStunTypeModifier(StunType.HOLD)
                .setDamageMultiplier(ValueModifier.multiplier(1F))
                .setImpactMultiplier(1.3f);

        ComboNode swshield_ccc = ComboNode.createNode(Animations.DAGGER_DUAL_AUTO2)
                .setPlaySpeed(1.0F)
                .setStunTypeModifier(StunType.HOLD)
                .setDamageMultiplier(ValueModifier.multiplier(1F))
                .setImpactMultiplier(1.3f);

        // Fourth key3 hit. It needs a stack but spends none, trails three small flames per period
        // call, and at 0.4 fires a small bomb. The hit itself uses a 0.7 damage multiplier, and
        // the bomb deals 0.35 * baseAD.
        ComboNode swshield_cccc = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_3_POLVORA)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .setDamageMultiplier(ValueModifier.multiplier(0.7F))
                .setStunTypeModifier(StunType.LONG)
                .setImpactMultiplier(0.9F)
                .setPlaySpeed(1.2F)
                .addTimePeriodEvent(new TimePeriodEvent(0, 0.4f, (playerPatch, target, animationInstance) -> {
                    Entity original = playerPatch.getOriginal();
                    if (original instanceof ServerPlayer player) {
                        for (int p = 0; p < 3; p++) {
                            double px = player.m_20185_() + (Math.random() - 0.5) * 0.5;
                            double py = player.m_20186_() + player.m_20206_()  * 0.5 + (Math.random() - 0.5) * 0.8;
                            double pz = player.m_20189_() + (Math.random() - 0.5) * 0.5;

                            player.m_284548_().m_8767_(
                                    ModParticles.SMALL_ANNIHILATION_FLAME.get(),
                                    px, py, pz,
                                    1,
                                    Math.random() * 0.1, Math.random() * 0.2, Math.random() * 0.1,
                                    0.01
                            );
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, current -> {
                    if (current instanceof ServerPlayerPatch playerPatch) {
                        LivingEntity player = playerPatch.getOriginal();
                        Level level = player.m_9236_();
                        float baseAD = (float) playerPatch.getOriginal().m_21133_(Attributes.f_22281_);
                        if (!(level instanceof ServerLevel serverLevel)) return;
                        Vec3 viewVec = player.m_20252_(1.0F);
                        SmallAnnihilationBombEntity bomb = new SmallAnnihilationBombEntity(
                                ModEntities.SMALL_ANNIHILATION_BOMB_ENTITY.get(), level, player, 0.35f * baseAD);

                        // Unlike the sword versions, the bomb starts 0.5 further along both x and
                        // z, a constant world offset that does not turn with the player.
                        bomb.m_20343_(player.m_20185_()+0.5, player.m_20186_() + player.m_20192_()-0.25, player.m_20189_()+0.5);

                        bomb.m_6686_(viewVec.f_82479_, viewVec.f_82480_, viewVec.f_82481_,
                                0.9F, 1.0F);

                        bomb.m_5602_(player);
                        level.m_7967_(bomb);

                    }
                }));




        // Plain chain on key1: sword_a, then sword_aa, sword_aaa and sword_aaaa.
        sword_a.key1(sword_aa);
        sword_aa.key1(sword_aaa);
        sword_aaa.key1(sword_aaaa);

        // key1 continues the dash; key3 and key4 give the flame kick and the lifted slam.
        swordDashAttack.key1(swordDashAttack_2);
        swordDashAttack.key3(swordDashAttack_2_C);
        swordDashAttack.key4(swordDashAttack_2_D);

        // Key3 chain with stack thresholds 1, 2 and 3, through sword_c_base, sword_cc and
        // sword_ccc.
        sword_c_base.key3(sword_cc);
        sword_cc.key3(sword_ccc);

        // Key4 chain sword_d, sword_dd, sword_ddd, sword_dddd; key1 from sword_dd branches to the
        // orb burst sword_dda.
        sword_d.key4(sword_dd);
        sword_dd.key1(sword_dda);
        sword_dd.key4(sword_ddd);
        sword_ddd.key4(sword_dddd);

        // The edges hang on each directional step node, so the follow-up depends on which step was
        // taken.
        dodgeBackward.key3(sword_dodgebackward_c);
        dodgeBackward.key4(sword_dodgebackward_d);

        dodgeForward.key3(sword_dodgeforward_c);

        // Left and right steps share the same follow-up node.
        dodgeLeft.key3(sword_dodgelr_c);
        dodgeRight.key3(sword_dodgelr_c);

        // SwordRoot binds key1, key3, key4, dodge and key1_2; only this root reaches the
        // three-stack ultimate.
        SwordRoot.key1(sword_a);
        SwordRoot.key3(sword_c_base);
        SwordRoot.key4(sword_d);
        SwordRoot.keyDodge(dodge);
        SwordRoot.key1_2(sword_a_b);

        // Shield chain: swshield_a, then swshield_aa, then into the shared sword_aaa.
        swshield_a.key1(swshield_aa);
        swshield_aa.key1(sword_aaa);
        sword_aaa.key1(sword_aaaa);

        swshieldDashAttack.key1(swshieldDashAttack_2);
        swshieldDashAttack.key4(swshieldDashAttack_2_D);
        // The sword-shield dash shares swordDashAttack_2_C on key3 but has its own key1 and key4
        // nodes.
        swshieldDashAttack.key3(swordDashAttack_2_C);

        // Key3 chain of four: swshield_c, swshield_cc, swshield_ccc, swshield_cccc.
        swshield_c.key3(swshield_cc);
        swshield_cc.key3(swshield_ccc);
        swshield_ccc.key3(swshield_cccc);

        sword_d.key4(sword_dd);
        sword_dd.key1(sword_dda);
        sword_dd.key4(sword_ddd);
        sword_ddd.key4(sword_dddd);

        // SwordShieldRoot reuses sword_d and the whole dodge subtree, so edits to those nodes
        // affect both skills.
        SwordShieldRoot.key1(swshield_a);
        SwordShieldRoot.key3(swshield_c);
        SwordShieldRoot.key4(sword_d);
        SwordShieldRoot.keyDodge(dodge);

        // Both skills use the ToxicusObliteration constructor and builderWithCombo; they differ
        // only in registry name and root node.
        TOXICUS_OBLITERATION_SWORD = modRegistry.build("toxicus_obliteration_sword", ToxicusObliteration::new, ToxicusObliteration.builderWithCombo(SwordRoot));

        TOXICUS_OBLITERATION_SWORDSHIELD = modRegistry.build("toxicus_obliteration_swordshield", ToxicusObliteration::new, ToxicusObliteration.builderWithCombo(SwordShieldRoot));
    }

    /**
     * Private constructor: the class offers only static members and is not meant to be
     * instantiated.
     */
    private SkillTOblitCombo() {
    }

    /**
     * Fires amount bombs outward in an even ring. throwAngle = i * π / (amount / 2) + baseAngle
     * equals i * 2π / amount, so amount 8 gives 45 degree steps. Each bomb starts one unit out
     * from the caster, yOffset above it.
     */
    public static void shootDeathProjectiles(ServerLevel level, LivingEntity caster, float baseAngle, int amount, float yOffset, boolean bigBomb, float damage) {
        for (int i = 0; i < amount; ++i) {
            float throwAngle = i * (float) Math.PI / (amount / 2.0F) + baseAngle;
            double sx = caster.m_20185_() + Mth.m_14089_(throwAngle);
            double sy = caster.m_20186_() + yOffset;
            double sz = caster.m_20189_() + Mth.m_14031_(throwAngle);
            double vx = Mth.m_14089_(throwAngle);
            double vz = Mth.m_14031_(throwAngle);
            // vy is m_188501_ from the caster's m_217043_ times 0.3, so each bomb gets its own
            // upward part.
            double vy = caster.m_217043_().m_188501_() * 0.30000001192092896;

            // vx and vz are the cos and sin of one angle, so horizontalMag is 1 and the extra lift
            // below is a constant 0.2.
            double horizontalMag = Math.sqrt(vx * vx + vz * vz);

            // bigBomb picks a full AnnihilationBombEntity with a nuke particle 4 above the start;
            // otherwise a small bomb, a sound and an explosion particle at the start.
            if (bigBomb) {

                level.m_8767_(ModParticles.GROUND_ANNIHILATION_NUKE.get(), sx, sy+4, sz, 1, 0, 0, 0, 0);

                AnnihilationBombEntity bomb = new AnnihilationBombEntity(ModEntities.ANNIHILATION_BOMB_ENTITY.get(), level, caster, damage, 16, false);

                // m_7678_ sets the start point with a yaw of i * 11.25 and the caster's m_146909_.
                bomb.m_7678_(sx, sy, sz, i * 11.25f, caster.m_146909_());
                bomb.m_6686_(
                        vx,
                        vy + horizontalMag * 0.2F,
                        vz,
                        0.7F,
                        1.0F
                );
                level.m_7967_(bomb);

            } else {
                // The sound plays once per bomb, so amount bombs mean amount sounds.
                caster.m_5496_(ModSounds.DIMENSIONAL_BOMB_EXPLODE_SMALL.get(), 1.0F, 1.0F);
                SmallAnnihilationBombEntity bomb = new SmallAnnihilationBombEntity(ModEntities.SMALL_ANNIHILATION_BOMB_ENTITY.get(), level, caster, damage);
                level.m_8767_(ModParticles.ANNIHILATION_EXPLOSION.get(), sx, sy, sz, 1, 0, 0, 0, 0);
                bomb.m_7678_(sx, sy, sz, i * 11.25f, caster.m_146909_());
                bomb.m_6686_(
                        vx,
                        vy + horizontalMag * 0.2F,
                        vz,
                        0.7F,
                        1.0F
                );
                bomb.m_5602_(caster);
                level.m_7967_(bomb);
            }
        }
    }


    /**
     * Emits one particle for each i from 0 to 359 that is divisible by part, so part 30 gives 12
     * particles; part 0 throws ArithmeticException at the modulo. It acts only on a ServerLevel.
     */
    public static void createCircularLightningParticle(LivingEntity caster, float radius, float offset, int part, float size) {
        Level level = caster.m_9236_();
        if (level instanceof ServerLevel serverLevel) {
            float yRot = caster.m_146908_();
            double thetaBase = Math.toRadians(yRot);

            for (int i = 0; i < 360; ++i) {
                if (i % part == 0) {
                    // theta does not depend on i, so every particle starts at the same point,
                    // radius away at yaw + 90 degrees; only the velocity changes.
                    double theta = thetaBase + Math.PI / 2.0D;
                    double vecX = Math.cos(theta);
                    double vecZ = Math.sin(theta);
                    double randomX = caster.m_217043_().m_188501_() - 0.5F;
                    double randomY = caster.m_217043_().m_188501_() - 0.5F;
                    double randomZ = caster.m_217043_().m_188501_() - 0.5F;
                    double dist = 1.0F + caster.m_217043_().m_188501_() * 0.2F;
                    // Velocity uses Mth.m_14031_(i) and m_14089_(i), with i as the argument,
                    // scaled by size, plus a random y of randomY * dist. The OrbData colour is 0,
                    // 255, 0.
                    serverLevel.m_8767_(new LightningParticle.OrbData(0, 255,0), caster.m_20185_() + radius * vecX, caster.m_20186_(), caster.m_20189_() + radius * vecZ, 1, Mth.m_14031_(i) * size, randomY * dist, Mth.m_14089_(i) * size, 0.01D);
                }
            }

        }
    }

    /**
     * Places one portal on the first supporting surface found stepping down from maxY. The while
     * (true) body runs once per step: each continue moves one block down. Once the position drops
     * below floor(minY) - 1, found stays false and the method returns without spawning.
     */
    public static void createAnnihilationPortal(LivingEntity caster, double x, double z, double minY, double maxY, int life, int warmup, float scale, float damage) {
        Level level = caster.m_9236_();
        BlockPos blockPos = BlockPos.m_274561_(x, maxY, z);
        boolean found = false;
        double yOffset = 0.0D;

        while (true) {
            // The lower bound is one block under the floored minY, so the search can reach a block
            // just under minY.
            if (blockPos.m_123342_() >= Mth.m_14107_(minY) - 1) {
                BlockPos below = blockPos.m_7495_();
                BlockState stateBelow = level.m_8055_(below);
                // A surface counts when the block below passes m_60783_ for Direction.UP;
                // otherwise the search moves one block down.
                if (!stateBelow.m_60783_(level, below, Direction.UP)) {
                    blockPos = blockPos.m_7495_();
                    continue;
                }

                BlockState state = level.m_8055_(blockPos);
                // yOffset is the m_83297_ value of the block's shape on Y. It is used only when
                // m_46859_ is false and the shape is not empty; otherwise the portal sits at the
                // block's base y.
                if (!level.m_46859_(blockPos)) {
                    VoxelShape shape = state.m_60812_(level, blockPos);
                    if (!shape.m_83281_()) {
                        yOffset = shape.m_83297_(Direction.Axis.Y);
                    }
                }

                found = true;
            }

            // The portal is added only when a surface was found and f_46443_ is false.
            if (found && !level.f_46443_) {
                level.m_7967_(new AnnihilationPortalEntity(level, x, blockPos.m_123342_() + yOffset, z, 0.0F, warmup, caster, life, damage, true, scale));
            }

            return;
        }
    }

    /**
     * Spreads amount portals on a circle of the given radius around the caster. angle = i * π *
     * size / amount + π * size / 10. With size 2 that covers a full circle offset by 36 degrees;
     * size 1 would cover only half the circle.
     */
    public static void doPortalEffect(LivingEntity caster, double radius, float size, int amount, int warmup, float scale, int life, float damage) {
        for (int i = 0; i < amount; ++i) {
            float angle = i * (float) Math.PI * size / amount + (float) Math.PI * size / 10.0F;
            double px = caster.m_20185_() + Mth.m_14089_(angle) * radius;
            double pz = caster.m_20189_() + Mth.m_14031_(angle) * radius;
            // Each portal searches for ground from 5 above to 5 below the caster's m_20186_.
            createAnnihilationPortal(caster, px, pz, caster.m_20186_() - 5, caster.m_20186_() + 5, life, warmup, scale, damage);
        }

    }

    /**
     * Same angle formula as doPortalEffect, but it only emits one particle per point at the
     * caster's m_20186_ plus yOffset, with no ground search.
     */
    public static void doFlamesEffect(ServerLevel level, LivingEntity caster, double radius, float size, int amount, ParticleOptions particle, double yOffset) {
        for (int i = 0; i < amount; ++i) {
            float angle = i * (float) Math.PI * size / amount + (float) Math.PI * size / 10.0F;
            double px = caster.m_20185_() + Mth.m_14089_(angle) * radius;
            double pz = caster.m_20189_() + Mth.m_14031_(angle) * radius;
            level.m_8767_(particle, px, caster.m_20186_() + yOffset, pz, 1, 0, 0, 0, 0);
        }

    }

    /**
     * Ring of flame strikes at the given radius around the caster, using the same angle formula.
     * Every call shown passes size 2, which gives a full circle. With 6 flames the angles are 36
     * degrees plus multiples of 60.
     */
    public static void doCircularFlames(ServerLevel level, LivingEntity caster, ParticleOptions particle, double radius, float size, int amountOfFlames, int delay, int lifeTicks, float damage) {
        double centerX = caster.m_20185_();
        double centerY = caster.m_20186_();
        double centerZ = caster.m_20189_();
        // standingOnY is the floored height; each strike's ground search spans from two below it
        // up to three above the caster.
        double standingOnY = Mth.m_14107_(centerY);

        for (int k = 0; k < amountOfFlames; ++k) {
            float angle = k * (float) Math.PI * size / amountOfFlames + (float) Math.PI * size / 10.0F;
            double x = centerX + Math.cos(angle) * radius;
            double z = centerZ + Math.sin(angle) * radius;

            // The angle in radians is also passed on as each strike's rotation.
            spawnFlameStrike(level, caster, x, z, standingOnY - 2.0D, centerY + 3.0D, angle, delay, lifeTicks, damage, particle);

        }

    }

    /**
     * Fans count geysers around the caster's yaw: angle = yaw + (i - count / 2) * angleStep. With
     * count 4 and step 10 the offsets are -20, -10, 0 and 10. With count 5 they are -25 to 15, so
     * the fan is not centered on the yaw.
     */
    public static void shootAnnihilationGeysers(ServerLevel level, LivingEntity caster, int count, float angleStep, boolean turnLeft, float turnStrength, float damage, int life) {

        float baseYaw = caster.m_146908_();

        for (int i = 0; i < count; i++) {

            float angle = baseYaw + (i - count / 2.0f) * angleStep;

            float rad = (float) Math.toRadians(angle);

            // (-sin, 0, cos) turns the degree heading into a flat direction for the geyser
            // constructor.
            double dx = -Math.sin(rad);
            double dz = Math.cos(rad);

            AnnihilationGeyserEntity geyser = new AnnihilationGeyserEntity(caster, dx, 0, dz, level, damage,angle, life);

            double spawnX = caster.m_20185_();
            double spawnY = caster.m_20186_();
            double spawnZ = caster.m_20189_();

            // All geysers share one turn side and one turn strength.
            geyser.setTurnLeft(turnLeft);
            geyser.setTurnStrength(turnStrength);

            // Every geyser starts at the caster's own position.
            geyser.m_6027_(spawnX, spawnY, spawnZ);

            level.m_7967_(geyser);
        }
    }

    /**
     * Places one sweep particle range blocks out along yaw + 90 degrees, half of m_20206_ plus 0.4
     * above the feet. Its rotation is -yaw in radians, turned 180 degrees more when invert is set.
     * Its width term is m_20205_ times thickness.
     */
    public static void createSweep(ServerLevel level, LivingEntity caster, float range, float size, float height, boolean invert, float thickness) {
        float yaw = caster.m_146908_();
        double theta = Math.toRadians(yaw);
        double vecX = Math.cos(theta + Math.PI / 2.0);
        double vecZ = Math.sin(theta + Math.PI / 2.0);
        double x = caster.m_20185_() + range * vecX;
        double z = caster.m_20189_() + range * vecZ;
        float rot = (float) Math.toRadians(-yaw + (invert ? 180 : 0));
        level.m_8767_(new AnnihilationSweepParticle.SweepData(caster.m_20205_() * thickness, rot, height), x, caster.m_20186_() + caster.m_20206_() / 2.0F + 0.4D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Spawns one AnnihilationFlameStrike on the ground under (x, z), plus a grow-then-shrink ring
     * and the given particle at the same point. Nothing spawns when no surface is found between
     * maxY and floor(minY) - 1.
     */
    public static void spawnFlameStrike(ServerLevel level, LivingEntity caster, double x, double z, double minY, double maxY, float rotation, int delay, int lifeTicks, float damage, ParticleOptions particle) {

        BlockPos pos = BlockPos.m_274561_(
                x,
                maxY,
                z
        );

        boolean foundGround = false;
        double yOffset = 0;

        // The do-while tests the starting block at least once, even when maxY already lies below
        // the lower bound.
        do {
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);

            // Ground means the block below passes m_60783_ for Direction.UP; the strike then
            // stands on the current block, raised by its shape top if it has one.
            if (belowState.m_60783_(level, below, Direction.UP)) {
                // Ground found

                if (!level.m_46859_(pos)) {
                    VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
                    if (!shape.m_83281_()) {
                        yOffset = shape.m_83297_(Direction.Axis.Y);
                    }
                }

                foundGround = true;
                break;
            }

            // No ground yet: step one block down and test again.
            pos = pos.m_7495_();

        } while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);

        if (!foundGround) return;

        // finalY is the block y plus the shape top, or just the block y when yOffset stayed 0.
        double finalY = pos.m_123342_() + yOffset;

        level.m_7967_(
                new AnnihilationFlameStrike(
                        level,
                        x,
                        finalY,
                        z,
                        rotation,
                        delay,
                        caster,
                        lifeTicks,
                        damage
                )
        );

        // The ring and the particle use finalY, so the visuals match the strike's position; the
        // ring scale is 30 here and 25 for nuke strikes.
        level.m_8767_(
                new Circle.RingData(
                        0,
                        (float) Math.PI / 2,
                        30,
                        0,
                        1,
                        0,
                        1,
                        30,
                        false,
                        Circle.EnumRingBehavior.GROW_THEN_SHRINK
                ),
                x,
                finalY,
                z,
                1,
                0, 0, 0, 0
        );
        level.m_8767_(
                particle,
                x,
                finalY,
                z,
                1, 0, 0, 0, 0
        );
    }

    /**
     * Same ground search as spawnFlameStrike. It places an AnnihilationGroundNukeStrikeEntity and
     * a ring of scale 25, without the extra particle.
     */
    public static void spawnNukeStrike(ServerLevel level, LivingEntity caster, double x, double z, double minY, double maxY, float rotation, int delay, int lifeTicks, float damage) {

        BlockPos pos = BlockPos.m_274561_(x, maxY, z);

        boolean foundGround = false;
        double yOffset = 0;


        do {
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);

            if (belowState.m_60783_(level, below, Direction.UP)) {
                // Ground found

                if (!level.m_46859_(pos)) {
                    VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
                    if (!shape.m_83281_()) {
                        yOffset = shape.m_83297_(Direction.Axis.Y);
                    }
                }

                foundGround = true;
                break;
            }

            pos = pos.m_7495_();

        } while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);

        if (!foundGround) return;

        double finalY = pos.m_123342_() + yOffset;

        level.m_7967_(
                new AnnihilationGroundNukeStrikeEntity(

                        level,
                        x,
                        finalY,
                        z,
                        rotation,
                        delay,
                        caster,
                        lifeTicks,
                        damage
                )
        );

        level.m_8767_(

                new Circle.RingData(
                        0,
                        (float) Math.PI / 2,
                        30,
                        0,
                        1,
                        0,
                        1,
                        25,
                        false,
                        Circle.EnumRingBehavior.GROW_THEN_SHRINK
                ),
                x,
                finalY,
                z,
                1,
                0, 0, 0, 0
        );
    }

    /**
     * Fires count plasma orbs spread by angleStep around the caster's yaw, using the same offset
     * formula as shootAnnihilationGeysers; count 12 and step 30 cover the whole circle. Orbs start
     * 0.25 above the caster.
     */
    public static void shootPlasmaFan(ServerLevel level, LivingEntity caster, int count, float angleStep, float damage, float turnStrength, float life) {

        float baseYaw = caster.m_146908_();

        for (int i = 0; i < count; i++) {

            float angle = baseYaw + (i - count / 2.0f) * angleStep;
            float rad = (float) Math.toRadians(angle);

            double dx = -Math.sin(rad);
            double dz = Math.cos(rad);

            PlasmaOrbEntity orb = new PlasmaOrbEntity(
                    caster,
                    dx,
                    0,
                    dz,
                    level,
                    damage,
                    angle,
                    life
            );
            // The turn side is always left here, unlike sword_dda's random choice.
            orb.setTurnLeft(true);

            orb.setTurnStrength(turnStrength);

            orb.m_6034_(caster.m_20185_(), caster.m_20186_() + 0.25, caster.m_20189_());
            level.m_7967_(orb);
        }
    }

    /**
     * Same column search as createAnnihilationPortal, written as a while loop with break. The
     * clone stands on the found block with the given rotation, delay and damage, and receives its
     * destination as floats.
     */
    public static void spawnObliteratorClone(LivingEntity caster,double x, double z, double minY, double maxY,
                                              float rotation, int delay, float damage, float destX, float destY, float destZ) {

        Level level = caster.m_9236_();
        BlockPos blockPos = BlockPos.m_274561_(x, maxY, z);
        boolean found = false;
        double yOffset = 0;

        // If maxY floors below floor(minY) - 1, the loop body never runs and nothing spawns.
        while (blockPos.m_123342_() >= Mth.m_14107_(minY) - 1) {
            BlockPos below = blockPos.m_7495_();
            BlockState stateBelow = level.m_8055_(below);

            if (!stateBelow.m_60783_(level, below, Direction.UP)) {
                blockPos = blockPos.m_7495_();
                continue;
            }

            BlockState state = level.m_8055_(blockPos);

            if (!level.m_46859_(blockPos)) {
                VoxelShape shape = state.m_60812_(level, blockPos);
                if (!shape.m_83281_()) {
                    yOffset = shape.m_83297_(Direction.Axis.Y);
                }
            }
            found = true;
            break;
        }

        if (found && !level.f_46443_) {
            level.m_7967_(new TheObliteratorCloneEntity(level,x,blockPos.m_123342_() + yOffset,z,rotation,delay,caster,damage,destX,destY,destZ));
        }
    }

    /**
     * Same ground search as spawnObliteratorClone, but it spawns
     * TheObliteratorCloneWithArmsEntity. The double destination is narrowed to float, and anim and
     * life pass straight through.
     */
    public static void spawnArmedClones(LivingEntity caster,double x, double z, double minY, double maxY,
                                             float rotation, int delay, float damage, double destX, double destY, double destZ, int anim, int life

    ) {

        Level level = caster.m_9236_();
        BlockPos blockPos = BlockPos.m_274561_(x, maxY, z);
        boolean found = false;
        double yOffset = 0;

        while (blockPos.m_123342_() >= Mth.m_14107_(minY) - 1) {
            BlockPos below = blockPos.m_7495_();
            BlockState stateBelow = level.m_8055_(below);

            if (!stateBelow.m_60783_(level, below, Direction.UP)) {
                blockPos = blockPos.m_7495_();
                continue;
            }

            BlockState state = level.m_8055_(blockPos);

            if (!level.m_46859_(blockPos)) {
                VoxelShape shape = state.m_60812_(level, blockPos);
                if (!shape.m_83281_()) {
                    yOffset = shape.m_83297_(Direction.Axis.Y);
                }
            }
            found = true;
            break;
        }

        if (found && !level.f_46443_) {

            level.m_7967_(new TheObliteratorCloneWithArmsEntity(level,x,blockPos.m_123342_() + yOffset,z,rotation,delay,caster,damage,(float) destX,(float) destY,(float) destZ,anim,life));
        }
    }

    /**
     * Ring particle just above the caster's feet, offset forward blocks ahead and sideways blocks to
     * the side using the angle in f_20883_. The shown calls use 0.1 forward and 0.2 sideways.
     * duration, r, g, b, a and scale pass straight into the ring data.
     */
    private static void MakeRingParticle(ServerLevel serverLevel, LivingEntity player, float forward, float sideways, int duration, float r, float g, float b, float a, float scale) {
        // Yaw is read from f_20883_, not from m_146908_ as in the other helpers.
        float yaw = player.f_20883_;
        // theta is yaw + 90 degrees. forward moves along (cos theta, sin theta) and sideways along
        // (cos yaw, sin yaw), 90 degrees apart. With yaw 0, forward 0.1 and sideways 0.2, the ring
        // lands at x + 0.2 and z + 0.1.
        double theta = Math.toRadians(yaw) + Math.PI / 2.0;

        double vecX = Math.cos(theta);
        double vecZ = Math.sin(theta);

        float cosYaw = Mth.m_14089_(yaw * 0.017453292F);
        float sinYaw = Mth.m_14031_(yaw * 0.017453292F);

        double x = player.m_20185_() + forward * vecX + cosYaw * sideways;
        // 0.02 above the feet, so the ring sits just over the standing height.
        double y = player.m_20186_() + 0.02f;
        double z = player.m_20189_() + forward * vecZ + sinYaw * sideways;

        serverLevel.m_8767_(
                new Circle.RingData(
                        0,
                        (float) Math.PI / 2,
                        duration,
                        r, g, b, a,
                        scale,
                        false,
                        Circle.EnumRingBehavior.GROW
                ),
                x,
                y,
                z,
                1,
                0, 0, 0, 0
        );
    }

    /**
     * Emits a hollow cube of direction samples from one point, forward blocks ahead at height above
     * the feet. It does nothing when f_19797_ is odd.
     */
    private static void SphereParticle(ServerLevel level, LivingEntity entity, float height, float forward, float size) {
        if (entity.f_19797_ % 2 != 0) return;

        double baseX = entity.m_20185_();
        double spawnY = entity.m_20186_() + height;
        double baseZ = entity.m_20189_();

        // Same yaw + 90 degree heading as MakeRingParticle, also read from f_20883_.
        double theta = Math.toRadians(entity.f_20883_) + Math.PI / 2.0;
        double vecX = Math.cos(theta);
        double vecZ = Math.sin(theta);

        double spawnX = baseX + forward * vecX;
        double spawnZ = baseZ + forward * vecZ;

        // The loops walk a grid 2 * size + 1 wide, which is 9 per axis with size 4. The skip below
        // keeps only the cube surface: 9³ - 7³ = 386 particles per call, all from the same spawn
        // point.
        for (float i = -size; i <= size; i += 1.0F) {
            for (float j = -size; j <= size; j += 1.0F) {
                for (float k = -size; k <= size; k += 1.0F) {

                    // Each grid offset gets a jitter of (random - random) * 0.5, at most 0.5
                    // either way.
                    double offsetX = j + (level.f_46441_.m_188500_() - level.f_46441_.m_188500_()) * 0.5;
                    double offsetY = i + (level.f_46441_.m_188500_() - level.f_46441_.m_188500_()) * 0.5;
                    double offsetZ = k + (level.f_46441_.m_188500_() - level.f_46441_.m_188500_()) * 0.5;

                    // length is twice the offset's magnitude plus a small m_188583_ * 0.05 term,
                    // so offset / length has a magnitude near 0.5. For offset (4, 0, 0) without
                    // the random term, length is 8 and the velocity is (0.5, 0, 0).
                    double length = Math.sqrt(
                            offsetX * offsetX +
                                    offsetY * offsetY +
                                    offsetZ * offsetZ
                    ) / 0.5 + level.f_46441_.m_188583_() * 0.05;

                    level.m_8767_(
                            ModParticles.SMALL_ANNIHILATION_FLAME.get(),
                            spawnX, spawnY, spawnZ,
                            1,
                            offsetX / length,
                            offsetY / length,
                            offsetZ / length,
                            0.2
                    );

                    // Interior rows only emit on the two outer k faces, leaving the sphere hollow
                    if (i != -size && i != size && j != -size && j != size) {
                        // k jumps by size * 2 - 1, which is 7 for size 4. After -4 it moves to 3,
                        // the loop step makes it 4, and the next jump ends the loop.
                        k += size * 2.0F - 1.0F;
                    }
                }
            }
        }
    }



    /**
     * Lays twelve portals on the two diagonals through the caster: four normalized directions with
     * three portals each, at 3.25, 6.5 and 9.75 blocks. Returns at once outside a ServerLevel.
     */
    public static void UltimatePortalAttack(LivingEntity caster, double x, double z, double minY, double maxY, int delay, int life, float scale, float damage) {
        if (!(caster.m_9236_() instanceof ServerLevel level)) return;
        Vec3 center = caster.m_20182_();
        double spacing = 3.25D;
        int perSide = 3;

        // (±1.25, 0, ±1.25) normalizes to about (±0.707, 0, ±0.707), so the first portal sits
        // about 2.30 blocks out on both x and z.
        Vec3[] directions = new Vec3[]{
                new Vec3(1.25D, 0, 1.25D).m_82541_(),
                new Vec3(-1.25D, 0, -1.25D).m_82541_(),
                new Vec3(1.25D, 0, -1.25D).m_82541_(),
                new Vec3(-1.25D, 0, 1.25D).m_82541_()
        };

        for (Vec3 dir : directions) {
            for (int i = 1; i <= perSide; i++) {
                Vec3 offset = dir.m_82490_(i * spacing);

                double spawnX = center.f_82479_ + offset.f_82479_;
                double spawnZ = center.f_82481_ + offset.f_82481_;

                // The caller's minY and maxY bound each portal's ground search, and delay goes
                // into createAnnihilationPortal's warmup slot.
                createAnnihilationPortal(caster, spawnX, spawnZ, minY, maxY, life, delay, scale,damage);
            }
        }
    }

    /**
     * Eight rings of nuke strikes around the caster's position. Ring r has radius r * 2.25, up to
     * 18, and 6 + r points, so 7 through 14 points and 84 strikes in all.
     */
    public static void UltimateNukeStrikes(ServerLevel level, LivingEntity caster,double x, double z, double minY, double maxY, float rotation, int delay, int life, float damage) {

        Vec3 center = caster.m_20182_();

        int rings = 8;
        double ringSpacing = 2.25D;

        for (int r = 1; r <= rings; r++) {

            double radius = r * ringSpacing;

            int points = 6 + r;

            // Outer rings start later: ringDelay = delay + 3r, so with delay 0 the rings get
            // delays 3, 6, and so on up to 24.
            int ringDelay = delay + r * 3;

            for (int i = 0; i < points; i++) {

                double angle = 2.0 * Math.PI * i / points;

                double spawnX = center.f_82479_ + Math.cos(angle) * radius;
                double spawnZ = center.f_82481_ + Math.sin(angle) * radius;

                // Each strike's rotation is its own ring angle in radians.
                spawnNukeStrike(level, caster,spawnX, spawnZ, minY, maxY, (float) angle, ringDelay, life, damage);


            }
        }
    }
}
