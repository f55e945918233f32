/*
 * Runs the mod's skills outside the game: the constructor creates the entry class, posts a
 * SkillBuildEvent to the subscriber classes by reflection, loads each skill's JSON parameters,
 * lays a floor and spawns a player and a target. main checks the command-line words and hands each
 * to input, which either performs a host action or presses a key on the slot's combo with the
 * given states held. After each input only what it added to the level is printed, found by
 * comparing list sizes before and after. Level, player and patch persist across inputs, and
 * respawn replaces player and patch.
 */
package com.pelrelor.wolmonster.example;

import com.google.gson.JsonParser;
import com.p1nero.invincible.skill.ComboBasicAttack;
import com.pelrelor.wolmonster.WolMonster;
import com.pelrelor.wolmonster.event.state.skill.ToxicusObliterationPlayerEvents;
import com.pelrelor.wolmonster.event.state.skill.ToxicusObliterationRestoreHandler;
import com.pelrelor.wolmonster.gameasset.comboskill.SkillTOblitCombo;
import com.pelrelor.wolmonster.skill.weapon_innate.ToxicusObliteration;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.miauczel.legendary_monsters.entity.AttackEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Does the host's part, as Minecraft with Forge and Epic Fight would, so that the add-on can be tried here: loads the
 * mod, builds its skills, sets up a level with a player and a target, and feeds the skill keys and host actions.
 */
public class Example {
    /**
     * A key must come last in a word, after any held states; main prints this text to standard
     * error and exits with status 2 when any word fails known.
     */
    private static final String USAGE = """
            usage: <sword|swordshield> <stack> <input>...
              keys: key1 key3 key4 key1_2 dodge, after the states held while pressing them, joined by +:
                    jump sprint left right up down (e.g. sprint+key1, down+dodge)
              host actions: unequip equip tick respawn sync tooltip""";
    private static final List<String> FORMS = List.of("sword", "swordshield");
    private static final List<String> KEYS = List.of("key1", "key3", "key4", "key1_2", "dodge");
    private static final List<String> STATES = List.of("jump", "sprint", "left", "right", "up", "down");
    private static final List<String> HOST_ACTIONS = List.of("unequip", "equip", "tick", "respawn", "sync", "tooltip");
    private static final String[] DEFAULT = {"sword", "3", "key1", "key1", "key1", "key1", "down+dodge", "key3", "unequip", "equip", "tick"};
    /** The mod's classes that Forge would find subscribers in. */
    private static final List<Class<?>> SUBSCRIBERS = List.of(
            SkillTOblitCombo.class, ToxicusObliterationPlayerEvents.class, ToxicusObliterationRestoreHandler.class);

    public final SkillBuildEvent build = new SkillBuildEvent();
    public final ServerLevel level = new ServerLevel(20L);
    public final LivingEntity target = new LivingEntity(level);
    public final Skill skill;
    /**
     * Not final because respawn replaces both; code reaching the skill slot goes through
     * container(), so it follows the current patch.
     */
    public ServerPlayer player;
    public ServerPlayerPatch patch;
    private final PrintStream out;

