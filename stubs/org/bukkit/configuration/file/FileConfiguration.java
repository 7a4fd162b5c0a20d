// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Object root;

	// Reads YAML from the stream, and closes it.
	public FileConfiguration(InputStream in) {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			root = new Yaml().load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// A dotted path walks the sections; a key such as 1: (a number to YAML) is found by its text.
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			Object section = value;
			value = null;
			if (section instanceof Map)
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) section).entrySet())
					if (String.valueOf(entry.getKey()).equals(key))
						value = entry.getValue();
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
