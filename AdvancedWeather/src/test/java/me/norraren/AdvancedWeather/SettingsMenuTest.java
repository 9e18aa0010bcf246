package me.norraren.AdvancedWeather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SettingsMenuTest extends StandInServer {

    @Test
    void okInEachDisplayMenuSavesTheDisplay() throws Exception {
        start(null, null);
        run("AdvancedWeather setdisplay");
        assertEquals("§2Set Display", title());
        click(13);
        assertEquals("§2Actionbar Display", title());
        // Air on the cursor shows that clicking a menu button did not take the item out of the
        // menu.
        assertEquals(Material.AIR, cursor());
        click(30);
        // Slot 30 in a display submenu saves that display and closes the menu, so no inventory is
        // open afterwards.
        assertNull(player.getOpenInventory());
        assertEquals("Actionbar", saved("config.yml").getString("Display"));
        run("AdvancedWeather setdisplay");
        // On reopening, an enchant glow on its button marks the saved display.
        assertTrue(slot(13).getItemMeta().hasEnchants());
        // 16 picks Scoreboard and 30 confirms it, as in the Actionbar case.
        click(16, 30);
        assertEquals("Scoreboard", saved("config.yml").getString("Display"));
        run("AdvancedWeather setdisplay");
        click(10);
        assertEquals("§2Chat Display", title());
        click(30);
        assertEquals("Chat", saved("config.yml").getString("Display"));
    }

    @Test
    void cooldownChangesMinutesAndSecondsButNotBelowZero() throws Exception {
        start(null, null);
        run("AdvancedWeather setdisplay");
        click(10, 11);
        assertEquals("§2Set Cooldown", title());
        assertEquals(Material.AIR, cursor());
        // Slot 19 opens a processing menu rather than changing the value in place.
        click(19);
        assertEquals("§2Procesing Cooldown Change...", title());
        click(4);
        // Slot 4 in the processing menu applies the change, after which the lore at 22 reads 6
        // minutes.
        assertEquals("§3Currently set on §b6 §3Minutes", lore(22));
        click(24);
        assertEquals("§2Set Cooldown", title());
        // Pairs alternate a change button with 4, which applies it; together with the run below
        // they end at 5 minutes and 1 second.
        click(20, 4, 24, 4, 25, 4);
        click(34);
        assertEquals("§2Set Cooldown", title());
        click(29, 4, 28, 4, 33, 4, 28, 4, 34, 4);
        assertEquals("§3Currently set on §b5 §3Minutes and §b1 §3Seconds", lore(4));
        // The cooldown menu was reached from the Chat display menu, and both parts are stored
        // under Chat display.
        assertEquals(5, saved("config.yml").getInt("Chat display.CooldownMinutes"));
        assertEquals(1, saved("config.yml").getInt("Chat display.CooldownSeconds"));
        // 49 leads back to the display menu the cooldown menu came from.
        click(49);
        assertEquals("§2Chat Display", title());
    }

    @Test
    void infoTogglesFlipTheGivenInfo() throws Exception {
        start(null, null);
        run("AdvancedWeather setdisplay");
        // 10 then 15 opens the information menu of the Chat display.
        click(10, 15);
        assertEquals("§2Chat Display Information:", title());
        click(19);
        assertEquals("§2Procesing Info Change...", title());
        assertEquals(Material.AIR, cursor());
        // 0 leaves the processing menu; red terracotta at 19 then marks the line as switched off.
        click(0);
        assertEquals(Material.RED_TERRACOTTA, slot(19).getType());
        assertEquals("§3Currently: §bfalse", lore(10));
        // After 22 and 25 are handled the same way, all three Given Info switches are off.
        click(22, 0, 25, 0);
        FileConfiguration config = saved("config.yml");
        assertFalse(config.getBoolean("Given Info.Time info"));
        assertFalse(config.getBoolean("Given Info.Weather info"));
        assertFalse(config.getBoolean("Given Info.Temperature info"));
        // Given Info keys carry no display name, so the Actionbar and Scoreboard menus flip the
        // same switches the Chat menu just turned off.
        run("AdvancedWeather setdisplay");
        click(13, 13);
        assertEquals("§2Actionbar Display Information:", title());
        // This click and the 25 below are never followed by 0, yet both switches read true at the
        // end, so the click itself saves the flip and 0 only leads back.
        click(19);
        assertEquals(Material.AIR, cursor());
        run("AdvancedWeather setdisplay");
        click(16, 13);
        assertEquals("§2Scoreboard Display Information:", title());
        click(25);
        assertEquals(Material.AIR, cursor());
        assertTrue(saved("config.yml").getBoolean("Given Info.Time info"));
        assertTrue(saved("config.yml").getBoolean("Given Info.Temperature info"));
    }

    @Test
    void woolSetsBothColours() throws Exception {
        start(null, null);
        run("AdvancedWeather setcolor");
        // One click on the wool at 24 writes both colour codes, kept in & form, and closes the
        // menu.
        click(24);
        assertNull(player.getOpenInventory());
        assertEquals("&d", saved("config.yml").getString("First color"));
        assertEquals("&5", saved("config.yml").getString("Second color"));
    }

    @Test
    void terracottaSetsTheUnitThatTheMenuMarks() throws Exception {
        start(null, null);
        run("AdvancedWeather setunit");
        // The glow at 10 marks Celsius, the unit in use before any change.
        assertTrue(slot(10).getItemMeta().hasEnchants());
        // -999 is a click outside any slot; logOf captures standard error, and the empty result
        // shows the click prints no error.
        assertEquals("", logOf(-999));
        player.getInventory().setItem(0, new ItemStack(Material.BLUE_TERRACOTTA));
        // A click at 63, past the menu's slots, on a terracotta the player carries neither closes
        // the menu nor changes the unit.
        click(63);
        assertEquals("§2Set Unit", title());
        assertEquals("Celsius", saved("config.yml").getString("Unit"));
        // 16 sets Kelvin straight away, with no confirm step.
        click(16);
        assertEquals("Kelvin", saved("config.yml").getString("Unit"));
        run("AdvancedWeather setunit");
        assertTrue(slot(16).getItemMeta().hasEnchants());
        assertFalse(slot(10).getItemMeta().hasEnchants());
    }

    @Test
    void paperThenTheNextChatLineSetsTheMessage() throws Exception {
        start(null, null);
        // A second player shows that only the chat of the player who was asked is taken as the new
        // message.
        Player other = server.addPlayer("Alex", null);
        run("AdvancedWeather setcolddamage");
        click(11);
        assertTrue(player.getMessages().contains("§aType your new message in the chat:"));
        // Alex's line reaches Steve as normal chat and does not end Steve's prompt, since the
        // cancel below still answers it.
        other.chat("&9hello");
        assertTrue(player.getMessages().contains("<Alex> &9hello"));
        // cancel ends the prompt and keeps the old message, the default that the assert below
        // reads.
        player.chat("cancel");
        assertTrue(player.getMessages().contains("§cmessage change canceled."));
        assertEquals("&bYou are freezing!", saved("config.yml").getString("Cold damage.To cold message"));
        run("AdvancedWeather sethotdamage");
        click(11);
        player.chat("&6Too hot");
        server.tick(1);
        // The saved message has its & codes turned into section signs, unlike the colour settings,
        // which keep the & form.
        assertEquals("§6Too hot", saved("config.yml").getString("Hot damage.To hot message"));
        run("AdvancedWeather setcolddamage");
        click(11);
        player.chat("&9Brr");
        server.tick(1);
        // Steve's answer is not broadcast as chat, and the hot message stays as it was, so each
        // prompt writes only the message of the menu that asked.
        assertFalse(player.getMessages().contains("<Steve> &9Brr"));
        assertEquals("§9Brr", saved("config.yml").getString("Cold damage.To cold message"));
        assertEquals("§6Too hot", saved("config.yml").getString("Hot damage.To hot message"));
        run("AdvancedWeather setcolddamage");
        // The menu shows the current message as the second lore line.
        assertEquals("§9Brr", slot(11).getItemMeta().getLore().get(1));
    }

    @Test
    void damagePerSecondChangesDownToZero() throws Exception {
        start(null, null);
        run("AdvancedWeather setcolddamage");
        click(13);
        assertEquals("§2Set cold damage per second", title());
        click(10);
        assertEquals("§2Procesing cold damage change...", title());
        // 0 leads back from the processing menu; the lore at 13 then shows the changed cold
        // damage.
        click(0);
        assertEquals("§3Currently damage per second: §b2", lore(13));
        click(15, 16, 0, 16, 0, 16);
        assertEquals("§2Set cold damage per second", title());
        assertEquals(0, saved("config.yml").getInt("Cold damage.Damage per second"));
        run("AdvancedWeather sethotdamage");
        click(13);
        assertEquals("§2Set hot damage per second", title());
        click(11, 0, 15, 0, 15);
        assertEquals("§3Currently damage per second: §b1", lore(13));
        assertEquals(1, saved("config.yml").getInt("Hot damage.Damage per second"));
    }

    @Test
    void damagePointsChangeAndShowInTheChosenUnit() throws Exception {
        // Fahrenheit is written to config.yml before start, so the menus show converted values.
        start("Unit: Fahrenheit\n", null);
        run("AdvancedWeather setcolddamage");
        click(15);
        assertEquals("§2Set cold damage point", title());
        // Points are stored in Celsius and shown converted, so 32 °F here and 95 °F below stand
        // for 0 °C and 35 °C.
        assertEquals("§3Currently getting damage under: §b32", lore(13));
        click(16, 11, 0, 10, 0);
        assertEquals(11, saved("config.yml").getInt("Cold damage.Get damage under"));
        run("AdvancedWeather sethotdamage");
        click(15);
        assertEquals("§2Set hot damage point", title());
        assertEquals("§3Currently getting damage above: §b95", lore(13));
        click(15, 0, 16, 0, 11, 0);
        // 34 is stored in Celsius, one below the 35 that 95 °F showed.
        assertEquals(34, saved("config.yml").getInt("Hot damage.Get damage above"));

        // start restarts the server in the same folder, writing the new config.yml over the old
        // one first.
        start("Unit: Kelvin\nHot damage:\n  Get damage above: 5\n", null);
        run("AdvancedWeather sethotdamage");
        click(15);
        // Kelvin adds 273, so the stored 5 shows as 278.
        assertEquals("§3Currently getting damage above: §b278", lore(13));
        click(15);
        assertEquals("§2Set hot damage point", title());
        assertEquals(5, saved("config.yml").getInt("Hot damage.Get damage above"));
    }

    @Test
    void environmentMenusSaveToEnvironmentYml() throws Exception {
        start(null, null);
        // environment.yml is written with its defaults at start, so the menu shows the default
        // Range of 3.
        run("AdvancedWeather environment");
        assertEquals("§2Environment Settings", title());
        assertEquals("§bCurrently: 3", lore(13));
        // 15 flips Enabled and saves it at once.
        click(15);
        assertFalse(saved("environment.yml").getBoolean("Enabled"));
        click(0);
        // A red pane at 15 marks the environment as disabled.
        assertEquals(Material.RED_STAINED_GLASS_PANE, slot(15).getType());
        // 15 turns it back on, 0 leads back, and 13 opens the range menu.
        click(15, 0, 13);
        assertEquals("§2Set Range options", title());
        player.getInventory().setItem(9, new ItemStack(Material.EMERALD));
        // A click at 36 on an emerald the player carries leaves the range menu open and the range
        // at 3.
        click(36);
        assertEquals("§2Set Range options", title());
        assertEquals(3, saved("environment.yml").getInt("Range"));
        // These presses bring the range from 3 down to 0, as the lore then shows.
        click(10, 0, 15, 16, 0, 16, 0, 16, 0, 16, 0, 16);
        assertEquals("§bCurrently: 0", lore(13));
        click(30, 11, 4);
        assertEquals("§2Set campfire options", title());
        click(11);
        assertEquals("§2Procesing campfire temperature change...", title());
        click(0);
        // Campfire starts at the default of 10 written at start, so this one change raised it to
        // 20.
        assertEquals("§bCurrently: §320", lore(13));
        FileConfiguration environment = saved("environment.yml");
        assertTrue(environment.getBoolean("Enabled"));
        assertEquals(0, environment.getInt("Range"));
        assertEquals(20, environment.getInt("Campfire"));
        // Blue Ice still holds its default of -10, untouched by the campfire change.
        assertEquals(-10, environment.getInt("Blue Ice"));
        click(30, 15, 16);
        assertEquals(-11, saved("environment.yml").getInt("Blue Ice"));
        // Reopening shows the saved range of 0, and below, the campfire's 20.
        run("AdvancedWeather environment");
        assertEquals("§bCurrently: 0", lore(13));
        click(11);
        assertEquals("§bCurrently: §320", lore(4));
    }
}
