/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A player standing at one place: what it is sent (chat, menus, action bar, sidebar, damage) is kept,
 * and printed to the given stream (none in tests).
 */
public class Player implements HumanEntity {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final Location location;
    private final PrintStream out;
    private final List<String> messages = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private final Spigot spigot = new Spigot();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openInventory;
    private ItemStack cursor;
    private Scoreboard scoreboard;
    private String sidebar = "";
    private String actionBar = "";
    private double health = 20;

    public Player(String name, Location location, PrintStream out) {
        this.name = name;
        this.location = location;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        show(message);
    }

    /** Stand-in: every chat line this player was sent. */
    public List<String> getMessages() {
        return messages;
    }

    public boolean hasPermission(Permission perm) {
        return permissions.contains(perm.getName()) || perm.getDefault() == PermissionDefault.TRUE;
    }

    /** Stand-in: grants a permission, as a permissions plugin would. */
    public void grant(String permission) {
        permissions.add(permission);
    }

    public void damage(double amount) {
        // Health falls by the whole amount here; in the game, armor and protection enchantments
        // reduce it and a damage event is fired.
        health = Math.max(0, health - amount);
        show("[damage] " + amount + ", health " + health);
    }

    public double getHealth() {
        return health;
    }

    public Scoreboard getScoreboard() {
        // Null until setScoreboard is called; Bukkit starts every player on the main scoreboard.
        return scoreboard;
    }

    public void setScoreboard(Scoreboard board) {
        scoreboard = board;
        Objective objective = board.getObjective(DisplaySlot.SIDEBAR);
        String shown = objective == null ? "" : objective.getDisplayName() + "\n  " + String.join("\n  ", objective.getLines());
        if (!shown.equals(sidebar)) {
            sidebar = shown;
            show("[sidebar] " + (shown.isEmpty() ? "(none)" : shown));
        }
    }

    public InventoryView getOpenInventory() {
        // Null with no menu open; Bukkit then gives the view of the player's own inventory.
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory, this.inventory);
        show("[menu] " + openInventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                show("  " + slot + " " + item.getType() + " " + meta.getDisplayName()
                        + (meta.getLore() == null ? "" : " | " + String.join(" | ", meta.getLore()))
                        + (meta.hasEnchants() ? " (enchanted)" : ""));
            }
        }
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    /**
     * Does nothing here; in the game it sends the inventory to the client again.
     */
    public void updateInventory() {
    }

    /** The player's own inventory: hotbar 0 to 8, main slots 9 to 35. */
    public Inventory getInventory() {
        return inventory;
    }

    /** The item the player holds with the mouse: air for none. */
    public ItemStack getItemOnCursor() {
        return cursor == null ? new ItemStack(Material.AIR) : cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
        String name = item == null ? null : item.getItemMeta().getDisplayName();
        show("[cursor] " + (item == null ? "(empty)" : item.getType() + (name == null ? "" : " " + name)));
    }

    /**
     * Stand-in: the player clicks a raw slot of the view it has open (the menu's slots, then its own inventory's;
     * -999 is outside the window). Unless a listener cancels the click, the item in the slot goes onto the
     * cursor and the cursor's item into the slot, as in the game.
     */
    public void click(int slot) {
        if (openInventory == null) {
            throw new IllegalStateException("no menu is open");
        }
        InventoryClickEvent event = new InventoryClickEvent(openInventory, slot);
        Bukkit.getPluginManager().callEvent(event);
        Inventory clicked = event.getClickedInventory();
        if (!event.isCancelled() && clicked != null && (cursor != null || clicked.getItem(event.getSlot()) != null)) {
            ItemStack taken = clicked.getItem(event.getSlot());
            clicked.setItem(event.getSlot(), cursor);
            setItemOnCursor(taken);
        }
    }

    /** Says a chat line: it reaches every player unless a listener cancels it. */
    public void chat(String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.sendMessage("<" + name + "> " + message);
            }
        }
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    public Spigot spigot() {
        return spigot;
    }

    /** Stand-in: the text on this player's action bar. */
    public String getActionBar() {
        return actionBar;
    }

    private void show(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = TextComponent.toLegacyText(components);
            if (position != ChatMessageType.ACTION_BAR) {
                Player.this.sendMessage(text);
            } else if (!text.equals(actionBar)) {
                actionBar = text;
                show("[action bar] " + text);
            }
        }
    }
}
