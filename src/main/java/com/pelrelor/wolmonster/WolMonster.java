package com.pelrelor.wolmonster;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry class. Forge creates it when loading the mod; the skills and event handlers register themselves through
 * their subscriber annotations.
 */
@Mod("wolm")
public class WolMonster {
}
