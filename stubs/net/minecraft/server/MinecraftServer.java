// Stand-in for the game's MinecraftServer: only what the mod uses.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.CommandStorage;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** The overworld (spawn 0 64 0), the mod's dimensions once named, a scoreboard, command storage,
 *  commands and a player list. Starting it posts RegisterCommandsEvent and runs #minecraft:load. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final CommandStorage commandStorage = new CommandStorage();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
    private int nextMapId;

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new BlockPos(0, 64, 0)));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        for (String function : loadTag()) {
            commands.performPrefixedCommand(createCommandSourceStack(), "function " + function);
        }
    }

    /**
     * Reads each load.json on the classpath as a list of plain strings; the game's tags also take
     * #tag references, object entries with id and required, and replace.
     */
    private static List<String> loadTag() {
        List<String> functions = new ArrayList<>();
        try {
            var urls = MinecraftServer.class.getClassLoader().getResources("data/minecraft/tags/function/load.json");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonArray("values")) functions.add(e.getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad #minecraft:load tag", e);
        }
        return functions;
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    /** A level; a mod dimension is made the first time it is named, where its json exists. */
    public ServerLevel getLevel(ResourceKey<Level> key) {
        ServerLevel level = levels.get(key);
        if (level == null) {
            Identifier id = key.identifier();
            // The game creates every dimension when the server starts, so its getLevel never makes
            // a level and gives null for an unknown key.
            if (MinecraftServer.class.getResource("/data/" + id.getNamespace() + "/dimension/" + id.getPath() + ".json") == null) {
                return null;
            }
            level = new ServerLevel(this, key, new BlockPos(0, 64, 0));
            levels.put(key, level);
        }
        return level;
    }

    public Iterable<ServerLevel> getAllLevels() { return new ArrayList<>(levels.values()); }

    public Scoreboard getScoreboard() { return scoreboard; }

    public CommandStorage getCommandStorage() { return commandStorage; }

    public Commands getCommands() { return commands; }

    public PlayerList getPlayerList() { return playerList; }

    public HolderLookup.Provider registryAccess() { return registries; }

    public int nextMapId() { return nextMapId++; }

    /** The server console: permission level 4, at the overworld's spawn. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, overworld(), Vec3.atCenterOf(overworld().getRespawnData().pos()), null, 4, false);
    }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is ignored here; the game passes it down to each level's tick.
        for (ServerLevel level : getAllLevels()) level.tick();
    }
}
