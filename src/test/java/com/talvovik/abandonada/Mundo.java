/*
 * Test fixture that loads the mod for the client side once when the class loads and owns one
 * server and its overworld. Tests use it to log players in through the player list and connect the
 * client to them, run commands as a player or as the console, spawn entities and load saved data
 * into them, and advance server ticks.
 */
package com.talvovik.abandonada;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** A world as the game makes it: the mod loaded with its client, a server, players logged in. */
final class Mundo {
    static {
        // Runs once, before any instance field below is built, so the mod is loaded before any
        // server exists.
        ModLoader.load(Dist.CLIENT);
    }

    final MinecraftServer server = new MinecraftServer();
    /**
     * Every helper that needs a level uses this overworld.
     */
    final ServerLevel nivel = server.overworld();

    /** A player logged in through the player list, with the client joined to it. */
    ServerPlayer entrar(String nombre) {
        ServerPlayer j = new ServerPlayer(server, nivel, nombre);
        server.getPlayerList().placeNewPlayer(j);
        // The client connects only after placeNewPlayer, so the server-side join has already run
        // by the time the client sees the player.
        Minecraft.getInstance().connect(j);
        return j;
    }

    int comando(ServerPlayer j, String linea) {
        // Returns the command's integer result; the command runs with the player as its source.
        return server.getCommands().performPrefixedCommand(j.createCommandSourceStack(), linea);
    }

    int consola(String linea) {
        return server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), linea);
    }

    static <T extends Entity> T crear(EntityType<T> tipo, Level nivel, double x, double y, double z) {
        // Uses the COMMAND spawn reason, as /summon does; snapTo places the entity before it is
        // added to the level.
        T e = tipo.create(nivel, EntitySpawnReason.COMMAND);
        e.snapTo(x, y, z);
        nivel.addFreshEntity(e);
        return e;
    }

    /** Saved data as /summon or /data merge give it. */
    static void cargar(Entity e, CompoundTag datos) {
        e.load(new ValueInput(datos));
    }

    void ticks(int n) {
        // The supplier always reports time left, so each call runs one full server tick.
        for (int i = 0; i < n; i++) server.tickServer(() -> true);
    }
}
