// Stand-in for WOM's WOMAnimations: named animations only.
package reascer.wom.gameasset;

public enum WOMAnimations {
    TORMENT_AIRSLAM, TORMENT_AUTO_3, TORMENT_AUTO_4, TORMENT_CHARGED_ATTACK_3,
    ENDERSTEP_LEFT, ENDERSTEP_RIGHT, ENDERSTEP_FORWARD, ENDERSTEP_BACKWARD
}
