// Stand-in for the game's Component: only what the mod uses.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The plain text, with its siblings. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    /** With no language files here, a translatable text shows its key. */
    static MutableComponent translatable(String key) { return new MutableComponent(null, key); }

    /** With no language files here, the fallback shows. */
    static MutableComponent translatableWithFallback(String key, String fallback) {
        return new MutableComponent(fallback, key);
    }
}
