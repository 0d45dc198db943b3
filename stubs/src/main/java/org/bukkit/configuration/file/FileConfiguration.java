// Stand-in for the Bukkit API: a flat YAML file read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    public static class Options {
        public boolean copyDefaults() {
            return false;
        }
    }

    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(InputStream in) {
        Map<String, Object> read = new Yaml().load(in);
        if (read != null) {
            values.putAll(read);
        }
    }

    public Options options() {
        return new Options();
    }

    /**
     * Keys are flat here, so a dotted path never reaches a nested section as it does in Bukkit.
     */
    public boolean getBoolean(String path) {
        return values.get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number value ? value.intValue() : 0;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
