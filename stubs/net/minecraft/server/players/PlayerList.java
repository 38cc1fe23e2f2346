// Stand-in for the game's PlayerList: only what the mod uses.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /** A player joins its level; PlayerLoggedInEvent follows. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Leaves the game: out of the list and its level. */
    public void remove(ServerPlayer player) {
        // No PlayerLoggedOutEvent is posted here, unlike NeoForge, which posts it when the game
        // removes a player.
        players.remove(player);
        player.level().removeEntity(player);
    }

    public List<ServerPlayer> getPlayers() { return players; }

    /** What /op gives: the server's operator level, 4. */
    public void op(ServerPlayer player) { player.setPermissionLevel(4); }
}
