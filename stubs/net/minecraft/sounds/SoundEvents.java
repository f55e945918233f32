// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11852_ = new SoundEvent("minecraft:f_11852_");
}
