/*
 * Mixin that adds a 40 by 20 "Sort" button at the end of the inventory screen's init. Clicking it
 * calls InventorySorter.sort with the client instance.
 */
package dk.priteren.inventorysort.client.mixin;

import dk.priteren.inventorysort.client.InventorySorter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin {
    @Inject(method = "init", at = @At("TAIL"))
    private void inventorySort$addButton(CallbackInfo ci) {
        // At runtime the mixin instance is the screen; the cast through Object passes the
        // compile-time type check.
        InventoryScreen screen = (InventoryScreen) (Object) this;
        int leftPos = (screen.width - 176) / 2;
        int topPos = (screen.height - 166) / 2;
        // Clamped so the 40-wide button ends 4 pixels from the right edge: width - 44 + 40 = width
        // - 4.
        int x = Math.min(leftPos + 180, screen.width - 44);
        int y = topPos + 4;

        ((ScreenAccessor) screen).inventorySort$addRenderableWidget(Button.builder(Component.literal("Sort"), button -> InventorySorter.sort(Minecraft.getInstance()))
                .bounds(x, y, 40, 20)
                .build());
    }
}
