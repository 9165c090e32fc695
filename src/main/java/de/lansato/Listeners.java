package de.lansato;

import java.util.regex.Pattern;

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
	    // Catches namespaced forms such as "bukkit:plugins" in any case, whatever follows the colon.
	    if (cmd[0].regionMatches(true, 0, "bukkit", 0, 6)) {
	      if (!PermissionsEx.getUser(p).has("commandblocker.admin"))
	      {
	        p.sendMessage(Main.prefix + Main.getInstance().noperm);
	        e.setCancelled(true);
	      }
	    }
	    for (int i = 0; i < Main.getListe().length; i++){
	    	// Entries are compared without their slash, ignoring case and a namespace such as "minecraft:".
	    	// The event is cancelled, once, only for users without commandblocker.admin.
	    	if (!e.isCancelled() && cmd[0].matches("(?iu)(.*:)?" + Pattern.quote(Main.getListe()[i].replace("/", "")))) {
	    	      if (!PermissionsEx.getUser(p).has("commandblocker.admin"))
	    	      {
	    		p.sendMessage(Main.prefix + Main.getInstance().noperm);
	    		e.setCancelled(true);
	    	      }
	    	}
	    }
	}

}
