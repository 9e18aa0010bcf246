/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

/** One world with one biome: its time of day, weather and the blocks placed in it (air elsewhere). */
public class World {
    private final Map<String, Material> blocks = new HashMap<>();
    private long time;
    private boolean storm, thundering;
    private Biome biome = Biome.PLAINS;
    private double temperature = 0.8;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time % 24000;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    /**
     * Coordinates are ignored, unlike Bukkit, where each column has its own biome and temperature.
     */
    public Biome getBiome(int x, int z) {
        return biome;
    }

    public double getTemperature(int x, int z) {
        return temperature;
    }

    /** Stand-in: the world's one biome and its temperature. */
    public void setBiome(Biome biome, double temperature) {
        this.biome = biome;
        this.temperature = temperature;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** Stand-in: what Block reads and writes. */
    public Material typeAt(int x, int y, int z) {
        Material type = blocks.get(x + "," + y + "," + z);
        return type == null ? Material.AIR : type;
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        blocks.put(x + "," + y + "," + z, type);
    }
}
