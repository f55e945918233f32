// Stand-in for Minecraft's Attribute: its id and default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id, double defaultValue) {
}
