// Stand-in for Minecraft's BlockState: air, a full block, or a lower block of the given height.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    public static final BlockState AIR = new BlockState(0);
    public static final BlockState FULL = new BlockState(1);

    private final double height;

    public BlockState(double height) {
        this.height = height;
    }

    /** isFaceSturdy(level, pos, face): only a full block's faces are sturdy. */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) {
        return height >= 1;
    }

    /** getCollisionShape(level, pos) */
    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return new VoxelShape(height);
    }
}
