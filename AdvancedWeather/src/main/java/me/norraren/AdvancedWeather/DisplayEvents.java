/*
 * Handles clicks in a tree of chest menus where a player picks how weather info is displayed
 * (chat, action bar or scoreboard), sets the chat cooldown, and toggles whether time, weather and
 * temperature info is given. Each click reads the settings from the plugin config, rebuilds every
 * menu with lore and toggle colours matching those values, then matches the view title to decide
 * what the click does. Changes are saved at once and a confirmation screen opens. Clicking its
 * green pane fires a new event, so the menu reopened from it is rebuilt from the saved values.
 */
package me.norraren.AdvancedWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DisplayEvents implements Listener {
    /**
     * Maps a player's UUID to the title of the last information menu they clicked in. It is
     * written by the three information-menu handlers and read only by the info-change confirmation
     * screen to pick where to return.
     */
    private final HashMap<UUID, String> InfoMenus = new HashMap<>();
    /**
     * Runs for every inventory click, so all menus are built before any title check. A click in an
     * inventory whose title matches none of the menus below builds them and then falls through
     * every comparison without effect.
     */
    @EventHandler
    public void onClick (InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        // The view title is the only thing used to tell the menus apart in the checks below.
        String inv = e.getView().getTitle();
        // Settings are read fresh on every click. That is why menus rebuilt during a later click
        // show values saved during an earlier one.
        FileConfiguration config = MainClass.getPlugin(MainClass.class).getConfig();
        int Minutes = config.getInt("Chat display.CooldownMinutes");
        int Seconds = config.getInt("Chat display.CooldownSeconds");
        boolean TimeInfo = config.getBoolean("Given Info.Time info");
        boolean WeatherInfo = config.getBoolean("Given Info.Weather info");
        boolean TempInfo = config.getBoolean("Given Info.Temperature info");

        // These stacks are built once per click and shared across several menus. Handlers
        // recognise most of them by Material, so two buttons of the same Material in one menu
        // would both fall into the first matching branch.
        ItemStack CancelBarrier = new ItemStack(Material.BARRIER);
        ItemMeta CBMeta = CancelBarrier.getItemMeta();
        CBMeta.setDisplayName("§cCancel");
        CancelBarrier.setItemMeta(CBMeta);

        ItemStack OkEmerald = new ItemStack(Material.EMERALD);
        ItemMeta OEMeta = OkEmerald.getItemMeta();
        OEMeta.setDisplayName("§aOk");
        ArrayList<String> Oklore = new ArrayList<>();
        Oklore.add(ChatColor.DARK_RED + "Every time you change the display");
        Oklore.add(ChatColor.DARK_RED + "you have to reload the plugin!");
        OEMeta.setLore(Oklore);
        OkEmerald.setItemMeta(OEMeta);

        ItemStack CooldownClock = new ItemStack(Material.CLOCK);
        ItemMeta CCMeta = CooldownClock.getItemMeta();
        CCMeta.setDisplayName("§eSet Cooldown");
        ArrayList<String> CClore = new ArrayList<>();
        CClore.add("§3Currently set on " + ChatColor.AQUA + Minutes + " §3Minutes and " + ChatColor.AQUA + Seconds + " §3Seconds");
        CCMeta.setLore(CClore);
        CooldownClock.setItemMeta(CCMeta);

        // This sign opens the information menu from the chat and scoreboard menus. The action bar
        // menu uses ABInfoSign instead, which differs only in its lore.
        ItemStack InfoSign = new ItemStack(Material.OAK_SIGN);
        ItemMeta ISMeta = InfoSign.getItemMeta();
        ISMeta.setDisplayName("§eSet information is given");
        ArrayList<String> ISlore = new ArrayList<>();
        ISlore.add("§3");
        ISMeta.setLore(ISlore);
        InfoSign.setItemMeta(ISMeta);

        ItemStack ABInfoSign = new ItemStack(Material.OAK_SIGN);
        ItemMeta ABISMeta = ABInfoSign.getItemMeta();
        ABISMeta.setDisplayName("§eSet information is given");
        ArrayList<String> ABISlore = new ArrayList<>();
        ABISlore.add(ChatColor.DARK_RED + "Every time you change the display");
        ABISlore.add(ChatColor.DARK_RED + "you have to reload the plugin!");
        ABISMeta.setLore(ABISlore);
        ABInfoSign.setItemMeta(ABISMeta);

        ItemStack BackArrow = new ItemStack(Material.ARROW);
        ItemMeta BAMeta = BackArrow.getItemMeta();
        BAMeta.setDisplayName("§eBack");
        BackArrow.setItemMeta(BAMeta);

        // The same four add and remove items are placed in both the minutes row and the seconds
        // row. The handler tells them apart by slot, never by the item.
        ItemStack PlusEmerald = new ItemStack(Material.EMERALD);
        ItemMeta PEMeta = PlusEmerald.getItemMeta();
        PEMeta.setDisplayName("§aAdd 1");
        PlusEmerald.setItemMeta(PEMeta);

        ItemStack PlusEmeraldBlock = new ItemStack(Material.EMERALD_BLOCK);
        ItemMeta PEBMeta = PlusEmeraldBlock.getItemMeta();
        PEBMeta.setDisplayName("§aAdd 10");
        PlusEmeraldBlock.setItemMeta(PEBMeta);

        ItemStack MinRedstoneBlock = new ItemStack(Material.REDSTONE_BLOCK);
        ItemMeta MRBMeta = MinRedstoneBlock.getItemMeta();
        MRBMeta.setDisplayName("§cRemove 10");
        MinRedstoneBlock.setItemMeta(MRBMeta);

        ItemStack MinRedstone = new ItemStack(Material.REDSTONE);
        ItemMeta MRMeta = MinRedstone.getItemMeta();
        MRMeta.setDisplayName("§cRemove 1");
        MinRedstone.setItemMeta(MRMeta);

        ItemStack MinutesClock = new ItemStack(Material.CLOCK);
        ItemMeta MCMeta = MinutesClock.getItemMeta();
        MCMeta.setDisplayName("§eAmount Of Minutes");
        ArrayList<String> MClore = new ArrayList<>();
        MClore.add("§3Currently set on " + ChatColor.AQUA + Minutes + " §3Minutes");
        MCMeta.setLore(MClore);
        MinutesClock.setItemMeta(MCMeta);

        ItemStack SecondsClock = new ItemStack(Material.CLOCK);
        ItemMeta SCMeta = SecondsClock.getItemMeta();
        SCMeta.setDisplayName("§eAmount Of Seconds");
        ArrayList<String> SClore = new ArrayList<>();
        SClore.add("§3Currently set on " + ChatColor.AQUA + Seconds + " §3Seconds");
        SCMeta.setLore(SClore);
        SecondsClock.setItemMeta(SCMeta);

        // The pane fills all nine slots of both confirmation screens, so a click on any slot
        // counts as confirming.
        ItemStack DonePanel = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta DPMeta = DonePanel.getItemMeta();
        DPMeta.setDisplayName("§a✔ Done");
        ArrayList<String> DPlore = new ArrayList<>();
        DPlore.add("§3Click to Confirm");
        DPMeta.setLore(DPlore);
        DonePanel.setItemMeta(DPMeta);

        ItemStack TimeSign = new ItemStack(Material.OAK_SIGN);
        ItemMeta TSMeta = TimeSign.getItemMeta();
        ArrayList<String> TSlore = new ArrayList<>();
        TSlore.add("§3Currently: " + ChatColor.AQUA + TimeInfo);
        TSMeta.setLore(TSlore);
        TSMeta.setDisplayName("§eTime");
        TimeSign.setItemMeta(TSMeta);

        ItemStack TempSign = new ItemStack(Material.OAK_SIGN);
        ItemMeta TempSMeta = TempSign.getItemMeta();
        ArrayList<String> TempSlore = new ArrayList<>();
        TempSlore.add("§3Currently: " + ChatColor.AQUA + TempInfo);
        TempSMeta.setLore(TempSlore);
        TempSMeta.setDisplayName("§eTemperature");
        TempSign.setItemMeta(TempSMeta);

        ItemStack WeatherSign = new ItemStack(Material.OAK_SIGN);
        ItemMeta WSMeta = WeatherSign.getItemMeta();
        ArrayList<String> WSSlore = new ArrayList<>();
        WSSlore.add("§3Currently: " + ChatColor.AQUA + WeatherInfo);
        WSMeta.setLore(WSSlore);
        WSMeta.setDisplayName("§eWeather");
        WeatherSign.setItemMeta(WSMeta);

        // Green and red terracotta show whether an info is given. One of the two is placed below
        // each sign according to the boolean read above.
        ItemStack GreenBlock = new ItemStack(Material.GREEN_TERRACOTTA);
        ItemMeta GBMeta = GreenBlock.getItemMeta();
        GBMeta.setDisplayName("§eClick to toggle");
        GreenBlock.setItemMeta(GBMeta);

        ItemStack RedBlock = new ItemStack(Material.RED_TERRACOTTA);
        ItemMeta RBMeta = RedBlock.getItemMeta();
        RBMeta.setDisplayName("§eClick to toggle");
        RedBlock.setItemMeta(RBMeta);

        // Slots set here are matched again in the handler. In the chat menu the Ok emerald at slot
        // 30 is recognised by slot, while the action bar and scoreboard menus recognise it by
        // Material.
        Inventory ChatInv = Bukkit.createInventory(null, 36, "§2Chat Display");
            ChatInv.setItem(32, CancelBarrier);
            ChatInv.setItem(30, OkEmerald);
            ChatInv.setItem(11, CooldownClock);
            ChatInv.setItem(15, InfoSign);
        // In this 54-slot menu the row from 19 to 25 adjusts minutes and the row from 28 to 34
        // adjusts seconds. Each row runs +1, +10, the value clock, −10, −1 from left to right.
        Inventory CooldownInv = Bukkit.createInventory(null, 54, "§2Set Cooldown");
            CooldownInv.setItem(49, BackArrow);
            CooldownInv.setItem(4, CooldownClock);
            CooldownInv.setItem(19, PlusEmerald);
            CooldownInv.setItem(20, PlusEmeraldBlock);
            CooldownInv.setItem(22, MinutesClock);
            CooldownInv.setItem(24, MinRedstoneBlock);
            CooldownInv.setItem(25, MinRedstone);
            CooldownInv.setItem(28, PlusEmerald);
            CooldownInv.setItem(29, PlusEmeraldBlock);
            CooldownInv.setItem(31, SecondsClock);
            CooldownInv.setItem(33, MinRedstoneBlock);
            CooldownInv.setItem(34, MinRedstone);
        // The two confirmation screens differ only in their title. That title decides whether the
        // pane leads back to the cooldown menu or to an information menu.
        Inventory ProcesingInv = Bukkit.createInventory(null, 9, "§2Procesing Cooldown Change...");
            ProcesingInv.setItem(0, DonePanel);
            ProcesingInv.setItem(1, DonePanel);
            ProcesingInv.setItem(2, DonePanel);
            ProcesingInv.setItem(3, DonePanel);
            ProcesingInv.setItem(4, DonePanel);
            ProcesingInv.setItem(5, DonePanel);
            ProcesingInv.setItem(6, DonePanel);
            ProcesingInv.setItem(7, DonePanel);
            ProcesingInv.setItem(8, DonePanel);
        Inventory ProcesingInv2 = Bukkit.createInventory(null, 9, "§2Procesing Info Change...");
            ProcesingInv2.setItem(0, DonePanel);
            ProcesingInv2.setItem(1, DonePanel);
            ProcesingInv2.setItem(2, DonePanel);
            ProcesingInv2.setItem(3, DonePanel);
            ProcesingInv2.setItem(4, DonePanel);
            ProcesingInv2.setItem(5, DonePanel);
            ProcesingInv2.setItem(6, DonePanel);
            ProcesingInv2.setItem(7, DonePanel);
            ProcesingInv2.setItem(8, DonePanel);
        Inventory ActionbarInv = Bukkit.createInventory(null, 36, "§2Actionbar Display");
            ActionbarInv.setItem(32, CancelBarrier);
            ActionbarInv.setItem(30, OkEmerald);
            ActionbarInv.setItem(13, ABInfoSign);
        Inventory ScoreboardInv = Bukkit.createInventory(null, 36, "§2Scoreboard Display");
            ScoreboardInv.setItem(32, CancelBarrier);
            ScoreboardInv.setItem(30, OkEmerald);
            ScoreboardInv.setItem(13, InfoSign);
        // All three information menus share one layout: signs at 10, 13 and 16, each with its
        // toggle block nine slots below at 19, 22 and 25. The handlers toggle by those slot
        // numbers.
        Inventory CInfoDisplay = Bukkit.createInventory(null, 45, "§2Chat Display Information:");
            CInfoDisplay.setItem(40, BackArrow);
            CInfoDisplay.setItem(10, TimeSign);
            if (TimeInfo){
                CInfoDisplay.setItem(19, GreenBlock);
            }
            else {
                CInfoDisplay.setItem(19, RedBlock);
            }
            CInfoDisplay.setItem(13, WeatherSign);
            if (WeatherInfo){
                CInfoDisplay.setItem(22, GreenBlock);
            }
            else {
                CInfoDisplay.setItem(22, RedBlock);
            }
            CInfoDisplay.setItem(16, TempSign);
            if (TempInfo){
                CInfoDisplay.setItem(25, GreenBlock);
            }
            else {
                CInfoDisplay.setItem(25, RedBlock);
            }
        Inventory AInfoDisplay = Bukkit.createInventory(null, 45, "§2Actionbar Display Information:");
            AInfoDisplay.setItem(40, BackArrow);
            AInfoDisplay.setItem(10, TimeSign);
        if (TimeInfo){
            AInfoDisplay.setItem(19, GreenBlock);
        }
        else {
            AInfoDisplay.setItem(19, RedBlock);
        }
            AInfoDisplay.setItem(13, WeatherSign);
        if (WeatherInfo){
            AInfoDisplay.setItem(22, GreenBlock);
        }
        else {
            AInfoDisplay.setItem(22, RedBlock);
        }
            AInfoDisplay.setItem(16, TempSign);
        if (TempInfo){
            AInfoDisplay.setItem(25, GreenBlock);
        }
        else {
            AInfoDisplay.setItem(25, RedBlock);
        }
        Inventory SInfoDisplay = Bukkit.createInventory(null, 45, "§2Scoreboard Display Information:");
            SInfoDisplay.setItem(40, BackArrow);
            SInfoDisplay.setItem(10, TimeSign);
        if (TimeInfo){
            SInfoDisplay.setItem(19, GreenBlock);
        }
        else {
            SInfoDisplay.setItem(19, RedBlock);
        }
            SInfoDisplay.setItem(13, WeatherSign);
        if (WeatherInfo){
            SInfoDisplay.setItem(22, GreenBlock);
        }
        else {
            SInfoDisplay.setItem(22, RedBlock);
        }
            SInfoDisplay.setItem(16, TempSign);
        if (TempInfo){
            SInfoDisplay.setItem(25, GreenBlock);
        }
        else {
            SInfoDisplay.setItem(25, RedBlock);
        }

        // Clicks outside the window or in the player's own inventory are no menu clicks
        if (inv == null || e.getClickedInventory() != e.getView().getTopInventory()) {
            return;
        }

        // Titles are compared as exact strings, colour code included. Any title changed in a
        // createInventory call above must be changed in its equals check too. In this top menu the
        // display type is chosen by the Material of the clicked item.
        if (inv.equals("§2Set Display")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.BARRIER){
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }
            else if (im == Material.PAPER){
                e.setCancelled(true);
                p.openInventory(ChatInv);
                p.updateInventory();
            }
            else if (im == Material.BOOK){
                e.setCancelled(true);
                p.openInventory(ActionbarInv);
                p.updateInventory();
            }
            else if (im == Material.ITEM_FRAME){
                e.setCancelled(true);
                p.openInventory(ScoreboardInv);
                p.updateInventory();
            }
        }
        // Barrier, clock and sign are ruled out first. The Ok emerald is then caught by its slot,
        // 30, and stores Chat as the display.
        if (inv.equals("§2Chat Display")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.BARRIER){
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }
            else if (im == Material.CLOCK){
                e.setCancelled(true);
                p.openInventory(CooldownInv);
            }
            else if (im == Material.OAK_SIGN){
                e.setCancelled(true);
                p.openInventory(CInfoDisplay);
            }else if (e.getSlot() == 30){
                // Only the choice is stored and saved here. As the Ok lore says, the display
                // itself changes after the plugin is reloaded.
                config.set("Display","Chat");
                MainClass.getPlugin(MainClass.class).saveConfig();
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }
        }
        if (inv.equals("§2Actionbar Display")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.BARRIER){
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }
            else if (im == Material.EMERALD){
                config.set("Display","Actionbar");
                MainClass.getPlugin(MainClass.class).saveConfig();
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }else if (im == Material.OAK_SIGN){
                e.setCancelled(true);
                p.openInventory(AInfoDisplay);
            }
        }
        if (inv.equals("§2Scoreboard Display")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.BARRIER){
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }
            else if (im == Material.OAK_SIGN){
                e.setCancelled(true);
                p.openInventory(SInfoDisplay);
            }
            else if (im == Material.EMERALD){
                config.set("Display","Scoreboard");
                MainClass.getPlugin(MainClass.class).saveConfig();
                e.setCancelled(true);
                p.closeInventory();
                p.updateInventory();
            }
        }
        // Arrow and clock are checked before any slot, so the three clocks at 4, 22 and 31 only
        // swallow the click. Every add or remove button is then told apart by slot alone.
        if (inv.equals("§2Set Cooldown")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){
                return;
            }
            if (im == Material.ARROW){
                e.setCancelled(true);
                p.openInventory(ChatInv);
                p.updateInventory();
            } else if (im == Material.CLOCK){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if (e.getSlot() == 19){
                e.setCancelled(true);
                config.set("Chat display.CooldownMinutes", (Minutes + 1));
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.updateInventory();
                p.openInventory(ProcesingInv);
            }
            else if (e.getSlot() == 20){
                e.setCancelled(true);
                config.set("Chat display.CooldownMinutes", (Minutes + 10));
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.updateInventory();
                p.openInventory(ProcesingInv);
            }
            else if (e.getSlot() == 24){
                e.setCancelled(true);
                p.updateInventory();
                if (Minutes <= 9){return;}
                config.set("Chat display.CooldownMinutes", (Minutes - 10));
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv);
            } else if (e.getSlot() == 25){
                e.setCancelled(true);
                p.updateInventory();
                if (Minutes <= 0){return;}
                config.set("Chat display.CooldownMinutes", (Minutes - 1));
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv);
            }
            else if (e.getSlot() == 28){
                config.set("Chat display.CooldownSeconds", Seconds + 1);
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if (e.getSlot() == 29){
                config.set("Chat display.CooldownSeconds", Seconds + 10);
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv);
                e.setCancelled(true);
            }
            else if (e.getSlot() == 33){
                e.setCancelled(true);
                p.updateInventory();
                if (Seconds <= 9){return;}
                config.set("Chat display.CooldownSeconds", Seconds - 10);
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv);
            } else if (e.getSlot() == 34){
                e.setCancelled(true);
                p.updateInventory();
                if (Seconds <= 0){return;}
                config.set("Chat display.CooldownSeconds", Seconds - 1);
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv);
            }
        }
        // This runs as a new click event, so the information menu opened from here was rebuilt
        // from the config just saved. Its toggle colours and sign lore therefore show the new
        // state.
        if (inv.equals("§2Procesing Info Change...")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.GREEN_STAINED_GLASS_PANE) {
                e.setCancelled(true);
                p.updateInventory();
                // A stored title starting with "§2Actionbar" selects the action bar menu and one
                // starting with "§2Scoreboard" selects the scoreboard menu. Anything else,
                // including the empty default for a player with no entry, falls back to the chat
                // menu.
                String from = InfoMenus.getOrDefault(p.getUniqueId(), "");
                p.openInventory(from.startsWith("§2Actionbar") ? AInfoDisplay : from.startsWith("§2Scoreboard") ? SInfoDisplay : CInfoDisplay);
            }
        }
        if (inv.equals("§2Chat Display Information:")){
            // The title is recorded before the null checks, so even a click on an empty slot marks
            // this menu as the one the confirmation screen returns to.
            InfoMenus.put(p.getUniqueId(), inv);
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            // The arrow leads back to the chat display menu that this information menu was opened
            // from.
            if (im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(ChatInv);
            }
            else if (im == Material.OAK_SIGN){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if (e.getSlot() == 19){
                e.setCancelled(true);
                if (TimeInfo){
                    config.set("Given Info.Time info", false);
                }
                else {config.set("Given Info.Time info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
            else if (e.getSlot() == 22){
                e.setCancelled(true);
                if (WeatherInfo){
                    config.set("Given Info.Weather info", false);
                }
                else {config.set("Given Info.Weather info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
            else if (e.getSlot() == 25){
                e.setCancelled(true);
                if (TempInfo){
                    config.set("Given Info.Temperature info", false);
                }
                else {config.set("Given Info.Temperature info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
        }
        // Handled like the chat information menu, except the arrow returns to the action bar menu.
        // Recording this title is what sends the confirm pane back here.
        if (inv.equals("§2Actionbar Display Information:")){
            InfoMenus.put(p.getUniqueId(), inv);
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(ActionbarInv);
            }
            else if (im == Material.OAK_SIGN){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if (e.getSlot() == 19){
                e.setCancelled(true);
                if (TimeInfo){
                    config.set("Given Info.Time info", false);
                }
                else {config.set("Given Info.Time info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
            else if (e.getSlot() == 22){
                e.setCancelled(true);
                if (WeatherInfo){
                    config.set("Given Info.Weather info", false);
                }
                else {config.set("Given Info.Weather info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
            else if (e.getSlot() == 25){
                e.setCancelled(true);
                if (TempInfo){
                    config.set("Given Info.Temperature info", false);
                }
                else {config.set("Given Info.Temperature info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
        }
        // Handled like the other two information menus, except the arrow returns to the scoreboard
        // menu. The recorded title sends the confirm pane back here.
        if (inv.equals("§2Scoreboard Display Information:")){
            InfoMenus.put(p.getUniqueId(), inv);
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(ScoreboardInv);
            }
            else if (im == Material.OAK_SIGN){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if (e.getSlot() == 19){
                e.setCancelled(true);
                if (TimeInfo){
                    config.set("Given Info.Time info", false);
                }
                else {config.set("Given Info.Time info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
            else if (e.getSlot() == 22){
                e.setCancelled(true);
                if (WeatherInfo){
                    config.set("Given Info.Weather info", false);
                }
                else {config.set("Given Info.Weather info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
            else if (e.getSlot() == 25){
                e.setCancelled(true);
                if (TempInfo){
                    config.set("Given Info.Temperature info", false);
                }
                else {config.set("Given Info.Temperature info", true);}
                MainClass.getPlugin(MainClass.class).saveConfig();
                p.openInventory(ProcesingInv2);
            }
        }
        // The cooldown confirmation always returns to the cooldown menu, rebuilt in this new click
        // so its clocks show the saved minutes and seconds.
        if (inv.equals("§2Procesing Cooldown Change...")){
            ItemStack is = e.getCurrentItem();
            if (is == null){return;}
            Material im = is.getType();
            if (im == null){return;}
            if (im == Material.GREEN_STAINED_GLASS_PANE) {
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(CooldownInv);
            }
        }
    }
}
