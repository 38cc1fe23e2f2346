package com.talvovik.abandonada;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Textos traducibles cuya clave sale del propio texto en español,
 * que sirve además de fallback.
 */
public final class Textos {
        private Textos() {}

        /**
         * La clave de un texto: "forja.t." + el hashCode() del español
         * en hexadecimal, siempre 8 dígitos (%08x).
         */
        public static String clave(String es) {
                // Negative hashes print as 8 hex digits of two's complement, e.g. -1 gives
                // "forja.t.ffffffff". Editing the Spanish text changes its key.
                return "forja.t." + String.format("%08x", es.hashCode());
        }

        /**
         * Un texto traducible: si no hay traducción para la clave,
         * se ve el español tal cual, nunca la clave.
         */
        public static MutableComponent t(String es) {
                // Missing translations show the Spanish text, never the key.
                return Component.translatableWithFallback(clave(es), es);
        }
}
