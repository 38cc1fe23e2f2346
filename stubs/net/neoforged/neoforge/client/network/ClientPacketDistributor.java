// Stand-in for NeoForge's ClientPacketDistributor: only what the mod uses.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {}

    /** To the server player this client is joined to. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        var player = Minecraft.getInstance().getConnection();
        if (player == null) return;
        // The payload is handled at once in this process, while NeoForge sends it over the
        // network.
        PayloadRegistrar.deliver(false, payload, player);
        for (CustomPacketPayload p : payloads) PayloadRegistrar.deliver(false, p, player);
    }
}
