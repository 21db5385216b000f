// Stand-in for the game's renderer: it keeps what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280488_(Object font, String text, int x, int y, int color) {
        drawn.add(String.format("%s at %d,%d #%06X", text, x, y, color));
    }
}