    /** A floor of full blocks with its top at y 64, a player at (0.5, 64, 0.5) facing +z and a target 6 blocks ahead. */
    public Example(String form, int stack, PrintStream out) {
        this.out = out;
        new WolMonster();
        // Posting must come before the parameter loading and the skill lookup below, since the
        // skills exist only once the subscribers have handled the build event.
        post(build);
        build.skills.forEach(Example::loadParameters);
        out.println("skills registered: " + String.join(", ", build.skills.keySet()));
        skill = build.skills.get("wolm:toxicus_obliteration_" + form);
        // x and z run from -32 to 32 inclusive, a 65 by 65 floor centred under the player.
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) level.setBlock(new BlockPos(x, 63, z), BlockState.FULL);
        }
        spawnPlayer();
        target.m_6034_(0.5, 64, 6.5);
        level.m_7967_(target);
        // spawnPlayer has already equipped the skill, so the stack is set on a container that
        // holds it.
        skill.setStackSynchronize(container(), stack);
    }

    /**
     * Reads this.patch on every call, so after respawn it returns the new player's weapon innate
     * slot.
     */
    public SkillContainer container() {
        return patch.getSkill(SkillSlots.WEAPON_INNATE);
    }

    /** Delivers the event to the subscribers that Forge registers for this mod: those under the entry class's mod id. */
    public static void post(Object event) {
        String modId = WolMonster.class.getAnnotation(Mod.class).value();
        for (Class<?> subscriber : SUBSCRIBERS) {
            // Subscribers whose annotation names another mod id receive nothing.
            if (!subscriber.getAnnotation(Mod.EventBusSubscriber.class).modid().equals(modId)) continue;
            for (Method method : subscriber.getMethods()) {
                // getMethods lists only public methods, and a handler is called when its first
                // parameter's type accepts the event, so one declared for a supertype gets it too.
                // Classes are visited in SUBSCRIBERS order. The null receiver in invoke means
                // handlers must be static.
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        // InvocationTargetException is a ReflectiveOperationException, so an
                        // exception thrown inside a handler also arrives wrapped here and stops
                        // the post at that handler.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** As Epic Fight does from the data packs: data/<namespace>/skill_parameters/<path>.json, when there is one. */
    private static void loadParameters(String name, Skill skill) {
        // For wolm:toxicus_obliteration_sword the classpath resource is
        // /data/wolm/skill_parameters/toxicus_obliteration_sword.json.
        InputStream file = Example.class.getResourceAsStream("/data/" + name.replace(":", "/skill_parameters/") + ".json");
        if (file == null) return;
        CompoundTag parameters = new CompoundTag();
        try (Reader reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> {
                String value = entry.getValue().getAsString();
                // Each value is read as a string first, so the file must be a flat object of
                // primitives. A value containing a dot, such as 2.5, is stored as a float and any
                // other, such as 3, as an int; one like 1e3 has no dot and makes parseInt throw.
                if (value.contains(".")) parameters.m_128350_(entry.getKey(), Float.parseFloat(value));
                else parameters.m_128405_(entry.getKey(), Integer.parseInt(value));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        skill.loadDatapackParameters(parameters);
    }

    /** Carries out one input and prints what it did; returns what a key press did, or null for a host action. */
    public ComboBasicAttack.Press input(String word) {
        // Sizes are taken before acting so that subList below reports only what this input added;
        // a list ending shorter than its recorded size would make subList throw.
        int entities = level.entities.size(), particles = level.particles.size(), sounds = level.sounds.size(), commands = level.commands.size();
        ComboBasicAttack.Press press = null;
        if (HOST_ACTIONS.contains(word)) out.println(word + ":");
        switch (word) {
            case "unequip" -> container().setSkill(null);
            case "equip" -> container().setSkill(skill);
            case "tick" -> tick();
            case "respawn" -> respawn();
            case "sync" -> ToxicusObliteration.syncToNBT(patch);
            case "tooltip" -> skill.getTooltipOnItem(null, null, patch).forEach(line -> out.println("  | " + line.getString()));
            // Any word that is not a host action is treated as a key press; main's known check
            // guarantees it is a key after zero or more states.
            default -> press = press(word);
        }
        // Three outcomes: an animation played; nothing played and a condition refused, named by
        // its class; or nothing played with no refuser, meaning no combo node answers the key.
        if (press != null && press.played() != null) {
            out.println(word + ": played " + press.played().animation);
        } else if (press != null) {
            out.println(word + ": nothing played, " + (press.refusedBy() == null ? "no node for the key" : press.refusedBy().getClass().getSimpleName() + " refused it"));
        }
        for (Entity entity : level.entities.subList(entities, level.entities.size())) {
            out.println("  + " + entity.getClass().getSimpleName() + " at " + entity.m_20182_()
                    + (entity instanceof AttackEntity attack ? " damage " + attack.damage : ""));
        }
        Map<String, Integer> counts = new TreeMap<>();
        // Particles are grouped by their type's text cut at the first [, summing each record's
        // count; the TreeMap prints groups alphabetically, so particle lines precede sound lines.
        level.particles.subList(particles, level.particles.size()).forEach(p -> counts.merge("particle " + String.valueOf(p.type()).replaceAll("\\[.*", ""), p.count(), Integer::sum));
        level.sounds.subList(sounds, level.sounds.size()).forEach(s -> counts.merge("sound " + s.location(), 1, Integer::sum));
        counts.forEach((name, count) -> out.println("  " + name + " x" + count));
        level.commands.subList(commands, level.commands.size()).forEach(command -> out.println("  /" + command));
        out.println("  player at " + player.m_20182_() + ", stack " + container().getStack() + ", resource " + container().getResource());
        if (press == null) out.println("  persistent data " + player.getPersistentData());
        return press;
    }

    private ComboBasicAttack.Press press(String word) {
        // The last part is the key and all earlier parts are states, e.g. down+dodge gives the
        // state down and the key dodge; a bare key gives no states.
        String[] parts = word.split("\\+");
        for (String state : Arrays.copyOf(parts, parts.length - 1)) {
            switch (state) {
                case "jump" -> player.onGround = false;
                case "sprint" -> player.sprinting = true;
                case "left" -> player.xxa = 1;
                case "right" -> player.xxa = -1;
                case "up" -> player.zza = 1;
                default -> player.zza = -1;
            }
        }
        // With no ComboBasicAttack in the slot, e.g. after unequip, an empty Press is returned and
        // reported as no node for the key.
        ComboBasicAttack.Press press = container().getSkill() instanceof ComboBasicAttack combo
                ? combo.press(container(), parts[parts.length - 1]) : new ComboBasicAttack.Press(null, null);
        // States are reset after every press so they hold for this press only; the next press
        // starts grounded, not sprinting, with xxa and zza at 0.
        player.onGround = true;
        player.sprinting = false;
        player.xxa = 0;
        player.zza = 0;
        return press;
    }

    /** One server tick of the player: the tick event's two phases around the player's own tick. */
    private void tick() {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.f_19797_++;
        container().update();
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** The player is copied as after death: a new player with the skill in its slot takes the old one's place. */
    private void respawn() {
        ServerPlayer old = player;
        level.entities.remove(old);
        spawnPlayer();
        // Clone is posted after spawnPlayer has equipped the new player, new player first and old
        // second, so handlers can copy data from the old one to the new one.
        post(new PlayerEvent.Clone(player, old));
    }

    private void spawnPlayer() {
        // The patch is created before the player joins the level, and the skill is equipped last
        // through container(), which by then reads this new patch.
        player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        player.setAttributeValue(Attributes.f_22281_, 10);
        patch = new ServerPlayerPatch(player);
        level.m_7967_(player);
        container().setSkill(skill);
    }

    private static boolean known(String word) {
        String[] parts = word.split("\\+");
        // && binds tighter than ||, so a word is known when it is a host action on its own, or a
        // known key after only known states: jump+tick is rejected, sprint+key1 accepted.
        return HOST_ACTIONS.contains(word) || KEYS.contains(parts[parts.length - 1])
                && Arrays.stream(parts, 0, parts.length - 1).allMatch(STATES::contains);
    }

    public static void main(String[] args) {
        String[] words = args.length == 0 ? DEFAULT : args;
        // \d+ admits no sign, so a negative stack fails here; a digit string too large for an int
        // passes here but makes parseInt throw below.
        if (words.length < 2 || !FORMS.contains(words[0]) || !words[1].matches("\\d+")
                || !Arrays.stream(words, 2, words.length).allMatch(Example::known)) {
            System.err.println(USAGE);
            System.exit(2);
        }
        Example example = new Example(words[0], Integer.parseInt(words[1]), System.out);
        for (int i = 2; i < words.length; i++) example.input(words[i]);
    }
}
