// Stand-in for WOM's AnimsRuine: named animations only.
package reascer.wom.gameasset.animations.weapons;

public enum AnimsRuine {
    RUINE_AUTO_1, RUINE_AUTO_2
}
