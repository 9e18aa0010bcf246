/* Stand-in for a Minecraft server's console (not the real server): loads the plugin jar, lets one player
   join, then reads what the player and the world do from standard input and prints what the player sees. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Loads the plugin jar named by the only argument into a Server with one player bound to
 * System.out, then passes each non-blank, trimmed line of standard input to run, which picks an
 * action by the line's first word or, for a leading slash, runs the line as that player's command;
 * a RuntimeException from one line goes to standard error and reading continues.
 */
public class Console {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar standin-server.jar AdvancedWeather.jar");
            System.exit(2);
        }
        Server server = new Server(new File("."));
        server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
        Player player = server.addPlayer("Steve", System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                try {
                    run(server, player, line.trim());
                } catch (RuntimeException e) {
                    System.err.println("cannot do '" + line.trim() + "': " + e);
                }
            }
        }
    }

    private static void run(Server server, Player player, String line) {
        String[] words = line.split(" +");
        String rest = line.substring(words[0].length()).trim();
        World world = server.getWorld();
        switch (words[0]) {
            case "console":
                server.dispatchCommand(message -> System.out.println("[console] " + message), rest.substring(1));
                break;
            case "click":
                player.click(Integer.parseInt(words[1]));
                break;
            case "say":
                player.chat(rest);
                break;
            case "tab":
                String[] typed = rest.substring(1).split(" +");
                String[] args = typed.length > 1 ? Arrays.copyOfRange(typed, 1, typed.length) : new String[] {""};
                System.out.println("[tab] " + server.getPluginCommand(typed[0]).tabComplete(player, typed[0], args));
                break;
            case "tick":
                server.tick(Integer.parseInt(words[1]));
                break;
            case "time":
                world.setTime(Long.parseLong(words[1]));
                break;
            case "weather":
                if (!Arrays.asList("clear", "rain", "thunder").contains(words[1])) {
                    throw new IllegalArgumentException("weather is clear, rain or thunder");
                }
                world.setStorm(!words[1].equals("clear"));
                world.setThundering(words[1].equals("thunder"));
                break;
            case "biome":
                world.setBiome(Biome.valueOf(words[1].toUpperCase()), Double.parseDouble(words[2]));
                break;
            case "block":
                player.getLocation().getBlock().getRelative(Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                        Integer.parseInt(words[4])).setType(Material.valueOf(words[1].toUpperCase()));
                break;
            case "give":
                player.getInventory().setItem(player.getInventory().firstEmpty(), new ItemStack(Material.valueOf(words[1].toUpperCase())));
                break;
            case "grant":
                player.grant(words[1]);
                break;
            default:
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("unknown word");
                }
                player.performCommand(line.substring(1));
        }
    }
}
