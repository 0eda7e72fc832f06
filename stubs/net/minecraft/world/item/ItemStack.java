// Stand-in for Minecraft's item stack: an item id, a count and components as text.
package net.minecraft.world.item;

public record ItemStack(String item, int count, String components) {
    public static final ItemStack EMPTY = new ItemStack("air", 0, "");

    public boolean isEmpty() {
        return count < 1;
    }

    public String getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /**
     * Always 64 here; in Minecraft the limit depends on the item, such as 16 for eggs.
     */
    public int getMaxStackSize() {
        return 64;
    }

    public ItemStack copy() {
        return this;
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item.equals(second.item) && first.components.equals(second.components);
    }

    public static int hashItemAndComponents(ItemStack stack) {
        return 31 * stack.item.hashCode() + stack.components.hashCode();
    }
}
