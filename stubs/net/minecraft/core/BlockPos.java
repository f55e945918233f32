// Stand-in for Minecraft's BlockPos: a block's integer position; equal positions are equal.
package net.minecraft.core;

import net.minecraft.util.Mth;

public record BlockPos(int x, int y, int z) {
    /** containing(x, y, z): the block that holds the point. */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    /** below() */
    public BlockPos m_7495_() {
        return new BlockPos(x, y - 1, z);
    }

    /** getY() */
    public int m_123342_() {
        return y;
    }
}
