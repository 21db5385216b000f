// Stand-in.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20.0);
    /**
     * Defaults to 1.0 here; the game's attack damage defaults to 2.0.
     */
    public static final Attribute f_22281_ = new Attribute("attack_damage", 1.0);
}
