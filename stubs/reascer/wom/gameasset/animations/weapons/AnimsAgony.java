// Stand-in for WOM's AnimsAgony: named animations only.
package reascer.wom.gameasset.animations.weapons;

public enum AnimsAgony {
    AGONY_AUTO_2
}
