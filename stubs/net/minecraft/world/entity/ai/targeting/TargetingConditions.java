// Stand-in for Minecraft's TargetingConditions: only the default conditions (alive, not the searcher), applied by the level.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
    /** DEFAULT */
    public static final TargetingConditions f_26872_ = new TargetingConditions();
}
