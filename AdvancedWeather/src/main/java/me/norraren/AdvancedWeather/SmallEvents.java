/*
 * Runs an in-game chest-menu settings editor for temperature damage and saves each change to the
 * plugin config at once. Every click rebuilds all items and menus from current config values, then
 * routes the click by window title and clicked material. Some menus change config values directly;
 * others open an editor or a confirmation screen that leads back to its editor. Choosing "paper"
 * in a damage settings menu sets shared fields, so the clicking player's next chat line becomes
 * the new cold or hot message. The chat handler runs off the main thread and reads those fields,
 * then hands the config write back to the server thread.
 */
package me.norraren.AdvancedWeather;

import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A single listener instance owns the capture fields, so one pending message edit exists at a time
 * for the whole server. The config reference is fetched once, when the instance is built, and
 * every later read and write uses that same object.
 */
public class SmallEvents implements Listener {
	// Set by clicks, read by the chat, which runs on another thread
	volatile boolean ChatEvent = false;
	/**
	 * When true, the next captured chat line becomes the cold message; OnChat tests it before
	 * ToHot.
	 */
	volatile boolean ToCold = false;
	volatile boolean ToHot = false;
	/**
	 * UUID of the one player whose chat is captured; a later paper click by another player
	 * replaces it.
	 */
	volatile UUID ChatPlayer = null;
	// Getting the config
	FileConfiguration config = MainClass.getPlugin(MainClass.class).getConfig();

