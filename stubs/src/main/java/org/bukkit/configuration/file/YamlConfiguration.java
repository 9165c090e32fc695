// Stand-in for the Bukkit API's YamlConfiguration: reads a YAML file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Empty where there is no file. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					config.values.putAll(read);
				}
			} catch (IOException e) {
				// Bukkit logs this, returning an empty config.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
