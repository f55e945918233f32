// Stand-in for Minecraft's Level: blocks (air where none is set), and the entities, sounds and commands added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<String> commands = new ArrayList<>();
    public final RandomSource f_46441_;
    public final boolean f_46443_;

    public Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** getBlockState(pos) */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    /** isEmptyBlock(pos) */
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos) == BlockState.AIR;
    }

    /** addFreshEntity(entity) */
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /** playSound(except, x, y, z, sound, source, volume, pitch) */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /** getNearbyEntities(type, conditions, searcher, box): living entities of the type in the box, alive, other than the searcher. */
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity searcher, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity != searcher && entity.m_6084_() && box.contains(entity.m_20182_())) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
