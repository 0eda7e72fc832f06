/*
 * Runs the game through Launcher and checks the printed sort button position and main slots after
 * a press, then calls InventorySorter.sort with a stack on the cursor.
 */
package dk.priteren.inventorysort.client;

import static org.junit.Assert.assertEquals;

import java.io.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import org.junit.Test;

public class InventorySorterTest {
    @Test
    public void sortButtonMergesAndOrdersTheMainSlots() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Launcher.main("--width 250 b*64 a*1 b*6 - b*60 c*1*y c*1*x".split(" "));
        // Each Launcher.main call loads Minecraft in a new class loader, so this run starts from
        // an empty inventory and the default width.
        Launcher.main("c*64 b*1 c*6 a*1".split(" "));
        // Record text such as ItemStack[item=b, count=64, components=] becomes b*64*; the first
        // run's 130 b merge into 64, 64 and 2.
        assertEquals("Sort at 206,41 a*1* b*64* b*64* b*2* c*1*x c*1*y" + " air*0*".repeat(21)
                + " Sort at 305,41 a*1* b*1* c*64* c*6*" + " air*0*".repeat(23),
                printed.toString().replaceAll("ItemStack.item=|]", "").replaceAll(", \\w+=", "*").replace('\n', ' ').trim());
    }

    @Test
    public void sortLeavesTheInventoryWithAStackOnTheCursor() {
        Minecraft.Menu menu = Minecraft.getInstance().player.inventoryMenu;
        menu.carried = menu.items[10] = new ItemStack("a", 1, "");
        menu.items[9] = new ItemStack("b", 1, "");
        InventorySorter.sort(Minecraft.getInstance());
        assertEquals("b", menu.items[9].item());
    }
}
