/*
 * Cancels a player's incoming damage at random, with a chance taken from the player's level
 * capability; a few damage-type strings always get through.
 */
package com.example.levelmod;

import com.example.levelmod.capability.PlayerLevelProvider;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "levelmod")
public class LevelDamageBlockEvents {

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        // Damage to anything that is not a player is left alone.
        if (!(event.getEntity() instanceof Player player)) return;

        // ❌ 统一绕过机制的伤害类型
        String damageType = event.getSource().m_19385_();
        // These early returns keep the listed damage types from ever being cancelled, whatever the
        // player's level.
        if (damageType.equals("outOfWorld") || damageType.equals("inVoid")) return;
        if (damageType.equals("magic")) return;
        if (damageType.equals("wither") || damageType.equals("dragonBreath")) return;

        player.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            float blockRate = level.getBlockRate();
            // Math.random() is in [0,1), so at level 1 (rate 0) nothing is cancelled, while at
            // level 41 (rate 0.2) about one hit in five is.
            if (Math.random() < blockRate) {
                event.setCanceled(true);
            }
        });
    }
}
