// Stand-in for the game: plays one player from commands on standard input.
package net.minecraft.client.main;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public ServerPlayer player = new ServerPlayer();
    private final Map<String, LivingEntity> mobs = new HashMap<>();
    private CompoundTag saved;

    public Main() {
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
    }

    /**
     * Ignores args; the game's entry point parses launch arguments and starts the client.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        Main game = new Main();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(game.play(in.nextLine()));
        }
    }

    /**
     * A command interpreter with no counterpart in the game's Main; an unknown word is answered
     * with itself.
     */
    public String play(String command) {
        Scanner words = new Scanner(command);
        String said = words.next();
        switch (said) {
            case "xp" -> EVENT_BUS.post(new PlayerXpEvent.XpChange(player, words.nextInt()));
            case "kill" -> EVENT_BUS.post(new LivingDeathEvent(mobs.computeIfAbsent(words.next(), name -> new LivingEntity()),
                    new DamageSource("player", player)));
            case "hurt" -> said = player.hurt(new DamageSource(words.next(), null), words.nextFloat()) ? said : "blocked";
            case "tick" -> {
                for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                    EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
                }
                said = "max health " + player.m_21051_(Attributes.f_22276_).getBaseValue()
                        + ", attack damage " + player.m_21051_(Attributes.f_22281_).getBaseValue();
            }
            case "die" -> {
                player.invalidateCaps();
                ServerPlayer respawned = new ServerPlayer();
                EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
                player = respawned;
            }
            case "save" -> {
                EVENT_BUS.post(new PlayerEvent.SaveToFile(player));
                said = "saved " + (saved = player.save());
            }
            case "rejoin" -> {
                player = new ServerPlayer();
                if (saved != null) player.load(saved);
                EVENT_BUS.post(new PlayerEvent.LoadFromFile(player));
            }
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                ModLoader.OVERLAYS.values().forEach(overlay -> overlay.render(null, graphics, 0.0f, 320, 240));
                said = String.join("\n", graphics.drawn);
            }
        }
        return said;
    }
}
