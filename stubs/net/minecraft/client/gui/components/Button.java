// Stand-in for Minecraft's button; the record is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public record Button(Component message, OnPress onPress, int x, int y, int width, int height)
        implements GuiEventListener, Renderable, NarratableEntry {
    /**
     * Minecraft's builder returns a Button.Builder; here it is already a Button with zero bounds.
     */
    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress, 0, 0, 0, 0);
    }

    public Button bounds(int x, int y, int width, int height) {
        return new Button(message, onPress, x, y, width, height);
    }

    public Button build() {
        return this;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
