// Stand-in for WOM's AnimsSatsujin: named animations only.
package reascer.wom.gameasset.animations.weapons;

public enum AnimsSatsujin {
    SATSUJIN_TSUKUYOMI
}
