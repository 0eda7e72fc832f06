// Stand-in for Minecraft's screen: size (854x480, GUI scale 2), widgets.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public class Screen {
    public int width = 427, height = 240;
    public final List<Object> widgets = new ArrayList<>();

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) {
        // Only stored here; Minecraft also registers the widget for rendering and input.
        widgets.add(widget);
        return widget;
    }
}
