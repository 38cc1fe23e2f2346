// Stand-in for the game's GuiGraphicsExtractor: only what the mod uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Records each text drawn, so a run can print the screen. */
public class GuiGraphicsExtractor {
    public final List<Text> texts = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y, color));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y, color));
    }

    public record Text(String text, int x, int y, int color) {}
}
