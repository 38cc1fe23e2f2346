// Stand-in for the game's LightningBolt: only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** A bolt where it is put; it strikes nothing by itself here. */
public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }

    public boolean isVisualOnly() { return visualOnly; }

    public void setCause(ServerPlayer cause) { this.cause = cause; }

    public ServerPlayer getCause() { return cause; }
}
