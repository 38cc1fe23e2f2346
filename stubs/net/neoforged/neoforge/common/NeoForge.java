// Stand-in for NeoForge's NeoForge: only what the mod uses.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    private NeoForge() {}

    /** The game's bus: everything that is not a mod-bus event. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
