// Stand-in for NeoForge's PayloadRegistrar: only what the mod uses.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Keeps each payload's type, codec and handler, for one direction each. */
public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, Entry<?>> TO_CLIENT = new HashMap<>();
    private static final Map<CustomPacketPayload.Type<?>, Entry<?>> TO_SERVER = new HashMap<>();

    private final String version;

    /**
     * The version is stored but never compared, while NeoForge checks it against the other side
     * when connecting.
     */
    public PayloadRegistrar(String version) { this.version = version; }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A second registration of the same type replaces the first here, while NeoForge rejects
        // duplicates.
        TO_CLIENT.put(type, new Entry<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new Entry<>(codec, handler));
        return this;
    }

    public static boolean isRegistered(CustomPacketPayload.Type<?> type) {
        return TO_CLIENT.containsKey(type) || TO_SERVER.containsKey(type);
    }

    /** Writes the payload with its codec, reads it back on the other side and hands it to its handler. */
    public static void deliver(boolean toClient, CustomPacketPayload payload, Player receiver) {
        Entry<?> entry = (toClient ? TO_CLIENT : TO_SERVER).get(payload.type());
        if (entry == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        entry.deliver(payload, receiver);
    }

    private record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                        IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(CustomPacketPayload payload, Player receiver) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            codec.encode(buf, (T) payload);
            T read = codec.decode(buf);
            if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.type().id() + " left bytes unread");
            handler.handle(read, () -> receiver);
        }
    }
}
