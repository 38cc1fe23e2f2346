// Stand-in for NeoForge's PacketDistributor: only what the mod uses.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    /** To the client joined to this player, if any. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        // Only the local client's player is reached, while NeoForge sends over that player's own
        // connection.
        if (mc.getConnection() != player) return;
        PayloadRegistrar.deliver(true, payload, mc.player);
        for (CustomPacketPayload p : payloads) PayloadRegistrar.deliver(true, p, mc.player);
    }
}
