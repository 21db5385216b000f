/*
 * Client-only subscriber on the MOD bus that registers LEVEL_HUD below the vanilla hotbar. Each
 * time the overlay renders, it reads the local player's level capability, copies level, xp,
 * required xp and block rate into static fields, and draws them as three text rows near the
 * bottom-left corner. Nothing is drawn while there is no player or the capability is absent.
 */
package com.example.levelmod.client;

import com.example.levelmod.capability.PlayerLevelProvider;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "levelmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LevelHudOverlay {

    /**
     * Defaults match a new PlayerLevel; the four fields are rewritten from the capability just
     * before each frame draws them.
     */
    private static int cachedLevel = 1;
    private static int cachedXp = 0;
    private static int cachedRequiredXp = 100;
    private static float cachedBlockRate = 0f;



    public static final IGuiOverlay LEVEL_HUD = (gui, guiGraphics, partialTicks, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        // The overlay draws nothing while mc.f_91074_ is null.
        if (mc.f_91074_ == null) return;

        mc.f_91074_.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            cachedLevel = level.getLevel();
            cachedXp = level.getXp();
            cachedRequiredXp = level.getRequiredXp();
            cachedBlockRate = level.getBlockRate();

            int x = 10;
            // The rows sit 12 pixels apart, so with a screen height of 240 they are drawn at y =
            // 190, 202 and 214.
            int y = screenHeight - 50;

            guiGraphics.m_280488_(mc.f_91062_, "Lv. " + cachedLevel, x, y, 0xFFFFFF);
            guiGraphics.m_280488_(mc.f_91062_, "XP: " + cachedXp + " / " + cachedRequiredXp, x, y + 12, 0xB4B4B4);
            // The rate is shown as a percentage with one decimal, so 0.2 is drawn as "20.0%".
            guiGraphics.m_280488_(mc.f_91062_, "Block: " + String.format("%.1f", cachedBlockRate * 100) + "%", x, y + 24, 0x00FF00);
        });
    };

    @SubscribeEvent
    public static void registerGui(RegisterGuiOverlaysEvent event) {
        // Registering below the hotbar's id orders this overlay before the hotbar in the overlay
        // stack.
        event.registerBelow(VanillaGuiOverlay.HOTBAR.id(), "level_hud", LEVEL_HUD);
    }
}
