/*
 * Checks what enabling the plugin does on its own and how its command answers. That covers the
 * default values written to config.yml and environment.yml and a chat weather report after the
 * first tick. It also covers the help and error replies, the refusal for a sender that is not a
 * player, and completion of the first argument.
 */
package me.norraren.AdvancedWeather;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;

class StartTest extends StandInServer {

    @Test
    void startWritesTheDefaultFilesAndSchedulesTheReport() throws Exception {
        start(null, null);
        assertEquals("Chat", saved("config.yml").getString("Display"));
        assertEquals("&bYou are freezing!", saved("config.yml").getString("Cold damage.To cold message"));
        assertEquals(3, saved("environment.yml").getInt("Range"));
        assertEquals(10, saved("environment.yml").getInt("Campfire"));
        // One tick runs the report task once; at time 0 the default colours &b and &3 show as §b
        // and §3, and the temperature is 8.
        server.tick(1);
        assertEquals(asList("§bWeather report of §30:00§b:", "§bCurrent Temperature: §38", "§bToday it is a sunny day!"),
                player.getMessages());
    }

    @Test
    void helpListsTheSubcommandsAndWrongUseIsAnswered() throws Exception {
        start(null, null);
        run("AdvancedWeather");
        List<String> help = new ArrayList<>(player.getMessages());
        assertEquals(8, help.size());
        assertEquals("§a/AdvancedWeather §2setcolddamage§a: Use to configer the cold damage.", help.get(4));
        player.getMessages().clear();
        // A lower-case label finds the same command, because the server looks commands up in lower
        // case, and help gives the same eight lines as a bare command.
        run("advancedweather help");
        assertEquals(help, player.getMessages());
        player.getMessages().clear();
        run("AdvancedWeather weather");
        assertEquals(singletonList("§cincorrect argument, §ause /AdvancedWeather help"), player.getMessages());
        List<String> console = new ArrayList<>();
        // A lambda stands in for the console: CommandSender has one method, so console::add
        // collects each reply, and even help is refused to it.
        server.dispatchCommand(console::add, "AdvancedWeather help");
        assertEquals(singletonList("§4You need to be a player to use this command!"), console);
    }

    @Test
    void tabCompletesTheFirstArgument() throws Exception {
        start(null, null);
        // An empty prefix lists all seven subcommands in a fixed order, and each prefix below
        // keeps that order.
        assertEquals(asList("setdisplay", "setcolor", "setunit", "setcolddamage", "sethotdamage", "environment", "help"),
                complete(""));
        assertEquals(asList("setcolor", "setcolddamage"), complete("setc"));
        assertEquals(singletonList("setcolor"), complete("setcolo"));
        assertEquals(singletonList("setcolddamage"), complete("setcold"));
        assertEquals(singletonList("setdisplay"), complete("setd"));
        assertEquals(singletonList("setunit"), complete("setu"));
        assertEquals(singletonList("sethotdamage"), complete("seth"));
        assertEquals(asList("setdisplay", "setcolor", "setunit", "setcolddamage", "sethotdamage"), complete("s"));
        assertEquals(singletonList("environment"), complete("e"));
        assertEquals(singletonList("help"), complete("h"));
        // The second argument gets an empty list, not null.
        assertEquals(new ArrayList<String>(), complete("setunit", ""));
    }

    private List<String> complete(String... args) {
        // The stub PluginCommand returns null when no completer is set, so a list here comes from
        // the plugin's own completer.
        PluginCommand command = server.getPluginCommand("AdvancedWeather");
        return command.tabComplete(player, "AdvancedWeather", args);
    }
}
