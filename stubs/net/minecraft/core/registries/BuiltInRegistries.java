// Stand-in for Minecraft's registries: an item is its id.
package net.minecraft.core.registries;

public interface BuiltInRegistries {
    Registry ITEM = item -> item;

    interface Registry {
        String getKey(String item);
    }
}
