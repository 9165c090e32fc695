// Stand-in for the PermissionsEx plug-in: a player's nodes are listed in
// plugins/PermissionsEx/permissions.yml under users: -> the player's name -> permissions:.
package ru.tehkode.permissions.bukkit;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class PermissionsEx {

	private final String name;

	private PermissionsEx(String name) {
		this.name = name;
	}

	public static PermissionsEx getUser(Player player) {
		return new PermissionsEx(player.getName());
	}

	/** Read at each check; no file or no such user: false. */
	public boolean has(String node) {
		try (InputStream in = new FileInputStream("plugins/PermissionsEx/permissions.yml")) {
			Map<String, Map<String, Map<String, List<String>>>> file = new Yaml().load(in);
			Map<String, List<String>> user = file.get("users").getOrDefault(name, Collections.emptyMap());
			// Exact match only; real PermissionsEx also grants through groups and wildcards.
			return user.getOrDefault("permissions", Collections.emptyList()).contains(node);
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
