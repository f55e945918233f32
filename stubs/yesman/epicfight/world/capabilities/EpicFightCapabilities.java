// Stand-in for Epic Fight's EpicFightCapabilities: finds the patch attached to a player.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EpicFightCapabilities {
    /**
     * Patches are held in a static weak map here, not in Forge capabilities on the entity.
     */
    private static final Map<Player, PlayerPatch<?>> PLAYER_PATCHES = new WeakHashMap<>();

    public static void attach(PlayerPatch<?> patch) {
        PLAYER_PATCHES.put(patch.getOriginal(), patch);
    }

    public static PlayerPatch<?> getPlayerPatch(Player player) {
        return PLAYER_PATCHES.get(player);
    }
}
