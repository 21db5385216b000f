/*
 * At the end of every player tick, writes attribute values derived from the player's level
 * multipliers, so a change in level shows up on the next tick.
 */
package com.example.levelmod;

import com.example.levelmod.capability.PlayerLevelProvider;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "levelmod")
public class LevelTickHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, and this check makes the work run
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        player.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            // At level 11, for example, hp is 20.0 × 1.5 = 30.0 and atk is 1.0 × 1.2 = 1.2.
            double hp = 20.0 * level.getHpMultiplier();
            double atk = 1.0 * level.getAttackMultiplier();

            // Each value is only written when the player actually has that attribute instance.
            if (player.m_21051_(Attributes.f_22276_) != null) {
                player.m_21051_(Attributes.f_22276_).m_22100_(hp);

            }
            if (player.m_21051_(Attributes.f_22281_) != null) {
                player.m_21051_(Attributes.f_22281_).m_22100_(atk);
            }
        });
    }
}
