/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a slot of a player's open view, by its raw slot as on a real server: the menu's slots first,
 * then the player's own 27 main slots and 9 hotbar slots; -999 is a click outside the window.
 */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public InventoryView getView() {
        return view;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** The slot in the clicked inventory: the player's main slots are 9 to 35, the hotbar 0 to 8. */
    public int getSlot() {
        int top = view.getTopInventory().getSize();
        if (rawSlot < top) {
            return rawSlot;
        }
        return rawSlot - top < 27 ? rawSlot - top + 9 : rawSlot - top - 27;
    }

    /** The menu or the player's own inventory; none for a click outside the window. */
    public Inventory getClickedInventory() {
        if (rawSlot < 0) {
            return null;
        }
        return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory();
    }

    /** The item in the clicked slot: air for an empty one, none outside the window, as on a real server. */
    public ItemStack getCurrentItem() {
        if (getClickedInventory() == null) {
            return null;
        }
        ItemStack item = getClickedInventory().getItem(getSlot());
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }
}
