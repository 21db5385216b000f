/*
 * Carries three ints, level, xp and requiredXp, to the client and applies them there. encode and
 * decode must keep one field order, and handle copies the values into the local player's level
 * capability inside the queued work, then marks the packet handled.
 */
package com.example.levelmod.network;

import java.util.function.Supplier;

import com.example.levelmod.capability.PlayerLevelProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record LevelSyncPacket(int level, int xp, int requiredXp) {
    public static void encode(LevelSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.level);
        buf.writeInt(msg.xp);
        buf.writeInt(msg.requiredXp);
    }

    public static LevelSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the three reads follow encode's order; any
        // reorder on either side would silently swap fields, since all three are plain ints.
        return new LevelSyncPacket(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(LevelSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // A null client player drops the update.
            if (Minecraft.m_91087_().f_91074_ == null) return;
            Minecraft.m_91087_().f_91074_.getCapability(PlayerLevelProvider.PLAYER_LEVEL).ifPresent(level -> {
                level.setLevel(msg.level);
                level.setXp(msg.xp);
                level.setRequiredXp(msg.requiredXp);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
