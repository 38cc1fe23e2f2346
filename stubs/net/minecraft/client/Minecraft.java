// Stand-in for the game's Minecraft: only what the mod uses.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

/** The client: its screen, its player and level, and the server player it is joined to. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen screen;
    public LocalPlayer player;
    public ClientLevel level;
    public final Font font = new Font();
    private ServerPlayer connection;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Joins the client to a server player: a client level of its dimension and a local player there. */
    public void connect(ServerPlayer serverPlayer) {
        connection = serverPlayer;
        level = new ClientLevel(serverPlayer.level().dimension());
        player = new LocalPlayer(level, serverPlayer.getName().getString());
        player.snapTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        level.addFreshEntity(player);
        screen = null;
    }

    public ServerPlayer getConnection() { return connection; }

    /** Opens a screen at a 480 x 270 GUI size, or closes it with null. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        // The old screen gets no removed call, and the size is fixed, unlike the game, which uses
        // the window's scaled size.
        if (screen != null) screen.init(this, 480, 270);
    }
}
