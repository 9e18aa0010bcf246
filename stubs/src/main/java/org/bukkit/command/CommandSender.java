/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
