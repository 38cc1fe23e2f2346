// Stand-in for the game's SoundEvent: only what the mod uses.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
    @Override public String toString() { return location.toString(); }
}
