// Stand-in for the game's RegistryFriendlyByteBuf: only what the mod uses.
package net.minecraft.network;

/**
 * It carries no registry access here, unlike the game's RegistryFriendlyByteBuf.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {}
