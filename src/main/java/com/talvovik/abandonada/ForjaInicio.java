package com.talvovik.abandonada;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** Entrega de un mapa hacia la Forja Abandonada.
 *  La primera vez que alguien entra al mundo, se le da un mapa que apunta a la
 *  última obra registrada o, si no la hay, a una posición elegida al azar cerca
 *  del spawn. Cada jugador recibe un solo mapa. */
@EventBusSubscriber(modid = ForjaMod.MODID)
public final class ForjaInicio {
    private ForjaInicio() {}

    private static final Identifier AUTO = Identifier.fromNamespaceAndPath("forja", "auto");
    private static final Identifier OBRA = Identifier.fromNamespaceAndPath("forja", "obra");

    /** Al entrar un jugador: prepara la posición automática si hace falta y le
     *  entrega el mapa si aún no lo tiene. */
    @SubscribeEvent
    public static void entrar(PlayerEvent.PlayerLoggedInEvent evento) {
        if (evento.getEntity() instanceof ServerPlayer jugador) {
            MinecraftServer srv = jugador.level().getServer();
            ServerLevel mundo = srv.overworld();

            // Si no hay obra ni posición automática guardada, se elige una a hasta
            // 1000 bloques del spawn y se lanza la función forja:auto_inicio.
            CompoundTag auto = srv.getCommandStorage().get(AUTO);
            // A missing "ultima" entry yields an empty tag, so "hay" is false and the automatic
            // position is used.
            CompoundTag existente = srv.getCommandStorage().get(OBRA).getCompoundOrEmpty("ultima");
            boolean hay = existente.contains("x");
            // The automatic position is chosen once and stored, so later logins reuse the same
            // spot. It is not chosen while a registered obra exists.
            if (!hay && !auto.contains("x")) {
                BlockPos spawn = mundo.getRespawnData().pos();
                // Each axis is offset by up to 1000 blocks either way. A spawn X of 100 gives an X
                // between -900 and 1100.
                auto.putInt("x", spawn.getX() + mundo.getRandom().nextIntBetweenInclusive(-1000, 1000));
                auto.putInt("z", spawn.getZ() + mundo.getRandom().nextIntBetweenInclusive(-1000, 1000));
                srv.getCommandStorage().set(AUTO, auto);
                // This runs as the server with output hidden, forced into the overworld.
                srv.getCommands().performPrefixedCommand(srv.createCommandSourceStack().withSuppressedOutput(),
                        "execute in minecraft:overworld run function forja:auto_inicio");
            }

            // Un mapa por jugador: el tag "forja_mapa" marca que ya se entregó.
            if (jugador.entityTags().contains("forja_mapa")) return;
            // Si la última obra está fuera del overworld, no se entrega mapa todavía.
            String dim = existente.getStringOr("dim", "");
            // An empty "dim" counts as the overworld. Returning before the tag is added lets a
            // later login hand out the map.
            if (hay && !dim.isEmpty() && !dim.equals("minecraft:overworld")) {
                return;
            }

            // The tag goes on before the map is built, so a full inventory still counts as a
            // delivery.
            jugador.addTag("forja_mapa");
            CompoundTag sitio = hay ? existente : auto;
            // Height is fixed at 64. Missing coordinates fall back to 0.
            BlockPos forja = new BlockPos(sitio.getIntOr("x", 0), 64, sitio.getIntOr("z", 0));
            // Escala 2, con seguimiento de posición ilimitado y una X roja en la Forja.
            ItemStack mapa = MapItem.create(mundo, forja.getX(), forja.getZ(), (byte) 2, true, true);
            MapItemSavedData.addTargetDecoration(mapa, forja, "forja", MapDecorationTypes.RED_X);
            mapa.set(DataComponents.CUSTOM_NAME,
                    Component.literal("Mapa a la Forja Abandonada"));
            // With no room in the inventory, the map is dropped at the player's feet.
            if (!jugador.getInventory().add(mapa)) jugador.drop(mapa, false);
        }
    }
}
