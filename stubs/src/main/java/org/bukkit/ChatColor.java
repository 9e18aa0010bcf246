/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit;

/**
 * Holds only seven of Bukkit's colours.
 */
public enum ChatColor {
    DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
