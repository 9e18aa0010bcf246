package me.norraren.AdvancedWeather;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.io.TempDir;

/** The plugin started on the stand-in server as a server loads it: plugin.yml read through this class path. */
abstract class StandInServer {
    /**
     * JUnit gives each test a new folder, so saved files survive only between start() calls within
     * one test.
     */
    @TempDir
    File folder;
    Server server;
    Player player;

    /** (Re)starts the server, first writing config.yml and environment.yml where given; one player joins. */
    void start(String config, String environment) throws Exception {
        // Files written here before the plugin loads are read in place of the defaults.
        File data = new File(folder, "plugins/AdvancedWeather");
        data.mkdirs();
        if (config != null) {
            Files.write(new File(data, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        if (environment != null) {
            Files.write(new File(data, "environment.yml").toPath(), environment.getBytes(StandardCharsets.UTF_8));
        }
        // A restart builds a new server over the same folder.
        server = new Server(folder);
        server.loadPlugin(getClass().getClassLoader());
        player = server.addPlayer("Steve", null);
    }

    FileConfiguration saved(String file) {
        // Reads the file again from disk, so it shows what was saved rather than what the plugin
        // holds in memory.
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/AdvancedWeather/" + file));
    }

    void run(String command) {
        player.performCommand(command);
    }

    void click(int... slots) {
        for (int slot : slots) {
            player.click(slot);
        }
    }

    /** What the server logs while the player clicks the slots. */
    String logOf(int... slots) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush keeps every write in the buffer. The finally block restores the error stream
        // even if a click throws.
        System.setErr(new PrintStream(log, true));
        try {
            click(slots);
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    /** What the player holds with the mouse: air unless a click took an item out of a menu. */
    Material cursor() {
        return player.getItemOnCursor().getType();
    }

    String title() {
        return player.getOpenInventory().getTitle();
    }

    ItemStack slot(int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    String lore(int slot) {
        // Only the first lore line.
        return slot(slot).getItemMeta().getLore().get(0);
    }
}
