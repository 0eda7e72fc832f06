/*
 * Fabric client entry point whose initialization hook does nothing; all the behaviour comes from
 * the mixins.
 */
package dk.priteren.inventorysort.client;

import net.fabricmc.api.ClientModInitializer;

public final class InventorySortClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
