/*
 * Plugin entry point. onEnable stores the instance first, because FileManager.readConfig writes
 * its fields through getInstance(). It then writes defaults, reads the config, and registers the
 * listener and the "cb" executor.
 */
package de.lansato;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	
	public static String[] liste;
	public static String prefix;
	
	public String noperm;
	public String blockcommands;
	public String reloadstart;
	public String reloadfinish;
	public String helpcommand;
	public String commandcb;
	
	
	  private static Main instance;
	  
	  public void onEnable(){
		  instance = this;
		  FileManager.setStandartConfig();
		  FileManager.readConfig();
		    Bukkit.getPluginManager().registerEvents(new Listeners(), this);
		    Bukkit.getConsoleSender().sendMessage(prefix + "§cCommandBlocker §evon §6§6Blockhost.example <3 §aAktivert!");
		    Bukkit.getPluginCommand("cb").setExecutor(new Commands());
	  }
	  public void onDisable() {
		  Bukkit.getConsoleSender().sendMessage(prefix + "§cCommandBlocker §evon §6§6Blockhost.example <3 §aDeaktiviert!");
	  }
	  
	  public static Main getInstance()
	  {
	    return instance;
	  }
	  public static String[] getListe(){
		  // Rebuilt from blockcommands on every call, e.g. ["/plugins", …, "/bungee", "§r"].
		  liste = getInstance().blockcommands.split(" ");
		  return liste;
	  }
	  
		public static void reload(){
			  FileManager.setStandartConfig();
			  FileManager.readConfig();
			  Bukkit.getConsoleSender().sendMessage(prefix + "§cCommandBlocker §evon §6§6Blockhost.example <3 §aReloaded!");
		}

}
