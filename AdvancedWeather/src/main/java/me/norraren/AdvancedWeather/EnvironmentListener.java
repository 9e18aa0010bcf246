/*
 * Runs a chest-style settings menu for an environment feature and keeps its values in
 * environment.yml in the plugin's data folder. Each click builds every menu screen again from the
 * loaded config, so item lore shows the values current at that click. The title of the view that
 * was clicked picks the screen, and the clicked item's material picks the button. A step button
 * writes a new value through set, which saves the file, then opens a one-row confirmation screen.
 * Clicking that screen reopens the editor, now built from the updated config.
 */
package me.norraren.AdvancedWeather;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit listener for inventory clicks. It holds one YAML config per instance, and set is the only
 * shown code that writes to it, so the in-memory copy and the file stay equal after each
 * successful save.
 */
public class EnvironmentListener implements Listener {



    /**
     * Path of the settings file: the plugin's data folder plus "/environment.yml". It is resolved
     * once, when the listener is constructed, through MainClass's plugin instance.
     */
    File customYml = new File(MainClass.getPlugin(MainClass.class).getDataFolder() + "/environment.yml");

    /**
     * Loaded from disk once, at construction. Every later read in this class uses this in-memory
     * copy. If the file does not exist, Bukkit returns an empty configuration, so every getInt
     * below reads 0 and getBoolean reads false until set writes a key.
     */
    FileConfiguration config = YamlConfiguration.loadConfiguration(customYml);


