// Stand-in for the game's ServerPlayer: only what the mod uses.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /**
     * Starts at 0 and changes only through setPermissionLevel; the game reads a player's level
     * from the server's operator list.
     */
    private int permissionLevel;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        snapTo(Vec3.atBottomCenterOf(level.getRespawnData().pos()));
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public void setPermissionLevel(int level) { permissionLevel = level; }

    @Override
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, level(), position(), this, permissionLevel, false);
    }
}
