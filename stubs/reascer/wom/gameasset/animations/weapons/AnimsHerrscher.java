// Stand-in for WOM's AnimsHerrscher: named animations only.
package reascer.wom.gameasset.animations.weapons;

public enum AnimsHerrscher {
    HERRSCHER_BEFREIUNG, HERRSCHER_VERDAMMNIS, HERRSCHER_AUTO_3, GESETZ_AUTO_1, GESETZ_AUTO_2, GESETZ_WIDERSTAND
}
