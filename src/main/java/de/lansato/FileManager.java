/*
 * Keeps the settings in plugins/CommandBlocker/config.yml, resolved against the server's working
 * directory. setStandartConfig loads the file, adds defaults for missing keys and saves, so values
 * already set are kept. readConfig then loads it again and writes colour-translated strings into
 * Main. It goes through Main.getInstance(), so the instance must be set first.
 */
package de.lansato;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	public static File getConfigFile() {
		return new File("plugins/CommandBlocker", "config.yml"); 
		}
		
	public static FileConfiguration getConfigFileConfiguration() {
		// Reads from disk on every call, so each method sees the file as it is saved at that
		// moment.
		return YamlConfiguration.loadConfiguration(getConfigFile());
		}
		
	public static void setStandartConfig() {
		FileConfiguration cfg = getConfigFileConfiguration();
		
		// Without this, save would leave out the defaults added below.
		cfg.options().copyDefaults(true);
		
		cfg.addDefault("prefix", "&8[&6Blockhost.example&8]");
		cfg.addDefault("noperm", "&cDu hast keine Berechtigung um diesen Command zu benutzen!");
		// One space-separated string, which Main.getListe later splits on spaces.
		cfg.addDefault("blockcommands", "/plugins /pl /ver /version /rl /me /world /help /? /pex /bungee");
		cfg.addDefault("reloadstart", "&ePlugin Reload start...");
		cfg.addDefault("reloadfinish", "&ePlugin Reload finished!");
		cfg.addDefault("commandcb", "&cBitte benutze &e/bc help");
		cfg.addDefault("helpcommand", "&eCommandBlocker von &6Blockhost! \n&e/bc help &c| &6Zeige diese Liste. \n&e/bc list &c| &6Zeige eine Liste aller geblockten Commands. \n&e/bc reload &c| &6Reloadet das Plugin! \n");
		try {
			cfg.save(getConfigFile());
		} catch (IOException e){
		// A failed save is only printed, and readConfig still runs on whatever the file holds.
		e.printStackTrace();
		}
		}
		
	public static void readConfig() {
		FileConfiguration cfg = getConfigFileConfiguration();
		// '&' codes become '§' codes and " §r" is appended, so "&cX" becomes "§cX §r".
		Main.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("prefix")) + " §r";
		Main.getInstance().noperm = ChatColor.translateAlternateColorCodes('&', cfg.getString("noperm")) + " §r";
		// The appended " §r" becomes a last entry "§r" once the string is split.
		Main.getInstance().blockcommands = ChatColor.translateAlternateColorCodes('&', cfg.getString("blockcommands")) + " §r";
		Main.getInstance().reloadstart = ChatColor.translateAlternateColorCodes('&', cfg.getString("reloadstart")) + " §r";
		Main.getInstance().reloadfinish = ChatColor.translateAlternateColorCodes('&', cfg.getString("reloadfinish")) + " §r";
		Main.getInstance().helpcommand = ChatColor.translateAlternateColorCodes('&', cfg.getString("helpcommand")) + " §r";
		// Unlike the other fields, this one gets "§r" with no space before it.
		Main.getInstance().commandcb = ChatColor.translateAlternateColorCodes('&', cfg.getString("commandcb")) + "§r";
	}

		
		
		
}
