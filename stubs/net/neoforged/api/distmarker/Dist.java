// Stand-in for NeoForge's Dist: only what the mod uses.
package net.neoforged.api.distmarker;

/**
 * Unlike NeoForge's Dist, this has no isClient or isDedicatedServer methods.
 */
public enum Dist { CLIENT, DEDICATED_SERVER }
