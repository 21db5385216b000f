/*
 * Feeds experience into the player's PlayerLevel from two sources: ordinary XP changes and a flat
 * 25-point bonus for killing an entity. Both go through addXp, which may level the player up. On
 * the server each then sends a LevelSyncPacket to that player, carrying the level, xp and required
 * xp as they stand after the update, which keeps the client's copy of the capability current.
 */
package com.example.levelmod;

import com.example.levelmod.capability.PlayerLevelProvider;
import com.example.levelmod.network.LevelSyncPacket;
import com.example.levelmod.network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "levelmod")
public class LevelXPEvents {

    // 服务端事件：经验获取
    @SubscribeEvent
    public static void onXpChange(PlayerXpEvent.XpChange event) {
        Player player = event.getEntity();
        player.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            // addXp may raise the level several times, and the packet below is built afterwards,
            // so it carries the final values.
            level.addXp(event.getAmount());

            // 同步到客户端
            if (player instanceof ServerPlayer serverPlayer) {
                // Only a ServerPlayer has a connection to send to; any other Player instance just
                // updates its own copy.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new LevelSyncPacket(level.getLevel(), level.getXp(), level.getRequiredXp()));
            }

        });
    }



    // 服务端事件：首次击杀奖励
    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        // Only a death whose source's m_7639_ entity is a Player earns the bonus.
        Entity killer = event.getSource().m_7639_();
        if (!(killer instanceof Player player)) return;

        // The flag lives in the dead entity's persistent data, so each entity pays the bonus at
        // most once, even if this event fires again for it.
        if (event.getEntity().getPersistentData().m_128471_("levelmod_first_kill_bonus_awarded")) {
            return; // 已奖励过
        }

        // The flag is set before the capability lookup, so the entity counts as awarded even when
        // the killer has no level data.
        event.getEntity().getPersistentData().m_128379_("levelmod_first_kill_bonus_awarded", true);

        player.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            level.addXp(25);
            // 同步到客户端
            if (player instanceof ServerPlayer serverPlayer) {
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new LevelSyncPacket(level.getLevel(), level.getXp(), level.getRequiredXp()));
            }

        });
    }
}
