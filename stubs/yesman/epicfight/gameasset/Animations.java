// Stand-in for Epic Fight's Animations: named animations only.
package yesman.epicfight.gameasset;

public enum Animations {
    GREATSWORD_AUTO1, ENDERMAN_KICK2, GREATSWORD_DASH, SWORD_DUAL_DASH, SWORD_AUTO2, DAGGER_DUAL_AUTO2
}
