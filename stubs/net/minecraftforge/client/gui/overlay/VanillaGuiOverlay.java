// Stand-in.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/**
 * Only HOTBAR here; the game lists every vanilla overlay.
 */
public enum VanillaGuiOverlay {
    HOTBAR;

    public ResourceLocation id() {
        return new ResourceLocation("minecraft", "hotbar");
    }
}
