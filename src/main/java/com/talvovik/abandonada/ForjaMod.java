package com.talvovik.abandonada;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/** Punto de entrada del mod Forja Abandonada. */
@Mod(ForjaMod.MODID)
public class ForjaMod {
    public static final String MODID = "forja";

    /**
     * NeoForge passes the mod bus here. Every register and listener must be attached before
     * registration begins.
     */
    public ForjaMod(IEventBus modBus) {
        // registros de entidades, bloques y objetos
        ForjaEntidades.ENTIDADES.register(modBus);
        ForjaBloques.BLOQUES.register(modBus);
        ForjaObjetos.OBJETOS.register(modBus);

        // canales de red
        modBus.addListener(ForjaRed::registrar);

        // pestañas creativas
        ForjaObjetos.PESTANAS.register(modBus);

        // atributos de las entidades propias
        modBus.addListener(ForjaEntidades::atributos);
    }
}
