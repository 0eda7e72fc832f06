// Stand-in for the Minecraft client: the player's inventory and its clicks.
package net.minecraft.client;

import java.util.Arrays;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Player player = new Player();
    public final GameMode gameMode = new GameMode();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // [--width N], then per main slot from 9: ID*COUNT, ID*COUNT*COMPONENTS or - (empty).
    public static void main(String[] args) {
        InventoryScreen screen = new InventoryScreen();
        int arg = 0;
        if (args.length > 1 && args[0].equals("--width")) {
            screen.width = Integer.parseInt(args[1]);
            arg = 2;
        }
        Menu menu = INSTANCE.player.inventoryMenu;
        for (int slot = 9; arg < args.length; arg++, slot++) {
            String[] parts = (args[arg] + "**").split("\\*", -1);
            menu.items[slot] = parts[1].isEmpty() ? ItemStack.EMPTY : new ItemStack(parts[0], Integer.parseInt(parts[1]), parts[2]);
        }
        screen.init();
        Button sort = (Button) screen.widgets.get(0);
        System.out.println(sort.message().text() + " at " + sort.x() + "," + sort.y());
        sort.onPress().onPress(sort);
        for (int slot = 9; slot <= 35; slot++) {
            System.out.println(menu.items[slot]);
        }
    }

    public static class Player {
        public final Menu inventoryMenu = new Menu(), containerMenu = inventoryMenu;
    }

    public static class Menu {
        public int containerId;
        public ItemStack carried = ItemStack.EMPTY;
        public final ItemStack[] items = new ItemStack[46];

        {
            Arrays.fill(items, ItemStack.EMPTY);
        }

        public ItemStack getCarried() {
            return carried;
        }

        public Slot getSlot(int index) {
            return () -> items[index];
        }
    }

    public interface Slot {
        ItemStack getItem();
    }

    public static class GameMode {
        public boolean isServerControlledInventory() {
            return false;
        }

        // A left click tops up a slot of the cursor's item and components, else exchanges the two.
        public void handleContainerInput(int containerId, int index, int button, ContainerInput input, Player player) {
            // containerId, button and input are ignored and the click is applied locally to
            // inventoryMenu; Minecraft uses them to pick the menu and click kind and sends the
            // click to the server.
            Menu menu = player.inventoryMenu;
            ItemStack held = menu.carried, stack = menu.items[index];
            if (ItemStack.isSameItemSameComponents(held, stack)) {
                int moved = Math.min(held.count(), stack.getMaxStackSize() - stack.count());
                menu.items[index] = new ItemStack(stack.item(), stack.count() + moved, stack.components());
                menu.carried = moved == held.count() ? ItemStack.EMPTY : new ItemStack(held.item(), held.count() - moved, held.components());
            } else {
                menu.carried = stack;
                menu.items[index] = held;
            }
        }
    }
}