    /**
     * Handles every inventory click on the server, not only clicks in these menus. The items and
     * the roughly thirty screens below are rebuilt before the title is checked, so a click in an
     * unrelated inventory builds them too and then matches no title branch. The event is cancelled
     * only inside a matching branch. Any click that matches no branch is left to normal inventory
     * behaviour.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e){
        // Close button, placed in every 36-slot screen. Clicks are matched by material alone, so
        // any BARRIER in a menu's top inventory acts as close whatever its name.
        ItemStack CancelBarrier = new ItemStack(Material.BARRIER);
        ItemMeta CBMeta = CancelBarrier.getItemMeta();
        CBMeta.setDisplayName("§cClose");
        CancelBarrier.setItemMeta(CBMeta);

        // Confirm button that fills all nine slots of each confirmation screen. Its material is
        // also the one OnPanel uses. The handlers tell the two apart only by the title of the
        // screen that was clicked.
        ItemStack DonePanel = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta DPMeta = DonePanel.getItemMeta();
        DPMeta.setDisplayName("§a✔ Done");
        ArrayList<String> DPlore = new ArrayList<String>();
        DPlore.add("§3Click to Confirm");
        DPMeta.setLore(DPlore);
        DonePanel.setItemMeta(DPMeta);

        // The next four items are the step buttons shared by every editor: emerald for +1, emerald
        // block for +10, redstone block for -10 and redstone for -1. The handlers read only their
        // materials, so the display names are cosmetic.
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

        // Both toggle panels are always built. The Enabled check below puts exactly one of them in
        // slot 15 of the main screen. The red pane means the feature is currently off.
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

        // Shows the current Range in its lore. The same item object goes into the main screen and
        // the Range editor, and in both its material opens or marks the range setting.
        ItemStack RedstoneTorch = new ItemStack(Material.REDSTONE_TORCH);
        ItemMeta RedstoneTorchMeta = RedstoneTorch.getItemMeta();
        RedstoneTorchMeta.setDisplayName("§eSet Range of environment block dectection");
        ArrayList<String> RedstoneTorchLore = new ArrayList<String>();
        RedstoneTorchLore.add(ChatColor.AQUA + "Currently: " + config.getInt("Range"));
        RedstoneTorchMeta.setLore(RedstoneTorchLore);
        RedstoneTorch.setItemMeta(RedstoneTorchMeta);

        // Snapshot of every per-block value at the moment of this click. Each editor below
        // computes its new value from these locals, not by reading the config again. An absent key
        // reads as 0, so the first +1 on a fresh file writes 1.
        int FireTemp = config.getInt("Fire");
        int MagmaTemp = config.getInt("Magma");
        int LavaTemp = config.getInt("Lava");
        int TorchTemp = config.getInt("Torch");
        int GlowstoneTemp = config.getInt("Glowstone");
        int PumpkinTemp = config.getInt("Pumpkin");
        int CampfireTemp = config.getInt("Campfire");
        int SnowTemp = config.getInt("Snow");
        int SnowBlockTemp = config.getInt("Snow Block");
        int IceTemp = config.getInt("Ice");
        int PackedIceTemp = config.getInt("Packed Ice");
        int BlueIceTemp = config.getInt("Blue Ice");




        // Block display items. In the block list each one's material is the button that opens its
        // editor. In the editor the same material in slot 13 is a display slot that only cancels
        // the click. Lore values come from the snapshot above.
        ItemStack Fire = new ItemStack(Material.FLINT_AND_STEEL);
        ItemMeta FireMeta = Fire.getItemMeta();
        FireMeta.setDisplayName("§cFire");
        ArrayList<String> Firelore = new ArrayList<String>();
        Firelore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + FireTemp);
        FireMeta.setLore(Firelore);
        Fire.setItemMeta(FireMeta);

        ItemStack Magma = new ItemStack(Material.MAGMA_BLOCK);
        ItemMeta MagmaMeta = Magma.getItemMeta();
        MagmaMeta.setDisplayName("§cMagma block");
        ArrayList<String> MagmaLore = new ArrayList<String>();
        MagmaLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + MagmaTemp);
        MagmaMeta.setLore(MagmaLore);
        Magma.setItemMeta(MagmaMeta);

        ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
        ItemMeta LavaMeta = Lava.getItemMeta();
        LavaMeta.setDisplayName("§cLava");
        ArrayList<String> LavaLore = new ArrayList<String>();
        LavaLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + LavaTemp);
        LavaMeta.setLore(LavaLore);
        Lava.setItemMeta(LavaMeta);

        ItemStack Campfire = new ItemStack(Material.CAMPFIRE);
        ItemMeta CampfireMeta = Campfire.getItemMeta();
        CampfireMeta.setDisplayName("§cCampfire");
        ArrayList<String> CampfireLore = new ArrayList<String>();
        CampfireLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + CampfireTemp);
        CampfireMeta.setLore(CampfireLore);
        Campfire.setItemMeta(CampfireMeta);


        ItemStack Torch = new ItemStack(Material.TORCH);
        ItemMeta TorchMeta = Torch.getItemMeta();
        TorchMeta.setDisplayName("§cTorch");
        ArrayList<String> TorchLore = new ArrayList<String>();
        TorchLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + TorchTemp);
        TorchMeta.setLore(TorchLore);
        Torch.setItemMeta(TorchMeta);

        ItemStack Glowstone = new ItemStack(Material.GLOWSTONE);
        ItemMeta GlowstoneMeta = Glowstone.getItemMeta();
        GlowstoneMeta.setDisplayName("§cGlowstone");
        ArrayList<String> GlowstoneLore = new ArrayList<String>();
        GlowstoneLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + GlowstoneTemp);
        GlowstoneMeta.setLore(GlowstoneLore);
        Glowstone.setItemMeta(GlowstoneMeta);

        // The snow items use an aqua name prefix and the heat sources a red one. That is visual
        // only; no handler reads names.
        ItemStack Snow = new ItemStack(Material.SNOW);
        ItemMeta SnowMeta = Snow.getItemMeta();
        SnowMeta.setDisplayName("§bSnow");
        ArrayList<String> SnowLore = new ArrayList<String>();
        SnowLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + SnowTemp);
        SnowMeta.setLore(SnowLore);
        Snow.setItemMeta(SnowMeta);

        ItemStack SnowBlock = new ItemStack(Material.SNOW_BLOCK);
        ItemMeta SnowBlockMeta = SnowBlock.getItemMeta();
        SnowBlockMeta.setDisplayName("§bSnow Block");
        ArrayList<String> SnowBlockLore = new ArrayList<String>();
        SnowBlockLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + SnowBlockTemp);
        SnowBlockMeta.setLore(SnowBlockLore);
        SnowBlock.setItemMeta(SnowBlockMeta);

        ItemStack Ice = new ItemStack(Material.ICE);
        ItemMeta IceMeta = Ice.getItemMeta();
        IceMeta.setDisplayName("§bIce");
        ArrayList<String> IceLore = new ArrayList<String>();
        IceLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + IceTemp);
        IceMeta.setLore(IceLore);
        Ice.setItemMeta(IceMeta);

        ItemStack PackedIce = new ItemStack(Material.PACKED_ICE);
        ItemMeta PackedIceMeta = PackedIce.getItemMeta();
        PackedIceMeta.setDisplayName("§bPacked Ice");
        ArrayList<String> PackedIceLore = new ArrayList<String>();
        PackedIceLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + PackedIceTemp);
        PackedIceMeta.setLore(PackedIceLore);
        PackedIce.setItemMeta(PackedIceMeta);

        ItemStack BlueIce = new ItemStack(Material.BLUE_ICE);
        ItemMeta BlueIceMeta = BlueIce.getItemMeta();
        BlueIceMeta.setDisplayName("§bBlue Ice");
        ArrayList<String> BlueIceLore = new ArrayList<String>();
        BlueIceLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + BlueIceTemp);
        BlueIceMeta.setLore(BlueIceLore);
        BlueIce.setItemMeta(BlueIceMeta);


        // The jack o' lantern item is stored under the config key "Pumpkin" but matched by the
        // material JACK_O_LANTERN. A rename must keep the key, the material check and the editor
        // title in step.
        ItemStack Pumpkin = new ItemStack(Material.JACK_O_LANTERN);
        ItemMeta PumpkinMeta = Pumpkin.getItemMeta();
        PumpkinMeta.setDisplayName("§cJack O' Lantern");
        MagmaMeta.setDisplayName("§cMagma block");
        ArrayList<String> PumpkinLore = new ArrayList<String>();
        PumpkinLore.add(ChatColor.AQUA + "Currently: " + ChatColor.DARK_AQUA + PumpkinTemp);
        PumpkinMeta.setLore(PumpkinLore);
        Pumpkin.setItemMeta(PumpkinMeta);

        // Back button. It returns one level up: from an editor to the block list, and from the
        // block list or the Range editor to the main screen.
        ItemStack BackArrow = new ItemStack(Material.ARROW);
        ItemMeta BAMeta = BackArrow.getItemMeta();
        BAMeta.setDisplayName("§eBack");
        BackArrow.setItemMeta(BAMeta);




        // Main screen, 36 slots (four rows). Slot 11 holds the Ice item, which here opens the
        // block list, not the ice editor. The handler for this title checks ICE before the
        // block-list handler would see it.
        Inventory envSettings = Bukkit.createInventory(null, 36, "§2Environment Settings");
        envSettings.setItem(11, Ice);
        // getBoolean reads false when "Enabled" is absent, so a new file shows the red Disabled
        // pane.
        if(config.getBoolean("Enabled")){
            envSettings.setItem(15, OnPanel);
        }
        else{
            envSettings.setItem(15, OffPanel);
        }
        envSettings.setItem(13, RedstoneTorch);
        envSettings.setItem(31, CancelBarrier);

        // Confirmation screens. Each is one nine-slot row with the confirm pane in every slot, so
        // a click on any slot returns to the editor. Each title is unique and is matched exactly
        // further down, so the title string here and the one in the matching check must stay
        // identical character for character.
        Inventory ProcesingInv = Bukkit.createInventory(null, 9, "§2Procesing fire temperature change...");
        ProcesingInv.setItem(0, DonePanel);
        ProcesingInv.setItem(1, DonePanel);
        ProcesingInv.setItem(2, DonePanel);
        ProcesingInv.setItem(3, DonePanel);
        ProcesingInv.setItem(4, DonePanel);
        ProcesingInv.setItem(5, DonePanel);
        ProcesingInv.setItem(6, DonePanel);
        ProcesingInv.setItem(7, DonePanel);
        ProcesingInv.setItem(8, DonePanel);

        Inventory ProcesingInv1 = Bukkit.createInventory(null, 9, "§2Procesing magma block temperature change...");
        ProcesingInv1.setItem(0, DonePanel);
        ProcesingInv1.setItem(1, DonePanel);
        ProcesingInv1.setItem(2, DonePanel);
        ProcesingInv1.setItem(3, DonePanel);
        ProcesingInv1.setItem(4, DonePanel);
        ProcesingInv1.setItem(5, DonePanel);
        ProcesingInv1.setItem(6, DonePanel);
        ProcesingInv1.setItem(7, DonePanel);
        ProcesingInv1.setItem(8, DonePanel);

        Inventory ProcesingInv2 = Bukkit.createInventory(null, 9, "§2Procesing lava temperature change...");
        ProcesingInv2.setItem(0, DonePanel);
        ProcesingInv2.setItem(1, DonePanel);
        ProcesingInv2.setItem(2, DonePanel);
        ProcesingInv2.setItem(3, DonePanel);
        ProcesingInv2.setItem(4, DonePanel);
        ProcesingInv2.setItem(5, DonePanel);
        ProcesingInv2.setItem(6, DonePanel);
        ProcesingInv2.setItem(7, DonePanel);
        ProcesingInv2.setItem(8, DonePanel);

        // This title's spelling is reused exactly in its handler below. Correcting it in only one
        // place would leave the torch editor with no way back from this screen.
        Inventory ProcesingInv3 = Bukkit.createInventory(null, 9, "§2Procesing torch temperaure change...");
        ProcesingInv3.setItem(0, DonePanel);
        ProcesingInv3.setItem(1, DonePanel);
        ProcesingInv3.setItem(2, DonePanel);
        ProcesingInv3.setItem(3, DonePanel);
        ProcesingInv3.setItem(4, DonePanel);
        ProcesingInv3.setItem(5, DonePanel);
        ProcesingInv3.setItem(6, DonePanel);
        ProcesingInv3.setItem(7, DonePanel);
        ProcesingInv3.setItem(8, DonePanel);

        Inventory ProcesingInv4 = Bukkit.createInventory(null, 9, "§2Procesing glowstone temperature change...");
        ProcesingInv4.setItem(0, DonePanel);
        ProcesingInv4.setItem(1, DonePanel);
        ProcesingInv4.setItem(2, DonePanel);
        ProcesingInv4.setItem(3, DonePanel);
        ProcesingInv4.setItem(4, DonePanel);
        ProcesingInv4.setItem(5, DonePanel);
        ProcesingInv4.setItem(6, DonePanel);
        ProcesingInv4.setItem(7, DonePanel);
        ProcesingInv4.setItem(8, DonePanel);

        Inventory ProcesingInv5 = Bukkit.createInventory(null, 9, "§2Procesing jack O' lantern temperature change...");
        ProcesingInv5.setItem(0, DonePanel);
        ProcesingInv5.setItem(1, DonePanel);
        ProcesingInv5.setItem(2, DonePanel);
        ProcesingInv5.setItem(3, DonePanel);
        ProcesingInv5.setItem(4, DonePanel);
        ProcesingInv5.setItem(5, DonePanel);
        ProcesingInv5.setItem(6, DonePanel);
        ProcesingInv5.setItem(7, DonePanel);
        ProcesingInv5.setItem(8, DonePanel);

        Inventory ProcesingInv6 = Bukkit.createInventory(null, 9, "§2Procesing snow temperature change...");
        ProcesingInv6.setItem(0, DonePanel);
        ProcesingInv6.setItem(1, DonePanel);
        ProcesingInv6.setItem(2, DonePanel);
        ProcesingInv6.setItem(3, DonePanel);
        ProcesingInv6.setItem(4, DonePanel);
        ProcesingInv6.setItem(5, DonePanel);
        ProcesingInv6.setItem(6, DonePanel);
        ProcesingInv6.setItem(7, DonePanel);
        ProcesingInv6.setItem(8, DonePanel);

        Inventory ProcesingInv7 = Bukkit.createInventory(null, 9, "§2Procesing snow block temperature change...");
        ProcesingInv7.setItem(0, DonePanel);
        ProcesingInv7.setItem(1, DonePanel);
        ProcesingInv7.setItem(2, DonePanel);
        ProcesingInv7.setItem(3, DonePanel);
        ProcesingInv7.setItem(4, DonePanel);
        ProcesingInv7.setItem(5, DonePanel);
        ProcesingInv7.setItem(6, DonePanel);
        ProcesingInv7.setItem(7, DonePanel);
        ProcesingInv7.setItem(8, DonePanel);

        Inventory ProcesingInv8 = Bukkit.createInventory(null, 9, "§2Procesing ice temperature change...");
        ProcesingInv8.setItem(0, DonePanel);
        ProcesingInv8.setItem(1, DonePanel);
        ProcesingInv8.setItem(2, DonePanel);
        ProcesingInv8.setItem(3, DonePanel);
        ProcesingInv8.setItem(4, DonePanel);
        ProcesingInv8.setItem(5, DonePanel);
        ProcesingInv8.setItem(6, DonePanel);
        ProcesingInv8.setItem(7, DonePanel);
        ProcesingInv8.setItem(8, DonePanel);

        Inventory ProcesingInv9 = Bukkit.createInventory(null, 9, "§2Procesing packed ice temperature change...");
        ProcesingInv9.setItem(0, DonePanel);
        ProcesingInv9.setItem(1, DonePanel);
        ProcesingInv9.setItem(2, DonePanel);
        ProcesingInv9.setItem(3, DonePanel);
        ProcesingInv9.setItem(4, DonePanel);
        ProcesingInv9.setItem(5, DonePanel);
        ProcesingInv9.setItem(6, DonePanel);
        ProcesingInv9.setItem(7, DonePanel);
        ProcesingInv9.setItem(8, DonePanel);

        Inventory ProcesingInv10 = Bukkit.createInventory(null, 9, "§2Procesing blue ice temperature change...");
        ProcesingInv10.setItem(0, DonePanel);
        ProcesingInv10.setItem(1, DonePanel);
        ProcesingInv10.setItem(2, DonePanel);
        ProcesingInv10.setItem(3, DonePanel);
        ProcesingInv10.setItem(4, DonePanel);
        ProcesingInv10.setItem(5, DonePanel);
        ProcesingInv10.setItem(6, DonePanel);
        ProcesingInv10.setItem(7, DonePanel);
        ProcesingInv10.setItem(8, DonePanel);

        // Shared by the enable toggle in both directions. Confirming here returns to the main
        // screen, rebuilt so slot 15 shows the new state.
        Inventory ProcesingInv11 = Bukkit.createInventory(null, 9, "§2Procesing enable / disable change...");
        ProcesingInv11.setItem(0, DonePanel);
        ProcesingInv11.setItem(1, DonePanel);
        ProcesingInv11.setItem(2, DonePanel);
        ProcesingInv11.setItem(3, DonePanel);
        ProcesingInv11.setItem(4, DonePanel);
        ProcesingInv11.setItem(5, DonePanel);
        ProcesingInv11.setItem(6, DonePanel);
        ProcesingInv11.setItem(7, DonePanel);
        ProcesingInv11.setItem(8, DonePanel);

        // Confirmation for range changes. It returns to the Range editor, whose torch lore then
        // shows the saved Range.
        Inventory ProcesingInv12 = Bukkit.createInventory(null, 9, "§2Procesing range change...");
        ProcesingInv12.setItem(0, DonePanel);
        ProcesingInv12.setItem(1, DonePanel);
        ProcesingInv12.setItem(2, DonePanel);
        ProcesingInv12.setItem(3, DonePanel);
        ProcesingInv12.setItem(4, DonePanel);
        ProcesingInv12.setItem(5, DonePanel);
        ProcesingInv12.setItem(6, DonePanel);
        ProcesingInv12.setItem(7, DonePanel);
        ProcesingInv12.setItem(8, DonePanel);

        Inventory ProcesingInv13 = Bukkit.createInventory(null, 9, "§2Procesing campfire temperature change...");
        ProcesingInv13.setItem(0, DonePanel);
        ProcesingInv13.setItem(1, DonePanel);
        ProcesingInv13.setItem(2, DonePanel);
        ProcesingInv13.setItem(3, DonePanel);
        ProcesingInv13.setItem(4, DonePanel);
        ProcesingInv13.setItem(5, DonePanel);
        ProcesingInv13.setItem(6, DonePanel);
        ProcesingInv13.setItem(7, DonePanel);
        ProcesingInv13.setItem(8, DonePanel);


        // Editor layout shared by every per-block screen: +1 in slot 10, +10 in slot 11, the
        // block's display item in the centre slot 13, -10 in slot 15, -1 in slot 16, Back in slot
        // 30 and Close in slot 32 of the bottom row.
        Inventory FlintAndSteelInv = Bukkit.createInventory(null, 36, "§2Set fire options");
        FlintAndSteelInv.setItem(32, CancelBarrier);
        FlintAndSteelInv.setItem(30, BackArrow);
        FlintAndSteelInv.setItem(10, PlusEmerald);
        FlintAndSteelInv.setItem(11, PlusEmeraldBlock);
        FlintAndSteelInv.setItem(13, Fire);
        FlintAndSteelInv.setItem(15, MinRedstoneBlock);
        FlintAndSteelInv.setItem(16, MinRedstone);

        Inventory MagmaBlockInv = Bukkit.createInventory(null, 36, "§2Set magma block options");
        MagmaBlockInv.setItem(32, CancelBarrier);
        MagmaBlockInv.setItem(30, BackArrow);
        MagmaBlockInv.setItem(10, PlusEmerald);
        MagmaBlockInv.setItem(11, PlusEmeraldBlock);
        MagmaBlockInv.setItem(13, Magma);
        MagmaBlockInv.setItem(15, MinRedstoneBlock);
        MagmaBlockInv.setItem(16, MinRedstone);

        Inventory LavaBucketInv = Bukkit.createInventory(null, 36, "§2Set lava options");
        LavaBucketInv.setItem(32, CancelBarrier);
        LavaBucketInv.setItem(30, BackArrow);
        LavaBucketInv.setItem(10, PlusEmerald);
        LavaBucketInv.setItem(11, PlusEmeraldBlock);
        LavaBucketInv.setItem(13, Lava);
        LavaBucketInv.setItem(15, MinRedstoneBlock);
        LavaBucketInv.setItem(16, MinRedstone);

        Inventory TorchInv = Bukkit.createInventory(null, 36, "§2Set torch options");
        TorchInv.setItem(32, CancelBarrier);
        TorchInv.setItem(30, BackArrow);
        TorchInv.setItem(10, PlusEmerald);
        TorchInv.setItem(11, PlusEmeraldBlock);
        TorchInv.setItem(13, Torch);
        TorchInv.setItem(15, MinRedstoneBlock);
        TorchInv.setItem(16, MinRedstone);

        Inventory GlowstoneInv = Bukkit.createInventory(null, 36, "§2Set glowstone options");
        GlowstoneInv.setItem(32, CancelBarrier);
        GlowstoneInv.setItem(30, BackArrow);
        GlowstoneInv.setItem(10, PlusEmerald);
        GlowstoneInv.setItem(11, PlusEmeraldBlock);
        GlowstoneInv.setItem(13, Glowstone);
        GlowstoneInv.setItem(15, MinRedstoneBlock);
        GlowstoneInv.setItem(16, MinRedstone);

        Inventory PumpkinInv = Bukkit.createInventory(null, 36, "§2Set jack O' lantern options");
        PumpkinInv.setItem(32, CancelBarrier);
        PumpkinInv.setItem(30, BackArrow);
        PumpkinInv.setItem(10, PlusEmerald);
        PumpkinInv.setItem(11, PlusEmeraldBlock);
        PumpkinInv.setItem(13, Pumpkin);
        PumpkinInv.setItem(15, MinRedstoneBlock);
        PumpkinInv.setItem(16, MinRedstone);

        Inventory SnowInv = Bukkit.createInventory(null, 36, "§2Set snow options");
        SnowInv.setItem(32, CancelBarrier);
        SnowInv.setItem(30, BackArrow);
        SnowInv.setItem(10, PlusEmerald);
        SnowInv.setItem(11, PlusEmeraldBlock);
        SnowInv.setItem(13, Snow);
        SnowInv.setItem(15, MinRedstoneBlock);
        SnowInv.setItem(16, MinRedstone);

        Inventory SnowBlockInv = Bukkit.createInventory(null, 36, "§2Set snow block options");
        SnowBlockInv.setItem(32, CancelBarrier);
        SnowBlockInv.setItem(30, BackArrow);
        SnowBlockInv.setItem(10, PlusEmerald);
        SnowBlockInv.setItem(11, PlusEmeraldBlock);
        SnowBlockInv.setItem(13, SnowBlock);
        SnowBlockInv.setItem(15, MinRedstoneBlock);
        SnowBlockInv.setItem(16, MinRedstone);

        Inventory IceInv = Bukkit.createInventory(null, 36, "§2Set ice options");
        IceInv.setItem(32, CancelBarrier);
        IceInv.setItem(30, BackArrow);
        IceInv.setItem(10, PlusEmerald);
        IceInv.setItem(11, PlusEmeraldBlock);
        IceInv.setItem(13, Ice);
        IceInv.setItem(15, MinRedstoneBlock);
        IceInv.setItem(16, MinRedstone);

        Inventory PackedIceInv = Bukkit.createInventory(null, 36, "§2Set packed ice options");
        PackedIceInv.setItem(32, CancelBarrier);
        PackedIceInv.setItem(30, BackArrow);
        PackedIceInv.setItem(10, PlusEmerald);
        PackedIceInv.setItem(11, PlusEmeraldBlock);
        PackedIceInv.setItem(13, PackedIce);
        PackedIceInv.setItem(15, MinRedstoneBlock);
        PackedIceInv.setItem(16, MinRedstone);

        Inventory BlueIceInv = Bukkit.createInventory(null, 36, "§2Set blue ice options");
        BlueIceInv.setItem(32, CancelBarrier);
        BlueIceInv.setItem(30, BackArrow);
        BlueIceInv.setItem(10, PlusEmerald);
        BlueIceInv.setItem(11, PlusEmeraldBlock);
        BlueIceInv.setItem(13, BlueIce);
        BlueIceInv.setItem(15, MinRedstoneBlock);
        BlueIceInv.setItem(16, MinRedstone);

        Inventory CampfireInv = Bukkit.createInventory(null, 36, "§2Set campfire options");
        CampfireInv.setItem(32, CancelBarrier);
        CampfireInv.setItem(30, BackArrow);
        CampfireInv.setItem(10, PlusEmerald);
        CampfireInv.setItem(11, PlusEmeraldBlock);
        CampfireInv.setItem(13, Campfire);
        CampfireInv.setItem(15, MinRedstoneBlock);
        CampfireInv.setItem(16, MinRedstone);



        // The Range editor uses the same layout, with the redstone torch as its display item.
        // Unlike the block editors, it reads the config again on each step and applies a lower
        // bound.
        Inventory Range = Bukkit.createInventory(null, 36, "§2Set Range options");
        Range.setItem(32, CancelBarrier);
        Range.setItem(30, BackArrow);
        Range.setItem(10, PlusEmerald);
        Range.setItem(11, PlusEmeraldBlock);
        Range.setItem(13, RedstoneTorch);
        Range.setItem(15, MinRedstoneBlock);
        Range.setItem(16, MinRedstone);


        // Block list: heat sources in slots 1 to 7 and cold blocks in slots 11 to 15. The Ice
        // object placed here is the same one placed in the main screen, so its lore shows the same
        // Ice value in both.
        Inventory envblocks = Bukkit.createInventory(null, 36, "§2Environment blocks Settings");
        envblocks.setItem(1, Fire);
        envblocks.setItem(2, Magma);
        envblocks.setItem(3, Lava);
        envblocks.setItem(4, Campfire);
        envblocks.setItem(5, Torch);
        envblocks.setItem(6, Glowstone);
        envblocks.setItem(7, Pumpkin);
        envblocks.setItem(11, Snow);
        envblocks.setItem(12, SnowBlock);
        envblocks.setItem(13, Ice);
        envblocks.setItem(14, PackedIce);
        envblocks.setItem(15, BlueIce);
        envblocks.setItem(32, CancelBarrier);
        envblocks.setItem(30, BackArrow);




        // getWhoClicked returns a HumanEntity. The cast assumes that only players click these
        // inventories.
        Player p = (Player) e.getWhoClicked();
        // The view title is the only thing that tells which screen was clicked. The inventory
        // objects above are new on each click, so they cannot be compared by identity with the
        // open one.
        String inv = e.getView().getTitle();
        // Clicks on empty slots or outside the window carry no item; those in the player's own inventory are no menu clicks
        if(e.getCurrentItem() == null || e.getClickedInventory() != e.getView().getTopInventory()){
            return;
        }
        // From here on the clicked item's material chooses the action. Two buttons of the same
        // material on one screen would trigger the same branch.
        Material im = e.getCurrentItem().getType();
        if(im == null){
            return;
        }
        // The title blocks that follow are separate ifs, not an else-if chain. This is correct
        // only because every title is distinct: inv keeps the title read before any openInventory
        // call, so opening a new screen cannot make a later block match in the same click.
        if(inv.equals("§2Environment Settings") ){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                // updateInventory resends the player's inventory to the client. Without it, the
                // cancelled click can leave the client showing the item as moved.
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.ICE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }
            else if(im == Material.REDSTONE_TORCH){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(Range);
            }
            else if(im == Material.RED_STAINED_GLASS_PANE){
                set("Enabled", true);
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(ProcesingInv11);
            }
            else if(im == Material.GREEN_STAINED_GLASS_PANE){
                set("Enabled", false);
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(ProcesingInv11);
            }
        }
        // Block list: each material opens its editor. Here closeInventory and openInventory run
        // before setCancelled. That still works because Bukkit acts on the cancelled flag after
        // the handler returns.
        if(inv.equals("§2Environment blocks Settings")){
            if(im == Material.BARRIER){
                p.closeInventory();
                e.setCancelled(true);
                p.updateInventory();

            }
            else if(im == Material.FLINT_AND_STEEL){
                p.openInventory(FlintAndSteelInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.CAMPFIRE){
                p.openInventory(CampfireInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.MAGMA_BLOCK){
                p.openInventory(MagmaBlockInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.LAVA_BUCKET){
                p.openInventory(LavaBucketInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.TORCH){
                p.openInventory(TorchInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.GLOWSTONE){
                p.openInventory(GlowstoneInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.JACK_O_LANTERN){
                p.openInventory(PumpkinInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.SNOW){
                p.openInventory(SnowInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.SNOW_BLOCK){
                p.openInventory(SnowBlockInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.ICE){
                p.openInventory(IceInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.PACKED_ICE){
                p.openInventory(PackedIceInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.BLUE_ICE){
                p.openInventory(BlueIceInv);
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.ARROW){
                p.openInventory(envSettings);
                e.setCancelled(true);
                p.updateInventory();
            }




        }
        // Range editor. The torch in slot 13 only shows the value. The step buttons read Range
        // from the config at click time and apply a floor of zero to decrements.
        if(inv.equals("§2Set Range options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.REDSTONE_TORCH){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Range", config.getInt("Range")+1);
                p.openInventory(ProcesingInv12);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Range", config.getInt("Range")+10);
                p.openInventory(ProcesingInv12);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                if(config.getInt("Range") > 0) {
                    set("Range", config.getInt("Range") - 1);
                    p.openInventory(ProcesingInv12);
                }
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                if(config.getInt("Range") >= 10) {
                    set("Range", config.getInt("Range") - 10);
                    p.openInventory(ProcesingInv12);
                }
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envSettings);
            }
        }
        // Campfire editor. New values are the click-time snapshot CampfireTemp plus or minus a
        // step, written to the "Campfire" key. The per-block editors apply no bounds, so values
        // below zero are accepted.
        if(inv.equals("§2Set campfire options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.CAMPFIRE){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Campfire", (CampfireTemp+1));
                p.openInventory(ProcesingInv13);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Campfire", (CampfireTemp+10));
                p.openInventory(ProcesingInv13);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Campfire", (CampfireTemp-1));
                p.openInventory(ProcesingInv13);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Campfire", (CampfireTemp-10));
                p.openInventory(ProcesingInv13);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Fire editor, opened from the flint and steel in the block list. It writes the "Fire" key
        // and confirms through ProcesingInv, the screen titled for fire.
        if(inv.equals("§2Set fire options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.FLINT_AND_STEEL){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Fire", (FireTemp+1));
                p.openInventory(ProcesingInv);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Fire", (FireTemp+10));
                p.openInventory(ProcesingInv);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Fire", (FireTemp-1));
                p.openInventory(ProcesingInv);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Fire", (FireTemp-10));
                p.openInventory(ProcesingInv);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Magma block editor. It writes the "Magma" key from MagmaTemp and confirms through
        // ProcesingInv1, whose title names the magma block.
        if(inv.equals("§2Set magma block options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.MAGMA_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Magma" ,(MagmaTemp+1));
                p.openInventory(ProcesingInv1);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Magma",(MagmaTemp+10));
                p.openInventory(ProcesingInv1);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Magma",(MagmaTemp-1));
                p.openInventory(ProcesingInv1);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Magma", (MagmaTemp-10));
                p.openInventory(ProcesingInv1);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }
        }
        // Lava editor, entered from the lava bucket. It writes "Lava" and confirms through
        // ProcesingInv2.
        if(inv.equals("§2Set lava options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.LAVA_BUCKET){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Lava",(LavaTemp+1));
                p.openInventory(ProcesingInv2);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Lava",(LavaTemp+10));
                p.openInventory(ProcesingInv2);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Lava",(LavaTemp-1));
                p.openInventory(ProcesingInv2);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Lava",(LavaTemp-10));
                p.openInventory(ProcesingInv2);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }
        }
        // Torch editor. It writes "Torch" and confirms through ProcesingInv3. That screen's title
        // spelling is the one its handler below checks.
        if(inv.equals("§2Set torch options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.TORCH){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Torch",(TorchTemp+1));
                p.openInventory(ProcesingInv3);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Torch",(TorchTemp+10));
                p.openInventory(ProcesingInv3);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Torch",(TorchTemp-1));
                p.openInventory(ProcesingInv3);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Torch",(TorchTemp-10));
                p.openInventory(ProcesingInv3);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Glowstone editor. It writes "Glowstone" and confirms through ProcesingInv4.
        if(inv.equals("§2Set glowstone options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.GLOWSTONE){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Glowstone",(GlowstoneTemp+1));
                p.openInventory(ProcesingInv4);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Glowstone",(GlowstoneTemp+10));
                p.openInventory(ProcesingInv4);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Glowstone",(GlowstoneTemp-1));
                p.openInventory(ProcesingInv4);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Glowstone",(GlowstoneTemp-10));
                p.openInventory(ProcesingInv4);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }
        }
        // Jack o' lantern editor. It writes the key "Pumpkin" and confirms through ProcesingInv5.
        if(inv.equals("§2Set jack O' lantern options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.JACK_O_LANTERN){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Pumpkin",(PumpkinTemp+1));
                p.openInventory(ProcesingInv5);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Pumpkin",(PumpkinTemp+10));
                p.openInventory(ProcesingInv5);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Pumpkin",(PumpkinTemp-1));
                p.openInventory(ProcesingInv5);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Pumpkin",(PumpkinTemp-10));
                p.openInventory(ProcesingInv5);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }


        }
        // Snow editor, matched by the SNOW material, which differs from SNOW_BLOCK. It writes
        // "Snow" and confirms through ProcesingInv6.
        if(inv.equals("§2Set snow options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.SNOW){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow",(SnowTemp+1));
                p.openInventory(ProcesingInv6);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow",(SnowTemp+10));
                p.openInventory(ProcesingInv6);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow",(SnowTemp-1));
                p.openInventory(ProcesingInv6);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow",(SnowTemp-10));
                p.openInventory(ProcesingInv6);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }


        }
        // Snow block editor. The key "Snow Block" contains a space, which YAML keeps as a plain
        // key. It confirms through ProcesingInv7.
        if(inv.equals("§2Set snow block options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.SNOW_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow Block",(SnowBlockTemp+1));
                p.openInventory(ProcesingInv7);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow Block",(SnowBlockTemp+10));
                p.openInventory(ProcesingInv7);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow Block",(SnowBlockTemp-1));
                p.openInventory(ProcesingInv7);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Snow Block",(SnowBlockTemp-10));
                p.openInventory(ProcesingInv7);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Ice editor, reached only from the block list. Ice on the main screen opens the list
        // instead. It writes "Ice" and confirms through ProcesingInv8.
        if(inv.equals("§2Set ice options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.ICE){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                // Example: Ice at -5 plus 1 writes -4. Negative snapshot values step the same way
                // as positive ones.
                p.updateInventory();
                set("Ice",(IceTemp+1));
                p.openInventory(ProcesingInv8);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Ice",(IceTemp+10));
                p.openInventory(ProcesingInv8);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Ice",(IceTemp-1));
                p.openInventory(ProcesingInv8);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Ice",(IceTemp-10));
                p.openInventory(ProcesingInv8);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Packed ice editor. It writes "Packed Ice" and confirms through ProcesingInv9.
        if(inv.equals("§2Set packed ice options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.PACKED_ICE){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Packed Ice",(PackedIceTemp+1));
                p.openInventory(ProcesingInv9);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Packed Ice", (PackedIceTemp+10));
                p.openInventory(ProcesingInv9);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Packed Ice",(PackedIceTemp-1));
                p.openInventory(ProcesingInv9);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Packed Ice",(PackedIceTemp-10));
                p.openInventory(ProcesingInv9);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Blue ice editor. It writes "Blue Ice" and confirms through ProcesingInv10.
        if(inv.equals("§2Set blue ice options")){
            if(im == Material.BARRIER){
                e.setCancelled(true);
                p.updateInventory();
                p.closeInventory();
            }
            else if(im == Material.BLUE_ICE){
                e.setCancelled(true);
                p.updateInventory();
            }
            else if(im == Material.EMERALD){
                e.setCancelled(true);
                p.updateInventory();
                set("Blue Ice", (BlueIceTemp+1));
                p.openInventory(ProcesingInv10);
            }
            else if(im == Material.EMERALD_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Blue Ice",(BlueIceTemp+10));
                p.openInventory(ProcesingInv10);
            }
            else if(im == Material.REDSTONE){
                e.setCancelled(true);
                p.updateInventory();
                set("Blue Ice",(BlueIceTemp-1));
                p.openInventory(ProcesingInv10);
            }
            else if(im == Material.REDSTONE_BLOCK){
                e.setCancelled(true);
                p.updateInventory();
                set("Blue Ice",(BlueIceTemp-10));
                p.openInventory(ProcesingInv10);
            }
            else if(im == Material.ARROW){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envblocks);
            }

        }
        // Confirmation screens: every slot holds the green pane, so any click on the row reopens
        // the matching editor. The value was already saved when this screen opened, so this step
        // only moves the player back to the freshly built editor.
        if(inv.equals("§2Procesing campfire temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(CampfireInv);
            }
        }
        // Fire confirmation returns to the fire editor, rebuilt on this click, so its display item
        // shows the saved Fire value.
        if(inv.equals("§2Procesing fire temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(FlintAndSteelInv);
            }
        }
        // Lava confirmation returns to the lava editor.
        if(inv.equals("§2Procesing lava temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(LavaBucketInv);
            }
        }
        // Magma confirmation returns to the magma block editor.
        if(inv.equals("§2Procesing magma block temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(MagmaBlockInv);
            }
        }
        // This title must equal ProcesingInv3's title exactly, including its spelling. Otherwise
        // no branch matches, the click is not cancelled, and the player stays on the confirmation
        // screen.
        if(inv.equals("§2Procesing torch temperaure change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(TorchInv);
            }
        }
        // Glowstone confirmation returns to the glowstone editor.
        if(inv.equals("§2Procesing glowstone temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(GlowstoneInv);
            }
        }
        // Jack o' lantern confirmation returns to the editor whose step buttons write the
        // "Pumpkin" key.
        if(inv.equals("§2Procesing jack O' lantern temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(PumpkinInv);
            }
        }
        // Snow confirmation returns to the snow editor.
        if(inv.equals("§2Procesing snow temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(SnowInv);
            }
        }
        // Snow block confirmation returns to the snow block editor.
        if(inv.equals("§2Procesing snow block temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(SnowBlockInv);
            }
        }
        // Ice confirmation returns to the ice editor, not to the main screen, even though the main
        // screen also shows the Ice item.
        if(inv.equals("§2Procesing ice temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(IceInv);
            }
        }
        // Packed ice confirmation returns to the packed ice editor.
        if(inv.equals("§2Procesing packed ice temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(PackedIceInv);
            }
        }
        // Blue ice confirmation returns to the blue ice editor.
        if(inv.equals("§2Procesing blue ice temperature change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(BlueIceInv);
            }
        }
        // Toggle confirmation returns to the main screen. That screen is rebuilt from Enabled on
        // this click, so slot 15 now holds the opposite pane.
        if(inv.equals("§2Procesing enable / disable change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(envSettings);
            }
        }
        // Range confirmation returns to the Range editor, whose torch lore then reads the new
        // Range.
        if(inv.equals("§2Procesing range change...")){
            if(im == Material.GREEN_STAINED_GLASS_PANE){
                e.setCancelled(true);
                p.updateInventory();
                p.openInventory(Range);
            }
        }

    }
    /**
     * Writes one key into the shared config and saves the whole file straight away, so each button
     * press is saved as it happens. Example: set("Range", 8) stores Range as 8 both in memory and
     * in environment.yml.
     */
    public void set(String path, Object obj){
        try {
            // The in-memory value changes first. Reads later in this click, and in later clicks,
            // see the new value even if the save below fails.
            config.set(path, obj);
            // save rewrites the full YAML document from the in-memory config, not only the changed
            // key.
            config.save(customYml);
        } catch (IOException ex) {
            // A failed save is only printed. The caller carries on and opens its confirmation
            // screen, and the new value lives only in memory until a later save succeeds.
            ex.printStackTrace();
        }
    }

}
