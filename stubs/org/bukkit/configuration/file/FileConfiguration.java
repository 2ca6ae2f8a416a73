// Stand-in for the Bukkit API's FileConfiguration, not the real one: a YAML file read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<?, ?> root;

	public FileConfiguration(InputStream yaml) {
		root = new Yaml().load(yaml);
	}

	/** The value at a dotted path such as "A.B", or null where there is none. */
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : String.valueOf(value);
	}
}
