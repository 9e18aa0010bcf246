/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
