// Stand-in for Minecraft's narrated widget type.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