	/**
	 * Builds every item and menu from the config before looking at the click, so each menu shows
	 * values as they are at the moment of this click. Each handled item cancels the click, so menu
	 * items cannot be taken out.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {

		// variables for info panels & config
		int ColdDPS = config.getInt("Cold damage.Damage per second");
		int HotDPS = config.getInt("Hot damage.Damage per second");
		// The thresholds are held as integers in Celsius, as the conversions below show; the
		// doubles exist only for the Fahrenheit arithmetic.
		double RawGDU = config.getInt("Cold damage.Get damage under");
		double RawGDA = config.getInt("Hot damage.Get damage above");
		String Unit = config.getString("Unit");
		int GDU = (int) RawGDU;

		// Fahrenheit display, for example stored -5 gives -5*1.8+32 = 23.0, shown as 23; stored 2
		// gives 35.6, which rounds to 36.
		if (Unit.equals("Fahrenheit")) {
			RawGDU = RawGDU * 1.8 + 32;
			GDU = (int) Math.round(RawGDU);

		}

		else if (Unit.equals("Kelvin"))

		{
			// Kelvin adds 273, so stored 0 shows as 273; any other unit string leaves the stored
			// Celsius number unchanged.
			GDU = (int) (RawGDU + 273);
		}

		// Same conversion for the upper threshold, for example stored 30 shows 86 in Fahrenheit
		// and 303 in Kelvin.
		int GDA = (int) RawGDA;

		if (Unit.equals("Fahrenheit")) {
			RawGDA = RawGDA * 1.8 + 32;
			GDA = (int) Math.round(RawGDA);

		}

		else if (Unit.equals("Kelvin"))

		{
			GDA = (int) (RawGDA + 273);
		}

		// Creating the items
		// Barrier item
		ItemStack CancelBarrier = new ItemStack(Material.BARRIER);
		// ItemMeta edits only take effect once set back on the stack, which is why every item
		// below ends with setItemMeta.
		ItemMeta CBMeta = CancelBarrier.getItemMeta();
		CBMeta.setDisplayName("§cCancel");
		CancelBarrier.setItemMeta(CBMeta);
		// Done item
		ItemStack DonePanel = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
		ItemMeta DPMeta = DonePanel.getItemMeta();
		DPMeta.setDisplayName("§a✔ Done");
		ArrayList<String> DPlore = new ArrayList<String>();
		DPlore.add("§3Click to Confirm");
		DPMeta.setLore(DPlore);
		DonePanel.setItemMeta(DPMeta);
		// Cold sword item
		ItemStack ColdSword = new ItemStack(Material.GOLDEN_SWORD);
		ItemMeta ColdSwordMeta = ColdSword.getItemMeta();
		ColdSwordMeta.setDisplayName("§bDamage point");
		ArrayList<String> ColdSwordlore = new ArrayList<String>();
		ColdSwordlore.add("§3Currently damage per second: " + ChatColor.AQUA + ColdDPS);
		ColdSwordMeta.setLore(ColdSwordlore);
		ColdSword.setItemMeta(ColdSwordMeta);
		// Hot sword item
		ItemStack HotSword = new ItemStack(Material.GOLDEN_SWORD);
		ItemMeta HotSwordMeta = HotSword.getItemMeta();
		HotSwordMeta.setDisplayName("§bDamage point");
		ArrayList<String> HotSwordlore = new ArrayList<String>();
		HotSwordlore.add("§3Currently damage per second: " + ChatColor.AQUA + HotDPS);
		HotSwordMeta.setLore(HotSwordlore);
		HotSword.setItemMeta(HotSwordMeta);
		// Ice Item
		ItemStack Ice = new ItemStack(Material.ICE);
		ItemMeta IceMeta = Ice.getItemMeta();
		IceMeta.setDisplayName("§bDamage point");
		ArrayList<String> Icelore = new ArrayList<String>();
		Icelore.add("§3Currently getting damage under: " + ChatColor.AQUA + GDU);
		IceMeta.setLore(Icelore);
		Ice.setItemMeta(IceMeta);
		// Lava item
		ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
		ItemMeta LavaMeta = Lava.getItemMeta();
		LavaMeta.setDisplayName("§bDamage point");
		ArrayList<String> Lavalore = new ArrayList<String>();
		Lavalore.add("§3Currently getting damage above: " + ChatColor.AQUA + GDA);
		LavaMeta.setLore(Lavalore);
		Lava.setItemMeta(LavaMeta);
		// Back Arrow item
		ItemStack BackArrow = new ItemStack(Material.ARROW);
		ItemMeta BAMeta = BackArrow.getItemMeta();
		BAMeta.setDisplayName("§eBack");
		BackArrow.setItemMeta(BAMeta);
		// Emerald 1 item
		ItemStack PlusEmerald = new ItemStack(Material.EMERALD);
		ItemMeta PEMeta = PlusEmerald.getItemMeta();
		PEMeta.setDisplayName("§aAdd 1");
		PlusEmerald.setItemMeta(PEMeta);
		// Emerald block item
		ItemStack PlusEmeraldBlock = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta PEBMeta = PlusEmeraldBlock.getItemMeta();
		PEBMeta.setDisplayName("§aAdd 10");
		PlusEmeraldBlock.setItemMeta(PEBMeta);
		// Redstone Block item
		ItemStack MinRedstoneBlock = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta MRBMeta = MinRedstoneBlock.getItemMeta();
		MRBMeta.setDisplayName("§cRemove 10");
		MinRedstoneBlock.setItemMeta(MRBMeta);
		// Redstone item
		ItemStack MinRedstone = new ItemStack(Material.REDSTONE);
		ItemMeta MRMeta = MinRedstone.getItemMeta();
		MRMeta.setDisplayName("§cRemove 1");
		MinRedstone.setItemMeta(MRMeta);

		// Creating the inventorys for the items created above.
		// Cold dps info panel
		Inventory ProcesingInv = Bukkit.createInventory(null, 9, "§2Procesing cold damage change...");
		ProcesingInv.setItem(0, DonePanel);
		ProcesingInv.setItem(1, DonePanel);
		ProcesingInv.setItem(2, DonePanel);
		ProcesingInv.setItem(3, DonePanel);
		ProcesingInv.setItem(4, DonePanel);
		ProcesingInv.setItem(5, DonePanel);
		ProcesingInv.setItem(6, DonePanel);
		ProcesingInv.setItem(7, DonePanel);
		ProcesingInv.setItem(8, DonePanel);

		// Hot dps info Panel
		Inventory ProcesingInv2 = Bukkit.createInventory(null, 9, "§2Procesing hot damage change...");
		ProcesingInv2.setItem(0, DonePanel);
		ProcesingInv2.setItem(1, DonePanel);
		ProcesingInv2.setItem(2, DonePanel);
		ProcesingInv2.setItem(3, DonePanel);
		ProcesingInv2.setItem(4, DonePanel);
		ProcesingInv2.setItem(5, DonePanel);
		ProcesingInv2.setItem(6, DonePanel);
		ProcesingInv2.setItem(7, DonePanel);
		ProcesingInv2.setItem(8, DonePanel);

		// Cold damage point info panel
		Inventory ProcesingInv3 = Bukkit.createInventory(null, 9, "§2Procesing cold damage point change...");
		ProcesingInv3.setItem(0, DonePanel);
		ProcesingInv3.setItem(1, DonePanel);
		ProcesingInv3.setItem(2, DonePanel);
		ProcesingInv3.setItem(3, DonePanel);
		ProcesingInv3.setItem(4, DonePanel);
		ProcesingInv3.setItem(5, DonePanel);
		ProcesingInv3.setItem(6, DonePanel);
		ProcesingInv3.setItem(7, DonePanel);
		ProcesingInv3.setItem(8, DonePanel);

		// Hot damage point info panel
		Inventory ProcesingInv4 = Bukkit.createInventory(null, 9, "§2Procesing hot damage point change...");
		ProcesingInv4.setItem(0, DonePanel);
		ProcesingInv4.setItem(1, DonePanel);
		ProcesingInv4.setItem(2, DonePanel);
		ProcesingInv4.setItem(3, DonePanel);
		ProcesingInv4.setItem(4, DonePanel);
		ProcesingInv4.setItem(5, DonePanel);
		ProcesingInv4.setItem(6, DonePanel);
		ProcesingInv4.setItem(7, DonePanel);
		ProcesingInv4.setItem(8, DonePanel);

		// Settings for the option inventory's
		// Cold dps
		Inventory ColdDamagePerSecond = Bukkit.createInventory(null, 36, "§2Set cold damage per second");
		ColdDamagePerSecond.setItem(31, CancelBarrier);
		ColdDamagePerSecond.setItem(10, PlusEmerald);
		ColdDamagePerSecond.setItem(11, PlusEmeraldBlock);
		ColdDamagePerSecond.setItem(13, ColdSword);
		ColdDamagePerSecond.setItem(15, MinRedstoneBlock);
		ColdDamagePerSecond.setItem(16, MinRedstone);

		// Hot dps
		Inventory HotDamagePerSecond = Bukkit.createInventory(null, 36, "§2Set hot damage per second");
		HotDamagePerSecond.setItem(31, CancelBarrier);
		HotDamagePerSecond.setItem(10, PlusEmerald);
		HotDamagePerSecond.setItem(11, PlusEmeraldBlock);
		HotDamagePerSecond.setItem(13, HotSword);
		HotDamagePerSecond.setItem(15, MinRedstoneBlock);
		HotDamagePerSecond.setItem(16, MinRedstone);

		// Cold damage point
		Inventory ColdDamagePoint = Bukkit.createInventory(null, 36, "§2Set cold damage point");
		ColdDamagePoint.setItem(31, CancelBarrier);
		ColdDamagePoint.setItem(10, PlusEmerald);
		ColdDamagePoint.setItem(11, PlusEmeraldBlock);
		ColdDamagePoint.setItem(13, Ice);
		ColdDamagePoint.setItem(15, MinRedstoneBlock);
		ColdDamagePoint.setItem(16, MinRedstone);

		// Hot damage point
		Inventory HotDamagePoint = Bukkit.createInventory(null, 36, "§2Set hot damage point");
		HotDamagePoint.setItem(31, CancelBarrier);
		HotDamagePoint.setItem(10, PlusEmerald);
		HotDamagePoint.setItem(11, PlusEmeraldBlock);
		HotDamagePoint.setItem(13, Lava);
		HotDamagePoint.setItem(15, MinRedstoneBlock);
		HotDamagePoint.setItem(16, MinRedstone);

		// The clicking in inventory
		Player p = (Player) e.getWhoClicked();
		String inv = e.getView().getTitle();
		// Clicks on empty slots, outside the window or in the player's own inventory are no menu clicks
		if (e.getCurrentItem() == null || e.getClickedInventory() != e.getView().getTopInventory()) {
			return;
		}
		// Set unit
		if (inv.equals("§2Set Unit")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				// Cancelling first keeps the item in the menu; updateInventory then resyncs the
				// client, which may already show the item moved.
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.ORANGE_TERRACOTTA) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("Unit", "Celsius");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.GREEN_TERRACOTTA) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("Unit", "Fahrenheit");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.BLUE_TERRACOTTA) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("Unit", "Kelvin");
					MainClass.getPlugin(MainClass.class).saveConfig();
				}
			}
		}
		// Set color
		if (inv.equals("§2Set Color")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.RED_WOOL) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("First color", "&c");
					config.set("Second color", "&4");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.YELLOW_WOOL) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("First color", "&e");
					config.set("Second color", "&6");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.GREEN_WOOL) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("First color", "&a");
					config.set("Second color", "&2");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.CYAN_WOOL) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("First color", "&b");
					config.set("Second color", "&3");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.BLUE_WOOL) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("First color", "&9");
					config.set("Second color", "&1");
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.PURPLE_WOOL) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					config.set("First color", "&d");
					config.set("Second color", "&5");
					MainClass.getPlugin(MainClass.class).saveConfig();
				}
			}
		}

		// Cold Damage
		if (inv.equals("§2Cold Damage Settings")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.PAPER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN + "Type your new message in the chat:");
					p.sendMessage(ChatColor.BLUE + "(You can make use of the ''&'' symbol for colors.)");
					p.sendMessage(ChatColor.BLUE + "(type ''cancel'' to cancel.)");
					ChatEvent = true;
					ToCold = true;
					ChatPlayer = p.getUniqueId();
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.GOLDEN_SWORD) {
					p.openInventory(ColdDamagePerSecond);
					e.setCancelled(true);
					p.updateInventory();
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.ICE) {
					p.openInventory(ColdDamagePoint);
					e.setCancelled(true);
					p.updateInventory();
					MainClass.getPlugin(MainClass.class).saveConfig();
				}
			}
		}
		// Hot Damage
		if (inv.equals("§2Hot Damage Settings")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.PAPER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN + "Type your new message in the chat:");
					p.sendMessage(ChatColor.BLUE + "(You can make use of the ''&'' symbol for colors.)");
					p.sendMessage(ChatColor.BLUE + "(type ''cancel'' to cancel.)");
					ChatEvent = true;
					ToHot = true;
					ChatPlayer = p.getUniqueId();
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.GOLDEN_SWORD) {
					e.setCancelled(true);
					p.updateInventory();
					p.openInventory(HotDamagePerSecond);
					MainClass.getPlugin(MainClass.class).saveConfig();
				} else if (im == Material.LAVA_BUCKET) {
					p.openInventory(HotDamagePoint);
					e.setCancelled(true);
					p.updateInventory();
					MainClass.getPlugin(MainClass.class).saveConfig();
				}
			}
		}
		// Set Cold Damage/P/S
		if (inv.equals("§2Set cold damage per second")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				// Read again here for the arithmetic, for example 4 becomes 14 after an "Add 10"
				// click.
				int DamagePerSecond = config.getInt("Cold damage.Damage per second");
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.EMERALD) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Cold damage.Damage per second", DamagePerSecond + 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					// The confirmation window replaces the editor, whose lore still shows the
					// value from before this change.
					p.openInventory(ProcesingInv);
				} else if (im == Material.EMERALD_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Cold damage.Damage per second", DamagePerSecond + 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv);
				} else if (im == Material.REDSTONE) {
					e.setCancelled(true);
					p.updateInventory();
					// Floor for the -1 button: 0 stays 0. The return leaves the whole handler, but
					// the click was already cancelled above.
					if (DamagePerSecond <= 0) {
						return;
					}
					config.set("Cold damage.Damage per second", DamagePerSecond - 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv);
				} else if (im == Material.REDSTONE_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					// -10 only applies from 10 upward, for example 15 becomes 5, while 9 is left
					// as it is; so these buttons never take a value from zero or above to below
					// zero.
					if (DamagePerSecond <= 9) {
						return;
					}
					config.set("Cold damage.Damage per second", DamagePerSecond - 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv);
				} else if (im == Material.GOLDEN_SWORD) {
					e.setCancelled(true);
					p.updateInventory();
				}
			}
		}
		// Done panel from Processing/Cold/P/S
		if (inv.equals("§2Procesing cold damage change...")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				if (im == Material.GREEN_STAINED_GLASS_PANE) {
					e.setCancelled(true);
					p.updateInventory();
					p.openInventory(ColdDamagePerSecond);
				}
			}
		}

		// Set hot Damage/P/S
		if (inv.equals("§2Set hot damage per second")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				int DamagePerSecond = config.getInt("Hot damage.Damage per second");
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.EMERALD) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Hot damage.Damage per second", DamagePerSecond + 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv2);
				} else if (im == Material.EMERALD_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Hot damage.Damage per second", DamagePerSecond + 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv2);
				} else if (im == Material.REDSTONE) {
					e.setCancelled(true);
					p.updateInventory();
					// Same floor as the cold editor, so hot damage per second cannot be stepped
					// from 0 to -1.
					if (DamagePerSecond <= 0) {
						return;
					}
					config.set("Hot damage.Damage per second", DamagePerSecond - 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv2);
				} else if (im == Material.REDSTONE_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					if (DamagePerSecond <= 9) {
						return;
					}
					config.set("Hot damage.Damage per second", DamagePerSecond - 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv2);
				} else if (im == Material.GOLDEN_SWORD) {
					e.setCancelled(true);
					p.updateInventory();
				}
			}
		}

		// Set hot damage point
		if (inv.equals("§2Set hot damage point")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				// The value is read before any branch, so every step below works from the saved
				// threshold.
				int DamagePoint = config.getInt("Hot damage.Get damage above");
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.LAVA_BUCKET) {
					e.setCancelled(true);
					p.updateInventory();
				} else if (im == Material.EMERALD) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Hot damage.Get damage above", DamagePoint + 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv4);
				} else if (im == Material.EMERALD_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Hot damage.Get damage above", DamagePoint + 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv4);
				} else if (im == Material.REDSTONE) {
					e.setCancelled(true);
					p.updateInventory();
					// With this floor the buttons cannot move the hot threshold from 0 to a
					// negative Celsius value.
					if (DamagePoint <= 0) {
						return;
					}
					config.set("Hot damage.Get damage above", DamagePoint - 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv4);
				} else if (im == Material.REDSTONE_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					if (DamagePoint <= 9) {
						return;
					}
					config.set("Hot damage.Get damage above", DamagePoint - 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv4);
				} else if (im == Material.GOLDEN_SWORD) {
					e.setCancelled(true);
					p.updateInventory();
				}
			}
		}

		// Set cold damage point
		if (inv.equals("§2Set cold damage point")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				int DamagePoint = config.getInt("Cold damage.Get damage under");
				if (im == Material.BARRIER) {
					e.setCancelled(true);
					p.updateInventory();
					p.closeInventory();
				} else if (im == Material.ICE) {
					e.setCancelled(true);
					p.updateInventory();
				} else if (im == Material.EMERALD) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Cold damage.Get damage under", DamagePoint + 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv3);
				} else if (im == Material.EMERALD_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					config.set("Cold damage.Get damage under", DamagePoint + 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv3);
				} else if (im == Material.REDSTONE) {
					e.setCancelled(true);
					p.updateInventory();
					// The cold threshold can likewise not be stepped from 0 to a negative value
					// with these buttons.
					if (DamagePoint <= 0) {
						return;
					}
					config.set("Cold damage.Get damage under", DamagePoint - 1);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv3);
				} else if (im == Material.REDSTONE_BLOCK) {
					e.setCancelled(true);
					p.updateInventory();
					if (DamagePoint <= 9) {
						return;
					}
					// For example, 25 becomes 15; the confirmation window then leads back to this
					// editor with the new lore.
					config.set("Cold damage.Get damage under", DamagePoint - 10);
					MainClass.getPlugin(MainClass.class).saveConfig();
					p.openInventory(ProcesingInv3);
				} else if (im == Material.GOLDEN_SWORD) {
					e.setCancelled(true);
					p.updateInventory();
				}
			}
		}

		// Done panel from Processing/Cold/P/S
		if (inv.equals("§2Procesing cold damage change...")) {
			ItemStack is = e.getCurrentItem();
			Material im = is.getType();
			if (im == null) {
				return;
			} else {
				if (im == Material.GREEN_STAINED_GLASS_PANE) {
					e.setCancelled(true);
					p.updateInventory();
					p.openInventory(ColdDamagePerSecond);
				}
			}
		}
		// Done panel from Processing/Hot/P/S
				if (inv.equals("§2Procesing hot damage change...")) {
					ItemStack is = e.getCurrentItem();
					Material im = is.getType();
					if (im == null) {
						return;
					} else {
						if (im == Material.GREEN_STAINED_GLASS_PANE) {
							e.setCancelled(true);
							p.updateInventory();
							p.openInventory(HotDamagePerSecond);
						}
					}
				}
				
				// Done panel from Processing/Cold/p/p
				if (inv.equals("§2Procesing cold damage point change...")) {
					ItemStack is = e.getCurrentItem();
					Material im = is.getType();
					if (im == null) {
						return;
					} else {
						if (im == Material.GREEN_STAINED_GLASS_PANE) {
							e.setCancelled(true);
							p.updateInventory();
							p.openInventory(ColdDamagePoint);
						}
					}
				}
				
				// Done panel from Processing/Hot/p/p
				if (inv.equals("§2Procesing hot damage point change...")) {
					ItemStack is = e.getCurrentItem();
					Material im = is.getType();
					if (im == null) {
						return;
					} else {
						if (im == Material.GREEN_STAINED_GLASS_PANE) {
							e.setCancelled(true);
							p.updateInventory();
							p.openInventory(HotDamagePoint);
						}
					}
				}
	}
	
	/**
	 * Runs on a chat thread, not the server thread, so it only reads the shared flags and sends
	 * messages, and it passes config writes to the scheduler.
	 */
	@EventHandler
	public void OnChat(AsyncPlayerChatEvent e) {
		
		// Defining the message and player.
		String message = e.getMessage();
		Player p = e.getPlayer();
		// Change the message if the boolean is true.
				if (ChatEvent == true && p.getUniqueId().equals(ChatPlayer))
					{
						// Make the boolean false and cancel the changing if the message is cancel
						if (message.equalsIgnoreCase("cancel"))
						{
							p.sendMessage(ChatColor.RED + "message change canceled.");
							ChatEvent = false;
							ToCold = false;
							ToHot = false;
							e.setCancelled(true);
							
						}
						// Changing cold message
						else if (ToCold == true)
						{
							// Every '&' becomes '§', for example "&bBrr &lcold" turns into "§bBrr
							// §lcold", so a literal '&' cannot be kept in the message.
							message = message.replace("&", "§");
							p.sendMessage(ChatColor.GREEN + "To cold message set to:");
							p.sendMessage(message);
							// The config is changed and saved on the server's thread
							final String ColdMessage = message;
							// runTask runs the write on the server thread at a later tick, so the
							// config object is not changed from this chat thread.
							Bukkit.getScheduler().runTask(MainClass.getPlugin(MainClass.class), () -> {
								config.set("Cold damage.To cold message", ColdMessage);
								MainClass.getPlugin(MainClass.class).saveConfig();
							});
							// The flags clear at once on this thread, before the scheduled save,
							// so a second quick message is not captured again.
							ToCold = false;
							ChatEvent = false;
							// Cancelling keeps the typed message out of public chat.
							e.setCancelled(true);
							
						}
						// Changing hot message
						else if (ToHot == true)
						{
							message = message.replace("&", "§");
							p.sendMessage(ChatColor.GREEN + "To hot message set to:");
							p.sendMessage(message);
							final String HotMessage = message;
							Bukkit.getScheduler().runTask(MainClass.getPlugin(MainClass.class), () -> {
								config.set("Hot damage.To hot message", HotMessage);
								MainClass.getPlugin(MainClass.class).saveConfig();
							});
							// Same order as the cold branch apart from cancelling first; the flags
							// clear before the scheduled write runs.
							e.setCancelled(true);
							ToHot = false;
							ChatEvent = false;
							
						}
					}
	}
}
