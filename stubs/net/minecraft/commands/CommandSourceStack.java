// Stand-in for the game's CommandSourceStack: only what the mod uses.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command, where, in which level, at which permission level. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    private final Entity entity;
    private final int permission;
    private final boolean silent;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity,
                              int permission, boolean silent) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permission = permission;
        this.silent = silent;
    }

    public MinecraftServer getServer() { return server; }

    public ServerLevel getLevel() { return level; }

    public Vec3 getPosition() { return position; }

    public Entity getEntity() { return entity; }

    public boolean hasPermission(int level) { return permission >= level; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public CommandSourceStack withPermission(LevelBasedPermissionSet set) {
        return new CommandSourceStack(server, level, position, entity, set.level(), silent);
    }

    public CommandSourceStack withPosition(Vec3 pos) {
        return new CommandSourceStack(server, level, pos, entity, permission, silent);
    }

    public CommandSourceStack withLevel(ServerLevel target) {
        return new CommandSourceStack(server, target, position, entity, permission, silent);
    }

    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(server, level, position, entity, permission, true);
    }

    public void sendSuccess(Component message) {
        // Only an entity source gets the message here, so a console source gets nothing, and there
        // is no flag that also tells operators, as the game's sendSuccess has.
        if (!silent && entity != null) entity.sendSystemMessage(message);
    }

    public void sendFailure(Component message) {
        // The message is sent as given and only to an entity, while the game's sendFailure shows
        // it in red and also reaches a console source.
        if (!silent && entity != null) entity.sendSystemMessage(message);
    }
}
