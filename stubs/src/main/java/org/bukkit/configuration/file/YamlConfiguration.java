/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written to YAML by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options);
    }

    @Override
    public String saveToString() {
        boolean withDefaults = options().copyDefaults() && defaults != null;
        return yaml().dump(withDefaults ? merge(defaults.values, values) : values);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
        Map<String, Object> merged = new LinkedHashMap<>(under);
        for (Map.Entry<String, Object> entry : over.entrySet()) {
            Object below = merged.get(entry.getKey());
            merged.put(entry.getKey(), below instanceof Map && entry.getValue() instanceof Map
                    ? merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()) : entry.getValue());
        }
        return merged;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Invalid YAML", e);
        }
        if (loaded != null && !(loaded instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map", null);
        }
        values.clear();
        if (loaded != null) {
            // Nested maps stay plain maps here, where Bukkit turns them into configuration
            // sections.
            values.putAll((Map<String, Object>) loaded);
        }
    }

    /** An empty configuration when the file is missing. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (NoSuchFileException ignored) {
        } catch (IOException | InvalidConfigurationException e) {
            // Goes to standard error here, where Bukkit logs to the server's logger.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    /**
     * Unlike Bukkit, which closes the reader once it is read, this stub leaves it open.
     */
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.loadFromString(new BufferedReader(reader).lines().collect(Collectors.joining("\n")));
        } catch (InvalidConfigurationException e) {
            System.err.println("Cannot load configuration from stream: " + e);
        }
        return config;
    }
}
