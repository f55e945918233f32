// Stand-in for Minecraft's LivingEntity: body rotation, movement input, attributes and a random source.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private final RandomSource random = new RandomSource(0);
    public float f_20883_;
    /** Sideways input: positive while left is held, negative while right is held. */
    public float xxa;
    /** Forward input: positive while forward is held, negative while back is held. */
    public float zza;

    public LivingEntity(Level level) {
        super(level);
    }

    public void setAttributeValue(Attribute attribute, double value) {
        attributes.put(attribute, value);
    }

    /** getAttributeValue(attribute) */
    public double m_21133_(Attribute attribute) {
        return attributes.getOrDefault(attribute, attribute.defaultValue());
    }

    /** getRandom() */
    public RandomSource m_217043_() {
        return random;
    }
}
