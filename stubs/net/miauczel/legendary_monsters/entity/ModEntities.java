// Stand-in for Legendary Monsters' ModEntities: the registered entity types that the bombs are made with.
package net.miauczel.legendary_monsters.entity;

public enum ModEntities {
    SMALL_ANNIHILATION_BOMB_ENTITY, ANNIHILATION_BOMB_ENTITY;

    public ModEntities get() {
        return this;
    }
}
