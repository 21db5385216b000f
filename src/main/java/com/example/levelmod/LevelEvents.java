package com.example.levelmod;

import com.example.levelmod.capability.PlayerLevelProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Capability data lives here and in the entity's persistent data under TAG, so both save paths
 * stay in step.
 */
@Mod.EventBusSubscriber(modid = "levelmod")
public class LevelEvents {
    private static final String TAG = "levelmod_level_data";

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Every Player entity gets its own provider, so each player starts at the PlayerLevel
        // defaults until loaded or cloned.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("levelmod", "player_level"), new PlayerLevelProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player clone = event.getEntity();

        // The new entity starts from defaults, so without this copy a respawned player would drop
        // back to level 1. Nothing is copied if either side lacks the capability.
        // A dead original's capabilities are invalidated, so they are revived for the copy.
        original.reviveCaps();
        original.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(oldData -> {
            clone.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(newData -> {
                newData.copyFrom(oldData);
            });
        });
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLoad(PlayerEvent.LoadFromFile event) {
        Player player = event.getEntity();
        CompoundTag data = player.getPersistentData();
        // Without a saved TAG entry the capability keeps whatever it already holds.
        if (!data.m_128425_(TAG, 10)) return;

        CompoundTag levelTag = data.m_128469_(TAG);
        player.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            // TAG lags the capability's own NBT by a save, so it only fills one at the defaults.
            if (level.getLevel() != 1 || level.getXp() != 0) return;
            // Key names must match those written in onPlayerSave and PlayerLevelProvider.
            level.setLevel(levelTag.m_128451_("level"));
            level.setXp(levelTag.m_128451_("xp"));
            level.setRequiredXp(levelTag.m_128451_("requiredXp"));
        });
    }

    @SubscribeEvent
    public static void onPlayerSave(PlayerEvent.SaveToFile event) {
        Player player = event.getEntity();

        // 包含 capability 里的数据也一起存
        player.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
            // Rewritten in full on every save, so stale keys under TAG never survive.
            CompoundTag data = player.getPersistentData();
            CompoundTag levelTag = new CompoundTag();
            levelTag.m_128405_("level", level.getLevel());
            levelTag.m_128405_("xp", level.getXp());
            levelTag.m_128405_("requiredXp", level.getRequiredXp());
            data.m_128365_(TAG, levelTag);
        });
    }


}
