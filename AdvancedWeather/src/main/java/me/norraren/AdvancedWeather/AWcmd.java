/*
 * Runs the AdvancedWeather command for players. Each time it runs, it reads the plugin's main
 * config and environment.yml, builds a set of named, lored item stacks and lays them out in six
 * inventory menus: display, unit, color, cold damage, hot damage and environment. It then opens
 * the menu named by the first argument or prints a help listing. The menus only show the current
 * settings as items, and nothing in this class reacts to clicks on them. No state is kept between
 * calls.
 */
package me.norraren.AdvancedWeather;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AWcmd implements CommandExecutor {

	/**
	 * Returns false only for non-player senders, which makes Bukkit show the command's usage text.
	 * Every player call returns true, even an unknown subcommand, because that error message is
	 * sent here instead.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		// Opening an inventory needs a Player, so console and command-block senders are turned
		// away before any config or file is read.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "You need to be a player to use this command!");
			return false;
		}
		Player p = (Player)sender;
		// Display, "Cold damage.To cold message" and "Hot damage.To hot message" must be present,
		// because getString returns null for a missing key. The replaceAll calls and
		// DisplayEnc.equals below would then throw a NullPointerException.
		FileConfiguration config = MainClass.getPlugin(MainClass.class).getConfig();
		String DisplayEnc = config.getString("Display");
		String CurrentUnit = config.getString("Unit");
		String ToColdMessage = config.getString("Cold damage.To cold message");
		// Turns & colour codes into section-sign codes so the message shows coloured in the item
		// lore. For example, "&cToo cold" becomes red "Too cold". The & has no special meaning as
		// a regex, so it is replaced literally.
		ToColdMessage = ToColdMessage.replaceAll("&", "§");
		String ToHotMessage = config.getString("Hot damage.To hot message");
		ToHotMessage = ToHotMessage.replaceAll("&", "§");
		// environment.yml is read from disk again on each command, so edits show up without a
		// reload. If the file is absent, loadConfiguration gives an empty config, so Range reads
		// as 0 and Enabled as false.
		File customYml = new File(MainClass.getPlugin(MainClass.class).getDataFolder()+"/environment.yml");
		FileConfiguration customConfig = YamlConfiguration.loadConfiguration(customYml);
		// These colour choices are shown in the Set Color menu. Each display name starts with a
		// section-sign code that matches its wool colour.
		ItemStack Red = new ItemStack(Material.RED_WOOL);
			ItemMeta RedMeta = Red.getItemMeta();
			RedMeta.setDisplayName("§cRed");
			Red.setItemMeta(RedMeta);
		ItemStack Yellow = new ItemStack(Material.YELLOW_WOOL);
			ItemMeta YellowMeta = Yellow.getItemMeta();
			YellowMeta.setDisplayName("§eYellow");
			Yellow.setItemMeta(YellowMeta);
		ItemStack Green = new ItemStack(Material.GREEN_WOOL);
			ItemMeta GreenMeta = Green.getItemMeta();
			GreenMeta.setDisplayName("§aGreen");
			Green.setItemMeta(GreenMeta);
		ItemStack Aqua = new ItemStack(Material.CYAN_WOOL);
			ItemMeta AquaMeta = Aqua.getItemMeta();
			AquaMeta.setDisplayName("§3Aqua");
			Aqua.setItemMeta(AquaMeta);
		ItemStack Blue = new ItemStack(Material.BLUE_WOOL);
			ItemMeta BlueMeta = Blue.getItemMeta();
			BlueMeta.setDisplayName("§1Blue");
			Blue.setItemMeta(BlueMeta);
		ItemStack Purple = new ItemStack(Material.PURPLE_WOOL);
			ItemMeta PurpleMeta = Purple.getItemMeta();
			PurpleMeta.setDisplayName("§5Purple");
			Purple.setItemMeta(PurpleMeta);
		ItemStack Ice = new ItemStack(Material.ICE);
			ItemMeta IceMeta = Ice.getItemMeta();
			IceMeta.setDisplayName("§eSet block temperatures");
			Ice.setItemMeta(IceMeta);
		// The toggle has two variants with the same name but different panes and lore. Only one is
		// placed, chosen by the Enabled flag when the environment menu is filled.
		ItemStack OffPanel = new ItemStack(Material.RED_STAINED_GLASS_PANE);
			ItemMeta OffPanelMeta = OffPanel.getItemMeta();
			OffPanelMeta.setDisplayName("§eEnable/disable environment blocks influence");
			ArrayList<String> OffPanellore = new ArrayList<String>();
					OffPanellore.add(ChatColor.AQUA + "Currently: " + ChatColor.RED + "Disabled");
					OffPanelMeta.setLore(OffPanellore);
					OffPanel.setItemMeta(OffPanelMeta);
		ItemStack OnPanel = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
			ItemMeta OnPanelMeta = OnPanel.getItemMeta();
			OnPanelMeta.setDisplayName("§eEnable/disable environment blocks influence");
			ArrayList<String> OnPanellore = new ArrayList<String>();
					OnPanellore.add(ChatColor.AQUA + "Currently: " + ChatColor.GREEN + "Enabled");
					OnPanelMeta.setLore(OnPanellore);
					OnPanel.setItemMeta(OnPanelMeta);
		ItemStack RedstoneTorch = new ItemStack(Material.REDSTONE_TORCH);
			ItemMeta RedstoneTorchMeta = RedstoneTorch.getItemMeta();
			RedstoneTorchMeta.setDisplayName("§eSet radius of environment block dectection");
			ArrayList<String> RedstoneTorchLore = new ArrayList<String>();
					// Shows the current detection radius from environment.yml, or 0 when Range is
					// not set.
					RedstoneTorchLore.add(ChatColor.AQUA + "Currently: " + customConfig.getInt("Range"));
					RedstoneTorchMeta.setLore(RedstoneTorchLore);
					RedstoneTorch.setItemMeta(RedstoneTorchMeta);
		ItemStack CancelBarrier = new ItemStack(Material.BARRIER);
			ItemMeta CBMeta = CancelBarrier.getItemMeta();
			CBMeta.setDisplayName("§cClose");
			CancelBarrier.setItemMeta(CBMeta);
		// The lore's second line is the already colour-converted message, so the player sees it as
		// it will look in game.
		ItemStack SetColdMessage = new ItemStack(Material.PAPER);
			ItemMeta SCMMeta = SetColdMessage.getItemMeta();
			SCMMeta.setDisplayName("§eSet Message");
			ArrayList<String> SCMlore = new ArrayList<String>();
					SCMlore.add(ChatColor.AQUA + "Currently:");
					SCMlore.add(ToColdMessage);
					SCMMeta.setLore(SCMlore);
					SetColdMessage.setItemMeta(SCMMeta);
		ItemStack SetHotMessage = new ItemStack(Material.PAPER);
			ItemMeta SHMMeta = SetHotMessage.getItemMeta();
			SHMMeta.setDisplayName("§eSet Message");
			ArrayList<String> SHMlore = new ArrayList<String>();
						SHMlore.add(ChatColor.AQUA + "Currently:");
						SHMlore.add(ToHotMessage);
						SHMMeta.setLore(SHMlore);
						SetHotMessage.setItemMeta(SHMMeta);
		// This single stack is placed in both damage menus at slot 13.
		ItemStack DamagePerSecond = new ItemStack(Material.GOLDEN_SWORD);
			ItemMeta DPSMeta = DamagePerSecond.getItemMeta();
			DPSMeta.setDisplayName("§eSet Damage per second");
			DamagePerSecond.setItemMeta(DPSMeta);
		ItemStack HotDamagePoint = new ItemStack(Material.LAVA_BUCKET);
			ItemMeta HDPMeta = HotDamagePoint.getItemMeta();
			HDPMeta.setDisplayName("§eClick to set damage point");
			ArrayList<String> HDPlore = new ArrayList<String>();
						HDPlore.add(ChatColor.AQUA + "the player gets damage above the set temperature");
						HDPlore.add(ChatColor.AQUA + "");
						HDPlore.add(ChatColor.DARK_RED + "this temperature is in celsius!");
						HDPMeta.setLore(HDPlore);
						HotDamagePoint.setItemMeta(HDPMeta);
		ItemStack ColdDamagePoint = new ItemStack(Material.ICE);
			ItemMeta CDPMeta = ColdDamagePoint.getItemMeta();
			CDPMeta.setDisplayName("§eClick to set damage point");
			ArrayList<String> CDPlore = new ArrayList<String>();
						CDPlore.add(ChatColor.AQUA + "the player gets damage under the set temperature");
						CDPlore.add(ChatColor.AQUA + "");
						CDPlore.add(ChatColor.DARK_RED + "this temperature is in celsius!");
						CDPMeta.setLore(CDPlore);
						ColdDamagePoint.setItemMeta(CDPMeta);
		ItemStack Celsius = new ItemStack(Material.ORANGE_TERRACOTTA);
			ItemMeta CMeta = Celsius.getItemMeta();
			CMeta.setDisplayName("§eCelsius");
			// Putting the constant first keeps this safe when Unit is missing or null. The
			// enchantment only adds a glow to mark the active unit, and the true flag skips the
			// enchantment's level restriction. Matching is exact and case-sensitive, so a value
			// like "celsius" highlights no unit.
			if("Celsius".equals(CurrentUnit)) {
				CMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				}
			Celsius.setItemMeta(CMeta);
		ItemStack Fahrenheit = new ItemStack(Material.GREEN_TERRACOTTA);
			ItemMeta FMeta = Fahrenheit.getItemMeta();
			FMeta.setDisplayName("§eFahrenheit");
			if("Fahrenheit".equals(CurrentUnit)) {
				FMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				}
			Fahrenheit.setItemMeta(FMeta);
		ItemStack Kelvin = new ItemStack(Material.BLUE_TERRACOTTA);
			ItemMeta KMeta = Kelvin.getItemMeta();
			KMeta.setDisplayName("§eKelvin");
			if("Kelvin".equals(CurrentUnit)) {
				KMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				}
			Kelvin.setItemMeta(KMeta);
		ItemStack ChatPaper = new ItemStack(Material.PAPER);
			ItemMeta CPMeta = ChatPaper.getItemMeta();
			CPMeta.setDisplayName("§2Chat");
			ArrayList<String> CPlore = new ArrayList<String>();
						CPlore.add(ChatColor.AQUA + "the plugin will send a weather ");
						CPlore.add(ChatColor.AQUA + "report in the chat at the set time");
						// At most one of the three display items glows. That happens only when
						// Display equals "Chat", "Actionbar" or "Scoreboard" exactly; any other
						// value leaves none highlighted.
						if((DisplayEnc.equals("Chat"))) {
							CPMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				}
						CPMeta.setLore(CPlore);
						ChatPaper.setItemMeta(CPMeta);
		ItemStack ActionbarBook = new ItemStack(Material.BOOK);
			ItemMeta ABMeta = ActionbarBook.getItemMeta();
			ABMeta.setDisplayName("§2Actionbar");
			ArrayList<String> ABlore = new ArrayList<String>();
						ABlore.add(ChatColor.AQUA + "a constantly updating weather ");
						ABlore.add(ChatColor.AQUA + "report above your hotbar");
						if((DisplayEnc.equals("Actionbar"))) {
							ABMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
							}
						ABMeta.setLore(ABlore);
						ActionbarBook.setItemMeta(ABMeta);
		ItemStack ScoreboardItemFrame = new ItemStack(Material.ITEM_FRAME);
			ItemMeta SIFMeta = ScoreboardItemFrame.getItemMeta();
			SIFMeta.setDisplayName("§2Scoreboard");
			ArrayList<String> SIFlore = new ArrayList<String>();
						SIFlore.add(ChatColor.AQUA + "a constantly updating weather ");
						SIFlore.add(ChatColor.AQUA + "report in the scoreboard");
						if((DisplayEnc.equals("Scoreboard"))) {
							SIFMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
							}
						SIFMeta.setLore(SIFlore);
						ScoreboardItemFrame.setItemMeta(SIFMeta);
		
			// Each menu is a holderless chest inventory of 36 slots, 4 rows of 9. Slots 10, 13 and
			// 16 are row 2, columns 2, 5 and 8, and slot 31 is the middle of the bottom row. The
			// title string is the only thing that tells the menus apart.
			Inventory Display = Bukkit.createInventory(null, 36, "§2Set Display");
			Display.setItem(31, CancelBarrier);
			Display.setItem(10, ChatPaper);
			Display.setItem(13, ActionbarBook);
			Display.setItem(16, ScoreboardItemFrame);
			
			Inventory Unit = Bukkit.createInventory(null, 36, "§2Set Unit");
			Unit.setItem(31, CancelBarrier);
			Unit.setItem(10, Celsius);
			Unit.setItem(13, Fahrenheit);
			Unit.setItem(16, Kelvin);
			
			// This menu has 45 slots, or 5 rows, so the close barrier at slot 40 sits in the
			// centre of the last row. The colours fill rows 2 and 3 at columns 3, 5 and 7; for
			// example, 20 = 2×9 + 2.
			Inventory Color = Bukkit.createInventory(null, 45, "§2Set Color");
			Color.setItem(11, Red);
			Color.setItem(13, Yellow);
			Color.setItem(15, Green);
			Color.setItem(20, Aqua);
			Color.setItem(22, Blue);
			Color.setItem(24, Purple);
			Color.setItem(40, CancelBarrier);
			
			// The three settings items take slots 11, 13 and 15, which are row 2, columns 3, 5 and
			// 7, with Close centred below at 31.
			Inventory Colddamage = Bukkit.createInventory(null, 36, "§2Cold Damage Settings");
			Colddamage.setItem(31, CancelBarrier);
			Colddamage.setItem(11, SetColdMessage);
			Colddamage.setItem(13, DamagePerSecond);
			Colddamage.setItem(15, ColdDamagePoint);
			
			Inventory Hotdamage = Bukkit.createInventory(null, 36, "§2Hot Damage Settings");
			Hotdamage.setItem(31, CancelBarrier);
			Hotdamage.setItem(11, SetHotMessage);
			Hotdamage.setItem(13, DamagePerSecond);
			Hotdamage.setItem(15, HotDamagePoint);
			
			Inventory envSettings = Bukkit.createInventory(null, 36, "§2Environment Settings");
			envSettings.setItem(11, Ice);
			// Picks the green or red pane for slot 15 from the Enabled flag in environment.yml,
			// which is false when the flag is missing.
			if(customConfig.getBoolean("Enabled") == true) {
				envSettings.setItem(15, OnPanel);
			} else {
				envSettings.setItem(15, OffPanel);
			}
			envSettings.setItem(13, RedstoneTorch);
			envSettings.setItem(31, CancelBarrier);
		// All six menus are built before this name check, so the config is read even when the
		// check fails. For any other command name nothing is sent, and true is still returned.
		if(cmd.getName().equalsIgnoreCase("AdvancedWeather")) {
			// Running the command with no arguments prints the same help block as the "help"
			// subcommand.
			if(args.length < 1) {
				p.sendMessage(ChatColor.DARK_GREEN + "--=--=*=--=--[" + ChatColor.GREEN + "AdvancedWeather" +  ChatColor.DARK_GREEN + "]--=--=*=--=--"); 
				p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setdisplay" + ChatColor.GREEN + ": Use to configer the display.");
				p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setcolor" + ChatColor.GREEN + ": Use to configer the colors.");
				p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setunit" + ChatColor.GREEN + ": Use to set the unit.");
				p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setcolddamage" + ChatColor.GREEN + ": Use to configer the cold damage.");
				p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "sethotdamage" + ChatColor.GREEN + ": Use to configer the hot damage.");
				p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "environment" + ChatColor.GREEN + ": Use to configer the environment blocks temperature.");		
				p.sendMessage(ChatColor.DARK_GREEN + "--=--=*=--=--[---=--++--=---]--=--=*=--=--");
			}else if(args.length > 0) {
				// Only the first argument is read, matched without regard to case; later arguments
				// are ignored. Each branch opens one of the menus built above, and "setcolor" is
				// checked last but works the same way.
				if(args[0].equalsIgnoreCase("setdisplay")) {
					p.openInventory(Display);
				}else if(args[0].equalsIgnoreCase("setcolddamage")) {
					p.openInventory(Colddamage);
				}else if(args[0].equalsIgnoreCase("sethotdamage")) {
					p.openInventory(Hotdamage);
				}else if(args[0].equalsIgnoreCase("setunit")) {
					p.openInventory(Unit);
				}else if(args[0].equalsIgnoreCase("environment")) {
					p.openInventory(envSettings);
				}else if(args[0].equalsIgnoreCase("help")) {
					// This repeats the help text sent for the no-argument case, so both copies
					// must be edited together.
					p.sendMessage(ChatColor.DARK_GREEN + "--=--=*=--=--[" + ChatColor.GREEN + "AdvancedWeather" +  ChatColor.DARK_GREEN + "]--=--=*=--=--"); 
					p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setdisplay" + ChatColor.GREEN + ": Use to configer the display.");
					p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setcolor" + ChatColor.GREEN + ": Use to configer the colors.");
					p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setunit" + ChatColor.GREEN + ": Use to set the unit.");
					p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "setcolddamage" + ChatColor.GREEN + ": Use to configer the cold damage.");
					p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "sethotdamage" + ChatColor.GREEN + ": Use to configer the hot damage.");
					p.sendMessage(ChatColor.GREEN + "/AdvancedWeather " + ChatColor.DARK_GREEN + "environment" + ChatColor.GREEN + ": Use to configer the environment blocks temperature.");		
					p.sendMessage(ChatColor.DARK_GREEN + "--=--=*=--=--[---=--++--=---]--=--=*=--=--");
				}else if(args[0].equalsIgnoreCase("setcolor")) {
					p.openInventory(Color);
				}else {
					// Any first argument not listed above ends up here and points the player to
					// the help subcommand.
					p.sendMessage(ChatColor.RED + "incorrect argument, " + ChatColor.GREEN + "use /AdvancedWeather help");
				}
			}
		}
		// Every player path reaches this line, so Bukkit never prints usage text for a player.
		return true;
		}
}
