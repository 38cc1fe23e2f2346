// Stand-in for the game's RenderType: only what the mod uses.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/** How a texture is drawn: its name says it. */
public record RenderType(String name, Identifier texture) {}
