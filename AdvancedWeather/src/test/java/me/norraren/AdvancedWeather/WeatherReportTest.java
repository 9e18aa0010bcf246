package me.norraren.AdvancedWeather;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.Test;

class WeatherReportTest extends StandInServer {
    /**
     * With the time and weather lines off, the bar ends in §3 and the temperature, which
     * temperature() parses.
     */
    private static final String ONLY_TEMPERATURE = "Display: Actionbar\nGiven Info:\n  Time info: false\n  Weather info: false\n";
    /**
     * Range 2 around the player's block, where a torch adds 2 and a campfire adds 10, as the
     * asserts below show.
     */
    private static final String ENVIRONMENT = "Enabled: true\nRange: 2\nTorch: 2\nCampfire: 10\n";

    @Test
    void chatReportComesEveryCooldownWithTheToggledLines() throws Exception {
        start("First color: '&e'\nSecond color: '&6'\nChat display:\n  CooldownMinutes: 0\n  CooldownSeconds: 2\n"
                + "Given Info:\n  Weather info: false\n", null);
        server.getWorld().setTime(6000);
        // A 2-second cooldown is 40 ticks: the first report runs on the first tick at 6000 (6:00)
        // and the next on tick 41 at 6040, and 40 ticks at 1000 an hour make 2.4 minutes, shown as
        // 6:02.
        server.tick(40);
        assertEquals(asList("§eWeather report of §66:00§e:", "§eCurrent Temperature: §617"), player.getMessages());
        server.tick(1);
        assertEquals(asList("§eWeather report of §66:00§e:", "§eCurrent Temperature: §617",
                "§eWeather report of §66:02§e:", "§eCurrent Temperature: §617"), player.getMessages());

        start("Given Info:\n  Time info: false\n  Temperature info: false\n", null);
        server.getWorld().setThundering(true);
        server.tick(1);
        // With time info off the header drops its time, and thunder gets its own weather line.
        assertEquals(asList("§bWeather report:", "§bToday it is thundering outthere!"), player.getMessages());
    }

    @Test
    void actionbarShowsTheReportEverySecond() throws Exception {
        start("Display: Actionbar\n", null);
        server.getWorld().setTime(6000);
        server.getWorld().setStorm(true);
        // Tick 21 sends a report at time 6020, which is 1.2 minutes past 6:00 and shown as 6:01.
        server.tick(21);
        assertEquals("§bTime: §36:01§b Weather: §3Rainny§b Temperature: §317", player.getActionBar());
        assertTrue(player.getMessages().isEmpty());
    }

    @Test
    void scoreboardShowsTheReportInTheSidebar() throws Exception {
        start("Display: Scoreboard\n", null);
        server.getWorld().setTime(6000);
        server.tick(1);
        Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        assertEquals("§bWeather Report:", sidebar.getDisplayName());
        assertEquals(asList(" ", "§bTime: §36:00", "§bWeather: §3Sunny", "§bTemperature: §317"), sidebar.getLines());
    }

    @Test
    void temperatureFollowsTimeBiomeUnitAndNearbyBlocks() throws Exception {
        start(ONLY_TEMPERATURE, ENVIRONMENT);
        World world = server.getWorld();
        world.setTime(6000);
        assertEquals(17, temperature());
        world.setTime(14000);
        assertEquals(8, temperature());
        world.setTime(6000);
        world.setBiome(Biome.ICE_SPIKES, 0);
        assertEquals(-11, temperature());
        world.setBiome(Biome.PLAINS, 0.8);
        place(Material.TORCH, 2, 0, -2);
        // The player stands on block 0,64,0, so a torch at +2,0,-2 is inside range 2 and adds 2,
        // while one at +3 is outside.
        assertEquals(19, temperature());
        place(Material.AIR, 2, 0, -2);
        place(Material.TORCH, 3, 0, 0);
        assertEquals(17, temperature());
        place(Material.CAMPFIRE, -1, -1, 2);
        // The campfire one block below still counts, so the range also reaches downward: 17 + 10 =
        // 27.
        assertEquals(27, temperature());

        start(ONLY_TEMPERATURE, ENVIRONMENT.replace("true", "false"));
        server.getWorld().setTime(6000);
        place(Material.CAMPFIRE, 1, 0, 0);
        // With Enabled false, a campfire right beside the player adds nothing.
        assertEquals(17, temperature());

        start(ONLY_TEMPERATURE + "Unit: Fahrenheit\n", null);
        server.getWorld().setTime(6000);
        // 63 and 290 match 17 °C converted: 17 × 9/5 + 32 = 62.6, and 17 + 273 = 290.
        assertEquals(63, temperature());
        start(ONLY_TEMPERATURE + "Unit: Kelvin\n", null);
        server.getWorld().setTime(6000);
        assertEquals(290, temperature());
    }

    @Test
    void tooHotOrTooColdPlayersTakeTheirDamage() throws Exception {
        start("Cold damage:\n  Damage per second: 2\nHot damage:\n  Damage per second: 3\n", null);
        World world = server.getWorld();
        world.setTime(6000);
        server.tick(20);
        // Plains at 6000 gives 17 °C, which causes neither kind of damage.
        assertEquals(20, player.getHealth());
        world.setBiome(Biome.DESERT, 2.0);
        server.tick(20);
        // One second in the desert costs the 3 hot damage per second and sends the default
        // overheating message.
        assertEquals(17, player.getHealth());
        assertTrue(player.getMessages().contains("§cYou are overheating!"));
        world.setBiome(Biome.ICE_SPIKES, 0);
        server.tick(20);
        // Ice spikes then costs the 2 cold damage per second.
        assertEquals(15, player.getHealth());
        assertTrue(player.getMessages().contains("§bYou are freezing!"));
        player.grant("advancedweather.ignoreweather");
        server.tick(20);
        assertEquals(15, player.getHealth());
    }

    private void place(Material type, int x, int y, int z) {
        // Offsets count from the player's block at 0,64,0.
        player.getLocation().getBlock().getRelative(x, y, z).setType(type);
    }

    /** The temperature the action bar shows at the next report. */
    private int temperature() {
        // Twenty ticks cover one action bar period, so a fresh report has been sent.
        server.tick(20);
        String bar = player.getActionBar();
        // Skips the section sign and its colour letter; a minus sign stays part of the number.
        return Integer.parseInt(bar.substring(bar.lastIndexOf('§') + 2));
    }
}
