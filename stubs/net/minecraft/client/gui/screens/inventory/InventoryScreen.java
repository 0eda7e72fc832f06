// Stand-in for Minecraft's inventory screen; init() is public for the stand-in game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class InventoryScreen extends Screen {
    public void init() {
    }
}
