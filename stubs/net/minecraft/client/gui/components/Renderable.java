// Stand-in for Minecraft's drawable widget type.
package net.minecraft.client.gui.components;

/**
 * Has no render method, unlike Minecraft's.
 */
public interface Renderable {
}
