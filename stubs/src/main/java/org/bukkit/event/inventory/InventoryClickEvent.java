/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the menu a player has open; the view is the one open at the click. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    public int getSlot() {
        return slot;
    }

    /** The item in the clicked slot: air for an empty one, as on a real server. */
    public ItemStack getCurrentItem() {
        ItemStack item = view.getTopInventory().getItem(slot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }
}
