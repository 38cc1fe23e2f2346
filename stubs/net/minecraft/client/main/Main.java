// Stand-in for the game's Main: only what the mod uses.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** The game's part, no more: loads the mods, starts a server and a client, logs one operator in and
 *  runs each line of standard input as that player's chat command. */
public final class Main {
    private Main() {}

    /**
     * Ignores args and opens no window, unlike the game's Main, which parses launch options and
     * starts the full client.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.load(Dist.CLIENT);
        for (String mod : ModLoader.MODS) {
            System.out.println("Mod " + mod + " cargado: "
                    + count(BuiltInRegistries.ENTITY_TYPE.keySet(), mod) + " tipos de entidad, "
                    + count(BuiltInRegistries.BLOCK.keySet(), mod) + " bloques, "
                    + count(BuiltInRegistries.ITEM.keySet(), mod) + " objetos, "
                    + count(BuiltInRegistries.CREATIVE_MODE_TAB.keySet(), mod) + " pestañas");
        }
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld(), "Jugador");
        server.getPlayerList().op(player);
        server.getPlayerList().placeNewPlayer(player);
        Minecraft.getInstance().connect(player);
        report(player, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            int told = player.getSystemMessages().size();
            System.out.println("> " + line);
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            report(player, told);
        }
    }

    private static long count(Iterable<net.minecraft.resources.Identifier> ids, String namespace) {
        long n = 0;
        for (var id : ids) if (id.getNamespace().equals(namespace)) n++;
        return n;
    }

    private static void report(ServerPlayer player, int from) {
        List<Component> told = player.getSystemMessages();
        for (Component c : told.subList(from, told.size())) System.out.println("  [chat] " + c.getString());
        System.out.printf("  %s %.2f %.2f %.2f%n", player.level().dimension().identifier(),
                player.getX(), player.getY(), player.getZ());
    }
}
