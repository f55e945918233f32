// Stand-in for Legendary Monsters' ModSounds.
package net.miauczel.legendary_monsters.sound;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

/**
 * A fixed SoundEvent, made here unregistered.
 */
public class ModSounds {
    public static final Supplier<SoundEvent> DIMENSIONAL_BOMB_EXPLODE_SMALL =
            Suppliers.ofInstance(new SoundEvent("legendary_monsters:dimensional_bomb_explode_small"));
}
