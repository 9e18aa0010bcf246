/*
 * Sends the configured cold-damage message, with '&' codes turned into '§', to the player when the
 * flag is true.
 */
package me.norraren.AdvancedWeather;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ToHotToCold {
	/**
	 * A false flag does nothing; the message is reread from the config on each call.
	 */
	public static void ToCold(Boolean OnOff, Player p)
	{
		if (OnOff)
		{
		 FileConfiguration config = MainClass.getPlugin(MainClass.class).getConfig();

		 String Cmessage = config.getString("Cold damage.To cold message");
	        Cmessage = Cmessage.replaceAll("&", "§");

			p.sendMessage(Cmessage);
		}
	}
}
