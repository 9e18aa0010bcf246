/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.inventory;

/** A chest-style menu: its title (shown by its view) and its slots. */
public class Inventory {
    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** The first empty slot, or -1. */
    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }
}
