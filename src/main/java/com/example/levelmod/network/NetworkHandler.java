/*
 * Creates the mod's Forge network channel and registers the level sync message on it.
 */
package com.example.levelmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept only a peer reporting exactly "1", so changing PROTOCOL_VERSION
     * rejects mismatched peers.
     */
    public static final SimpleChannel INSTANCE =
            NetworkRegistry.newSimpleChannel(new ResourceLocation("levelmod", "messages"),
                    () -> PROTOCOL_VERSION,
                    version -> PROTOCOL_VERSION.equals(version),
                    version -> PROTOCOL_VERSION.equals(version));

    private static int packetId = 0;

    public static void register() {
        // The post-increment gives this message id 0; ids must be assigned in the same order on
        // both sides.
        INSTANCE.registerMessage(packetId++, LevelSyncPacket.class,
                LevelSyncPacket::encode,
                LevelSyncPacket::decode,
                LevelSyncPacket::handle);
    }
}
