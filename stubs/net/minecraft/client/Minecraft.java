// Stand-in.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    /**
     * A string here, where the game holds a Font.
     */
    public final Object f_91062_ = "font";

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
