// Stand-in for Epic Fight's StunType.
package yesman.epicfight.world.damagesource;

public enum StunType {
    HOLD, LONG, FALL, NEUTRALIZE
}
