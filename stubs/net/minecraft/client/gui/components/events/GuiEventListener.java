// Stand-in for Minecraft's input listener type.
package net.minecraft.client.gui.components.events;

/**
 * Has no input handlers, unlike Minecraft's.
 */
public interface GuiEventListener {
}
