/*
 * Invoker mixin exposing Screen's addRenderableWidget so InventoryScreenMixin can register its
 * button; the result is typed as the widget passed in.
 */
package dk.priteren.inventorysort.client.mixin;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenAccessor {
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T inventorySort$addRenderableWidget(T widget);
}
