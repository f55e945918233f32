// Stand-in for Epic Fight's ValueModifier.
package yesman.epicfight.api.utils.math;

public record ValueModifier(float factor) {
    public static ValueModifier multiplier(float factor) {
        return new ValueModifier(factor);
    }
}
