// Stand-in for NeoForge's IModBusEvent: only what the mod uses.
package net.neoforged.fml.event;

/** Marks the events posted on a mod's own bus. */
public interface IModBusEvent {}
