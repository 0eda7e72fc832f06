/*
 * Sorts the player's 27 main inventory slots by sending simulated left-click pickups through the
 * client's game mode. sort checks that the plain inventory menu is open with an empty cursor, then
 * merges partial stacks of the same item and components. It then snapshots copies of every slot
 * and orders them with STACK_ORDER. Finally it walks the slots in order and swaps in the first
 * later slot whose stack matches exactly. Slots are read again through stackAt after each click,
 * because every click changes the menu's contents.
 */
package dk.priteren.inventorysort.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public final class InventorySorter {
    // Main inventory slots of the player inventory menu, hotbar excluded.
    private static final int FIRST_SLOT = 9;
    /**
     * Inclusive bound: 35 - 9 + 1 gives 27 slots.
     */
    private static final int LAST_SLOT = 35;
    /**
     * Empty stacks go last because false sorts before true. Equal ids are grouped by the
     * item-and-components hash, then larger counts come first: 64 stone, empty, 12 stone becomes
     * 64 stone, 12 stone, empty.
     */
    private static final Comparator<ItemStack> STACK_ORDER = Comparator
            .comparing(InventorySorter::isEmpty)
            .thenComparing(InventorySorter::itemId)
            .thenComparingInt(ItemStack::hashItemAndComponents)
            .thenComparing(Comparator.comparingInt(ItemStack::getCount).reversed());

    private InventorySorter() {
    }

    public static void sort(Minecraft client) {
        // Pickup clicks would combine with an item already on the cursor, so sorting only runs
        // with an empty cursor and the player's own menu open.
        if (client.player == null || client.gameMode == null || client.player.containerMenu != client.player.inventoryMenu
                || !client.player.inventoryMenu.getCarried().isEmpty() || client.gameMode.isServerControlledInventory()) {
            return;
        }

        // Merging first means the snapshot below already holds the compacted stacks.
        mergePartialStacks(client);

        List<ItemStack> desired = new ArrayList<>(LAST_SLOT - FIRST_SLOT + 1);
        for (int slot = FIRST_SLOT; slot <= LAST_SLOT; slot++) {
            // Copies keep the target order fixed while the clicks below change the live slots.
            desired.add(stackAt(client, slot).copy());
        }
        desired.sort(STACK_ORDER);

        for (int slot = FIRST_SLOT; slot <= LAST_SLOT; slot++) {
            ItemStack wanted = desired.get(slot - FIRST_SLOT);
            // Count is compared as well, so a slot holding the right item with a different count
            // is still replaced.
            if (sameStack(stackAt(client, slot), wanted)) {
                continue;
            }

            // Earlier slots are already placed, so the search starts after slot; -1 leaves the
            // slot unchanged.
            int source = findExactStack(client, wanted, slot + 1);
            if (source >= 0) {
                swapSlots(client, slot, source);
            }
        }
    }

    /**
     * For each non-full stack, pulls matching stacks from later slots into it until it reaches its
     * maximum size.
     */
    private static void mergePartialStacks(Minecraft client) {
        for (int target = FIRST_SLOT; target <= LAST_SLOT; target++) {
            ItemStack targetStack = stackAt(client, target);
            if (targetStack.isEmpty() || targetStack.getCount() >= targetStack.getMaxStackSize()) {
                continue;
            }

            for (int source = target + 1; source <= LAST_SLOT; source++) {
                ItemStack sourceStack = stackAt(client, source);
                if (sourceStack.isEmpty() || !ItemStack.isSameItemSameComponents(targetStack, sourceStack)) {
                    continue;
                }

                // Pick up the source, drop it onto the target, put any remainder back.
                click(client, source);
                click(client, target);
                // Puts back whatever the target could not absorb and is still on the cursor.
                click(client, source);

                // Read again because the clicks replaced the slot's contents.
                targetStack = stackAt(client, target);
                if (targetStack.getCount() >= targetStack.getMaxStackSize()) {
                    break;
                }
            }
        }
    }

    /**
     * Returns the first slot from start onward whose count, item and components all equal wanted,
     * or -1.
     */
    private static int findExactStack(Minecraft client, ItemStack wanted, int start) {
        for (int slot = start; slot <= LAST_SLOT; slot++) {
            if (sameStack(stackAt(client, slot), wanted)) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Picks up second, drops it on first to take first's stack, then places that in second.
     */
    private static void swapSlots(Minecraft client, int first, int second) {
        click(client, second);
        click(client, first);
        click(client, second);
    }

    private static void click(Minecraft client, int slot) {
        // Button 0 with PICKUP acts as a left click on the inventory menu's container id.
        client.gameMode.handleContainerInput(client.player.inventoryMenu.containerId, slot, 0, ContainerInput.PICKUP, client.player);
    }

    private static ItemStack stackAt(Minecraft client, int menuSlot) {
        return client.player.inventoryMenu.getSlot(menuSlot).getItem();
    }

    private static boolean sameStack(ItemStack first, ItemStack second) {
        return first.getCount() == second.getCount() && ItemStack.isSameItemSameComponents(first, second);
    }

    private static boolean isEmpty(ItemStack stack) {
        return stack.isEmpty();
    }

    /**
     * Registry key text used as the primary sort key for non-empty stacks.
     */
    private static String itemId(ItemStack stack) {
        return stack.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }
}
