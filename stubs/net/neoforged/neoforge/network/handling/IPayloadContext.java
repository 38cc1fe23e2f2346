// Stand-in for NeoForge's IPayloadContext: only what the mod uses.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

/** The side a payload arrived on: its player. */
public interface IPayloadContext {
    Player player();
}
