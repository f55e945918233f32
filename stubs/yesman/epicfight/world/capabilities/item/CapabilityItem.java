// Stand-in for Epic Fight's CapabilityItem.
package yesman.epicfight.world.capabilities.item;

public class CapabilityItem {
}
