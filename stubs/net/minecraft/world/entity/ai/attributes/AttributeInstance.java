// Stand-in.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue();
    }

    /**
     * Only stores the value; the stub keeps no modifiers, so nothing else changes it.
     */
    public void m_22100_(double value) {
        baseValue = value;
    }

    public double getBaseValue() {
        return baseValue;
    }
}
