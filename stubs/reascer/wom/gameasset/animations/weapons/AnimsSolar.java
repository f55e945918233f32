// Stand-in for WOM's AnimsSolar: named animations only.
package reascer.wom.gameasset.animations.weapons;

public enum AnimsSolar {
    SOLAR_AUTO_1, SOLAR_AUTO_1_POLVORA, SOLAR_AUTO_3_POLVORA, SOLAR_AUTO_4, SOLAR_AUTO_4_POLVORA, SOLAR_HORNO,
    SOLAR_OBSCURIDAD_AUTO_4
}
