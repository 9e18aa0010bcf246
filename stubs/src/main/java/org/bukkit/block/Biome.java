/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.block;

public enum Biome {
    PLAINS, DESERT, SNOWY_TUNDRA, ICE_SPIKES
}
