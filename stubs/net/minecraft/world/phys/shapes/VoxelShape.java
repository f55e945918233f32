// Stand-in for Minecraft's VoxelShape: a block-wide box from the block's bottom to the given height.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public class VoxelShape {
    private final double height;

    public VoxelShape(double height) {
        this.height = height;
    }

    /** isEmpty() */
    public boolean m_83281_() {
        return height <= 0;
    }

    /** max(axis) */
    public double m_83297_(Direction.Axis axis) {
        return axis == Direction.Axis.Y ? height : 1;
    }
}
