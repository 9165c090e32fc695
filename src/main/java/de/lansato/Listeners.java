package de.lansato;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Listeners implements Listener {
	
	
	@EventHandler
	public void onCMD(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
	    // The leading slash is dropped and the text split on spaces. "/pl foo" gives "pl", "foo",
	    // so only the command word is checked.
	    String cmd[] = e.getMessage().substring(1).split(" ");
	    // Catches namespaced forms such as "bukkit:plugins" whatever follows the colon.
	    if (cmd[0].startsWith("bukkit")) {
	      if (!PermissionsEx.getUser(p).has("commandblocker.admin"))
	      {
	    	  Main.getInstance();
	        p.sendMessage(Main.prefix + Main.getInstance().noperm);
	        e.setCancelled(true);
	      }
	    }
	    for (int i = 0; i < Main.getListe().length; i++){
	    	// Entries are compared without their slash and ignoring case. The event is cancelled
	    	// only for users without commandblocker.admin.
	    	if (cmd[0].equalsIgnoreCase(Main.getListe()[i].replace("/", ""))) {
	    	      if (!PermissionsEx.getUser(p).has("commandblocker.admin"))
	    	      {
	    	    	  Main.getInstance();
	    		p.sendMessage(Main.prefix + Main.getInstance().noperm);
	    		e.setCancelled(true);
	    	      }
	    	}
	    }
	}

}
