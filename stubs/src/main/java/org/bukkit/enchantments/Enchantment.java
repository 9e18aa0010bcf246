/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment();
}
