/*
 * Works out a temperature, weather and clock reading for each online player, shows it in chat, in
 * the action bar or on a sidebar scoreboard, and damages players whose temperature leaves
 * configured limits. onEnable first copies config.yml and environment.yml into the data folder and
 * wires the command, tab completer and listeners, then starts three repeating sync tasks. Each
 * task repeats the same temperature steps: biome temperature scaled, a day or night adjustment, an
 * ice-spikes penalty, and additions for nearby heat or cold blocks. The block values come from
 * environment.yml, which is reread from disk on every run. Display mode, unit and info toggles are
 * read once at enable, while colors and damage settings are read on each run.
 */
package me.norraren.AdvancedWeather;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class MainClass extends JavaPlugin
{
	/**
	 * Shared by createCustomConfig and createEnvironmentConfig, which both assign these fields, so
	 * after onEnable they hold environment.yml because it is loaded second.
	 */
	private File customConfigFile;
	private FileConfiguration customConfig;
	
	@Override
	public void onEnable()
	{
		// Both bundled files must be written to the data folder before the tasks below start
		// reading them; onEnable's own reads and the repeating tasks depend on these files
		// existing.
		createCustomConfig();
		createEnvironmentConfig();
		this.getCommand("AdvancedWeather").setExecutor(new AWcmd());
		Bukkit.getPluginManager().registerEvents(new DisplayEvents(), this);
		Bukkit.getPluginManager().registerEvents(new SmallEvents(), this);
		Bukkit.getPluginManager().registerEvents(new EnvironmentListener(), this);
		this.getCommand("AdvancedWeather").setTabCompleter(new TabCompleterClass());
		// copyDefaults fills keys missing from the user's config.yml from the bundled defaults,
		// and saveDefaultConfig leaves an existing file untouched.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		//Get all data from config
		FileConfiguration config = this.getConfig();
		// These values are captured once into locals used by the tasks, so changing Display, Unit,
		// the cooldown or the info toggles only takes effect the next time the plugin is enabled.
		final String Display = config.getString("Display");
		int Minutes = config.getInt("Chat display.CooldownMinutes");
		int Seconds = config.getInt("Chat display.CooldownSeconds");
		// The chat report interval in seconds, for example 1 minute and 30 seconds gives 90, which
		// becomes a period of 1800 ticks when the task is scheduled.
		int Cooldown = Minutes * 60 + Seconds;
		final boolean DTime = config.getBoolean("Given Info.Time info");
		final boolean DWeather = config.getBoolean("Given Info.Weather info");
		final boolean DTemp = config.getBoolean("Given Info.Temperature info");
		final String Unit = config.getString("Unit");

		
		//Code for sending message currect weather to chat
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
            	// Only the exact value "Chat" enables this task's output; the task still runs
            	// every interval for other modes but does nothing.
            	if (Display.equals("Chat"))
            	{
            		for (Player p : Bukkit.getOnlinePlayers())
            	        {
            		String Color1 = config.getString("First color");
            		// Turns '&' color codes from the config into the '§' section sign Minecraft
            		// uses for formatting.
            		Color1 = Color1.replaceAll("&", "§");
            		String Color2 = config.getString("Second color");
            		Color2 = Color2.replaceAll("&", "§");
            		// Biome temperature is scaled by 18, so a biome value of 0.8 becomes 14.4; in
            		// daytime 3 is added to give 17.4, and at night it is divided by 1.8 to give
            		// 8.
            		double RawTemp = (p.getWorld().getTemperature(p.getLocation().getBlock().getX(), p.getLocation().getBlock().getZ())) *18;
            		long time = p.getWorld().getTime();
            		Biome PlayerBiome = p.getLocation().getBlock().getBiome();
            		// Day is ticks 1 to 12299; tick 0 and everything from 12300 on take the night
            		// branch.
            		if(!(time > 0 && time < 12300))
            		{
            			RawTemp /= 1.8;
            		}
            		else
            		{
            			RawTemp += 3;
            		}
            		if(PlayerBiome == Biome.ICE_SPIKES)
            		{
            			RawTemp -= 14.4;
            		}
            		// Fahrenheit is applied to the Celsius-like value, for example 17.4 becomes
            		// 63.32; any Unit other than Fahrenheit or Kelvin leaves the value unchanged.
            		if(Unit.equals("Fahrenheit"))
            		{
            			RawTemp = RawTemp * 1.8 + 32;
            		}
            		if(Unit.equals("Kelvin"))
            		{
            			RawTemp = RawTemp + 273;
            		}
            		//Get blocks around players and adjust temperature accordingly
            		File customYml = new File (MainClass.getPlugin(MainClass.class).getDataFolder() + "/environment.yml");
            		FileConfiguration envConfig = YamlConfiguration.loadConfiguration(customYml);
            		if (envConfig.getBoolean("Enabled"))
            		{
            		//Get configurations
            		int FireTemp = envConfig.getInt("Fire");
            		int MagmaTemp = envConfig.getInt("Magma");
            		int LavaTemp = envConfig.getInt("Lava");
            		int TorchTemp = envConfig.getInt("Torch");
            		int GlowstoneTemp = envConfig.getInt("Glowstone");
            		int PumpkinTemp = envConfig.getInt("Pumpkin");
            		int CampfireTemp = envConfig.getInt("Campfire");
            		int SnowTemp = envConfig.getInt("Snow");
            		int SnowBlockTemp = envConfig.getInt("Snow Block");
            		int IceTemp = envConfig.getInt("Ice");
            		int PackedIceTemp = envConfig.getInt("Packed Ice");
            		int BlueIceTemp = envConfig.getInt("Blue Ice");
            		int radius = envConfig.getInt("Range");
            		//Get Blocks nearby player
            		ArrayList<Material> blocks = new ArrayList<Material>();
            		// Collects the material of every block in a cube of side 2*radius+1 centred on
            		// the player's block, so a radius of 2 gives 125 entries; a negative radius
            		// gives an empty list and no adjustments.
            		for (int x = radius; x >= -radius; x--)
            			for(int y = radius; y >= -radius; y--)
            				for(int z = radius; z >= -radius; z--)
            					blocks.add(p.getLocation().getBlock().getRelative(x, y, z).getType());
            		// Each material adds its configured value at most once, however many such
            		// blocks are in range; several different materials add together.
            		if(blocks.contains(Material.FIRE)) RawTemp = RawTemp + FireTemp;
            		if(blocks.contains(Material.MAGMA_BLOCK)) RawTemp = RawTemp + MagmaTemp;
            		if(blocks.contains(Material.LAVA)) RawTemp = RawTemp + LavaTemp;
            		if(blocks.contains(Material.TORCH)) RawTemp = RawTemp + TorchTemp;
            		if(blocks.contains(Material.GLOWSTONE)) RawTemp = RawTemp + GlowstoneTemp;
            		if(blocks.contains(Material.JACK_O_LANTERN)) RawTemp = RawTemp + PumpkinTemp;
            		if(blocks.contains(Material.CAMPFIRE)) RawTemp = RawTemp + CampfireTemp;
            		if(blocks.contains(Material.SNOW)) RawTemp = RawTemp + SnowTemp;
            		if(blocks.contains(Material.SNOW_BLOCK)) RawTemp = RawTemp + SnowBlockTemp;
            		if(blocks.contains(Material.ICE)) RawTemp = RawTemp + IceTemp;
            		if(blocks.contains(Material.PACKED_ICE)) RawTemp = RawTemp + PackedIceTemp;
            		if(blocks.contains(Material.BLUE_ICE)) RawTemp = RawTemp + BlueIceTemp;
            		}
            		// Math.round rounds halves up, so 17.5 shows as 18 and -2.5 as -2.
            		int Temp = (int) Math.round(RawTemp);
            		
        	        	
        	       String Time = "";
        	        // Treats 1000 ticks as one hour and about 16.6 ticks as one minute, for
        	        // example tick 6500 gives 500/16.6 = 30.1, rounded to 30, shown as "6:30"; the
        	        // hour is ticks/1000, so tick 0 reads as hour 0.
        	        long rawminutes = Math.round(p.getWorld().getTime() % 1000 /16.6);
        	        if(rawminutes <= 9)
        	        {
        	        	String minutes = "0" + rawminutes;
        	        	Time = p.getWorld().getTime() / 1000 + ":" + minutes;
        	        }
        	        else if (rawminutes == 60)
        	        {
        	        	String minutes = "00";
        	        	Time = (p.getWorld().getTime() / 1000 + 1) % 24 + ":" + minutes;
        	        }
        	        else
        	        {
        	        	Time = p.getWorld().getTime() / 1000 + ":" + rawminutes;
        	        }
        	        String TempLine = Color1 + "Current Temperature: " + Color2 + Temp;
        	        String Weather = "";
        	        // Thunder is checked before rain, so a thundering world reports thunder even
        	        // if it is also storming.
        	        if (p.getWorld().isThundering())
					{
        	        	 Weather = Color1 + "Today it is thundering outthere!";
        	        	
					}
        	        else
        	        	if(p.getWorld().hasStorm())
        	        	{
        	        		Weather = Color1 + "Today it is a rainy day!";
        	        	}
        	        	else
        	        	{
        	        		Weather = Color1 + "Today it is a sunny day!";
        	        	}
        	        //sending message to chat.
        	        if(DTime)
        	        {
        	        	p.sendMessage(Color1 + "Weather report of " + Color2 + Time + Color1 + ":");
        	        }
        	        else
        	        {
        	        	p.sendMessage(Color1 + "Weather report:");
        	        }
        	        if(DTemp)
        	        {
        	        	p.sendMessage(TempLine);
        	        }
        	        
        	        if(DWeather)
        	        {
        	        	p.sendMessage(Weather);
        	        }
        	        //Remove Scoreboard
					p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
            	        }
            		}
            	
            }
        }, 0, 20 * Cooldown);
        
        //Code for making applying damage to player
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            // Runs every 20 ticks, once per second, so the configured damage values act as damage
            // per second.
            @Override
            public void run() {
            		// Unlike the display tasks, this one rereads the config on every run, so
            		// threshold, damage and message changes apply without a restart.
            		FileConfiguration config = MainClass.getPlugin(MainClass.class).getConfig();
        	        int GDU = config.getInt("Cold damage.Get damage under");
        	        int GDA = config.getInt("Hot damage.Get damage above");
        	        String Hmessage = config.getString("Hot damage.To hot message");
        	        Hmessage = Hmessage.replaceAll("&", "§");
        	        int ColdDPS = config.getInt("Cold damage.Damage per second");
        	        int HotDPS = config.getInt("Hot damage.Damage per second");
        	        for (Player p : Bukkit.getOnlinePlayers())
        	        {
        	        	 // Same temperature steps as the displays, but without the unit
        	        	 // conversion, so the hot and cold thresholds are compared against the
        	        	 // unconverted value whatever Unit is set.
        	        	 double RawTemp = (p.getWorld().getTemperature(p.getLocation().getBlock().getX(), p.getLocation().getBlock().getZ())) *18;
            		long time = p.getWorld().getTime();
            		Biome PlayerBiome = p.getLocation().getBlock().getBiome();
            		if(!(time > 0 && time < 12300))
            		{
            			RawTemp /= 1.8;
            		}
            		else
            		{
            			RawTemp += 3;
            		}
            		if(PlayerBiome == Biome.ICE_SPIKES)
            		{
            			RawTemp -= 14.4;
            		}
            		//Get info from config
            		File customYml = new File (MainClass.getPlugin(MainClass.class).getDataFolder() + "/environment.yml");
               		FileConfiguration envConfig = YamlConfiguration.loadConfiguration(customYml);
               		if (envConfig.getBoolean("Enabled"))
               			{ 
               			int FireTemp = envConfig.getInt("Fire");
                		int MagmaTemp = envConfig.getInt("Magma");
                		int LavaTemp = envConfig.getInt("Lava");
                		int TorchTemp = envConfig.getInt("Torch");
                		int GlowstoneTemp = envConfig.getInt("Glowstone");
                		int PumpkinTemp = envConfig.getInt("Pumpkin");
                		int CampfireTemp = envConfig.getInt("Campfire");
                		int SnowTemp = envConfig.getInt("Snow");
                		int SnowBlockTemp = envConfig.getInt("Snow Block");
                		int IceTemp = envConfig.getInt("Ice");
                		int PackedIceTemp = envConfig.getInt("Packed Ice");
                		int BlueIceTemp = envConfig.getInt("Blue Ice");
                		int radius = envConfig.getInt("Range");
                		//Get all blocks near player
                		ArrayList<Material> blocks = new ArrayList<Material>();
                		for (int x = radius; x >= -radius; x--)
                			for(int y = radius; y >= -radius; y--)
                				for(int z = radius; z >= -radius; z--)
                					blocks.add(p.getLocation().getBlock().getRelative(x, y, z).getType());
                		//Adjust temperature based on blocks nearby
                		if(blocks.contains(Material.FIRE)) RawTemp = RawTemp + FireTemp;
                		if(blocks.contains(Material.MAGMA_BLOCK)) RawTemp = RawTemp + MagmaTemp;
                		if(blocks.contains(Material.LAVA)) RawTemp = RawTemp + LavaTemp;
                		if(blocks.contains(Material.TORCH)) RawTemp = RawTemp + TorchTemp;
                		if(blocks.contains(Material.GLOWSTONE)) RawTemp = RawTemp + GlowstoneTemp;
                		if(blocks.contains(Material.JACK_O_LANTERN)) RawTemp = RawTemp + PumpkinTemp;
                		if(blocks.contains(Material.CAMPFIRE)) RawTemp = RawTemp + CampfireTemp;
                		if(blocks.contains(Material.SNOW)) RawTemp = RawTemp + SnowTemp;
                		if(blocks.contains(Material.SNOW_BLOCK)) RawTemp = RawTemp + SnowBlockTemp;
                		if(blocks.contains(Material.ICE)) RawTemp = RawTemp + IceTemp;
                		if(blocks.contains(Material.PACKED_ICE)) RawTemp = RawTemp + PackedIceTemp;
                		if(blocks.contains(Material.BLUE_ICE)) RawTemp = RawTemp + BlueIceTemp;
                		}
        		int Temp = (int) Math.round(RawTemp);
        		// PermissionDefault.FALSE means nobody, operators included, has this node unless
        		// it is granted, so by default everyone can take weather damage.
        		Permission perm = new Permission("advancedweather.ignoreweather", PermissionDefault.FALSE);
        		//damaging player
            	if(!(p.hasPermission(perm))){
            	// Both comparisons are strict, so a temperature equal to a threshold causes no
            	// damage; hot is checked first and the two cases never both apply.
            	if (Temp > GDA)
            	{
            		p.sendMessage(Hmessage);
            		p.damage(HotDPS);
            	}
            	else
                	if(Temp < GDU)
                	{
                		// The cold warning comes from the config through ToHotToCold, while the
                		// hot warning is read here.
                		ToHotToCold.ToCold(true, p);
                		p.damage(ColdDPS);
                	}
            	}
        	  }
            }
            		
        }, 0, 20);
        
        // A display task that runs every second; contains("r") matches "Actionbar" and
        // "Scoreboard" but not "Chat", and the exact mode is chosen further down.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
            	if (Display.contains("r"))
            	{	
            		for (Player p : Bukkit.getOnlinePlayers())
            	        {
            			//Get all info from config
            		String Color1 = config.getString("First color");
            		Color1 = Color1.replaceAll("&", "§");
            		String Color2 = config.getString("Second color");
            		Color2 = Color2.replaceAll("&", "§");
            		// Same clock formatting as the chat report, for example tick 13020 gives
            		// 20/16.6 = 1.2, rounded to 1, shown as "13:01".
            		long rawminutes = Math.round(p.getWorld().getTime() % 1000 /16.6);
            		String Time = "";
		        if(rawminutes <= 9)
        	        {
        	        	String minutes = "0" + rawminutes;
        	        	Time = p.getWorld().getTime() / 1000 + ":" + minutes;
        	        }
        	        else if (rawminutes == 60)
        	        {
        	        	String minutes = "00";
        	        	Time = (p.getWorld().getTime() / 1000 + 1) % 24 + ":" + minutes;
        	        }
        	        else
        	        {
        	        	Time = p.getWorld().getTime() / 1000 + ":" + rawminutes;
        	        }
		        double RawTemp = (p.getWorld().getTemperature(p.getLocation().getBlock().getX(), p.getLocation().getBlock().getZ())) *18;
            		long time = p.getWorld().getTime();
            		Biome PlayerBiome = p.getLocation().getBlock().getBiome();
            		if(!(time > 0 && time < 12300))
            		{
            			RawTemp /= 1.8;
            		}
            		else
            		{
            			RawTemp += 3;
            		}
            		if(PlayerBiome == Biome.ICE_SPIKES)
            		{
            			RawTemp -= 14.4;
            		}
            		// The display tasks convert units, so the shown temperature follows Unit while
            		// the damage task does not.
            		if(Unit.equals("Fahrenheit"))
            		{
            			RawTemp = RawTemp * 1.8 + 32;
            		}
            		if(Unit.equals("Kelvin"))
            		{
            			RawTemp = RawTemp + 273;
            		}
             		//Get info from config
            		File customYml = new File (MainClass.getPlugin(MainClass.class).getDataFolder() + "/environment.yml");
               		FileConfiguration envConfig = YamlConfiguration.loadConfiguration(customYml);
               		if (envConfig.getBoolean("Enabled"))
               			{
               			int FireTemp = envConfig.getInt("Fire");
                		int MagmaTemp = envConfig.getInt("Magma");
                		int LavaTemp = envConfig.getInt("Lava");
                		int TorchTemp = envConfig.getInt("Torch");
                		int GlowstoneTemp = envConfig.getInt("Glowstone");
                		int PumpkinTemp = envConfig.getInt("Pumpkin");
                		int CampfireTemp = envConfig.getInt("Campfire");
                		int SnowTemp = envConfig.getInt("Snow");
                		int SnowBlockTemp = envConfig.getInt("Snow Block");
                		int IceTemp = envConfig.getInt("Ice");
                		int PackedIceTemp = envConfig.getInt("Packed Ice");
                		int BlueIceTemp = envConfig.getInt("Blue Ice");
                		int radius = envConfig.getInt("Range");
                		//Get all blocks near plyer
                		ArrayList<Material> blocks = new ArrayList<Material>();
                		for (int x = radius; x >= -radius; x--)
                			for(int y = radius; y >= -radius; y--)
                				for(int z = radius; z >= -radius; z--)
                					blocks.add(p.getLocation().getBlock().getRelative(x, y, z).getType());
                		//Adjust temperature
                		if(blocks.contains(Material.FIRE)) RawTemp = RawTemp + FireTemp;
                		if(blocks.contains(Material.MAGMA_BLOCK)) RawTemp = RawTemp + MagmaTemp;
                		if(blocks.contains(Material.LAVA)) RawTemp = RawTemp + LavaTemp;
                		if(blocks.contains(Material.TORCH)) RawTemp = RawTemp + TorchTemp;
                		if(blocks.contains(Material.GLOWSTONE)) RawTemp = RawTemp + GlowstoneTemp;
                		if(blocks.contains(Material.JACK_O_LANTERN)) RawTemp = RawTemp + PumpkinTemp;
                		if(blocks.contains(Material.CAMPFIRE)) RawTemp = RawTemp + CampfireTemp;
                		if(blocks.contains(Material.SNOW)) RawTemp = RawTemp + SnowTemp;
                		if(blocks.contains(Material.SNOW_BLOCK)) RawTemp = RawTemp + SnowBlockTemp;
                		if(blocks.contains(Material.ICE)) RawTemp = RawTemp + IceTemp;
                		if(blocks.contains(Material.PACKED_ICE)) RawTemp = RawTemp + PackedIceTemp;
                		if(blocks.contains(Material.BLUE_ICE)) RawTemp = RawTemp + BlueIceTemp;
                		}
            		int Temp = (int) Math.round(RawTemp);

        	        	
    
        	        String Weather = "";
        	        if (p.getWorld().isThundering())
					{
        	        	 // Short one-word labels fit the action bar and sidebar, unlike the
        	        	 // sentences used in chat.
        	        	 Weather = "Tundering";
        	        	
					}
        	        else
        	        	if(p.getWorld().hasStorm())
        	        	{
        	        		Weather = "Rainny";
        	        	}
        	        	else
        	        	{
        	        		Weather = "Sunny";
        	        	}
        	        	
            		// Parts are appended only when their toggle is on; the weather and temperature
            		// parts start with a space, so with DTime off the bar begins with a space.
            		if(Display.equals("Actionbar"))
            		{
            			String Actionbar = "";
            			if(DTime)
            				{
            				Actionbar = Actionbar + Color1 + "Time: " + Color2 + Time;
            				}
            			if(DWeather)
            				{
            				Actionbar = Actionbar + Color1 + " Weather: " + Color2 + Weather;
            				}
            			if(DTemp)
            				{
            				Actionbar = Actionbar + Color1 + " Temperature: " + Color2 + Temp;
            				}
						ActionBarAPI.sendActionBar(p, Actionbar);
						// Clears any sidebar shown earlier so that switching modes does not leave
						// an old scoreboard on screen.
						p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
            		}
            		else
            		{
            			if(Display.equals("Scoreboard"))
            			{
            				// A new scoreboard is built for each player every second and replaces
            				// the previous one, so no entries build up as the values change.
            				ScoreboardManager manager = Bukkit.getScoreboardManager();
            				Scoreboard board = manager.getNewScoreboard();
    				// Registers a "dummy" objective, whose scores change only when set in code,
    				// with the colored title shown above the sidebar.
    				Objective obj = board.registerNewObjective("Weather", "dummy", Color1 + "Weather Report:");
    				obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    				// The sidebar lists higher scores first, so the spacer (4) sits at the top,
    				// then time (3), weather (2) and temperature (1); turned-off parts are left
    				// out.
    				if(DTemp)
    				{
    					Score TemperatureDisplay = obj.getScore(Color1 + "Temperature: " + Color2 + Temp);
    					TemperatureDisplay.setScore(1);
    				}
    				if(DWeather)
    				{
    					Score WeatherDisplay = obj.getScore(Color1 + "Weather: " + Color2 + Weather);
    					WeatherDisplay.setScore(2);
    				}
    				if(DTime)
				{
    					Score TimeDisplay = obj.getScore(Color1 + "Time: " + Color2 + Time);
					TimeDisplay.setScore(3);
				}
    				// The entry text is a single space, giving a blank line under the title.
    				Score Space = obj.getScore(" ");
				Space.setScore(4);
				p.setScoreboard(board);
            			}
            		}
            	        }
            		}
        		
            }
            		
        }, 0, 20);
	}
	
	/**
     * Creates the config if is doesnt exist
     */
    private void createCustomConfig() {
        // saveResource with false does not overwrite an existing file, so this only writes the
        // bundled config.yml on first run.
        customConfigFile = new File(getDataFolder(), "config.yml");
        if (!customConfigFile.exists()) {
            customConfigFile.getParentFile().mkdirs();
            saveResource("config.yml", false);
            saveDefaultConfig();
        }

        // If loading fails the exception is printed and customConfig remains an empty
        // configuration rather than null.
        customConfig = new YamlConfiguration();
        try {
            customConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns whichever file was loaded last into the shared field, which after onEnable is
     * environment.yml.
     */
    public FileConfiguration getCustomConfig1() {
        return this.customConfig;
    }

    /**
     * Mirrors createCustomConfig for environment.yml and assigns the same two fields, replacing
     * the config.yml values they held.
     */
    private void createEnvironmentConfig() {
        customConfigFile = new File(getDataFolder(), "environment.yml");
        if (!customConfigFile.exists()) {
            customConfigFile.getParentFile().mkdirs();
            // Writes the bundled environment.yml only when absent; the tasks later read it from
            // the same data folder path.
            saveResource("environment.yml", false);
            saveDefaultConfig();
        }

        customConfig = new YamlConfiguration();
        try {
            customConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
}
