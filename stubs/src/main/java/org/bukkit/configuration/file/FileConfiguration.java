// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Top-level keys and their values; a missing key reads false, null, 0 or an empty list. */
public abstract class FileConfiguration {
    /**
     * Dotted paths are literal keys here; Bukkit reads nested sections.
     */
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public boolean getBoolean(String path) {
        return values.get(path) instanceof Boolean && (Boolean) values.get(path);
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List) {
            for (Object value : (List<?>) values.get(path)) {
                list.add(String.valueOf(value));
            }
        }
        return list;
    }
}
