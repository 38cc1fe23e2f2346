// Stand-in for the game's EntityDataSerializer: only what the mod uses.
package net.minecraft.network.syncher;

/**
 * It holds and writes nothing here, while the game's serializers encode values for the network.
 */
public final class EntityDataSerializer<T> {}
