/*
 * Answers the "cb" command. Players must hold the PermissionsEx node commandblocker.admin, while
 * the console and other senders skip that check. With no argument, or one unknown argument, the
 * sender gets the usage text. The argument "help" sends the help text, "list" prints each entry
 * from Main.getListe(), and "reload" rewrites and rereads the config through Main.reload() between
 * two status messages. With two or more arguments there is no reply. All message texts are fields
 * that FileManager.readConfig sets on the Main instance.
 */
package de.lansato;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Commands
implements CommandExecutor
	{
	  /**
	   * Set on each player call; as an instance field it keeps the last player sender between
	   * calls.
	   */
	  Player p ;
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	    {
	    	if (sender instanceof Player)
	    	{
	    		p = (Player) sender;
	      if (cmd.getName().equalsIgnoreCase("cb"))
						{
							// Only this player branch checks the permission.
							if (PermissionsEx.getUser(p).has("commandblocker.admin"))
							{
	        if (args.length == 0)
	       			 {
							 p.sendMessage(Main.prefix + Main.getInstance().commandcb);
	       			 }
	        if (args.length == 1)
	           {
	           if (args[0].equalsIgnoreCase("help"))
	           {
	             p.sendMessage(Main.prefix + Main.getInstance().helpcommand);
	           }
    if (args[0].equalsIgnoreCase("list"))
    {
    	String[] liste = Main.getListe();
        p.sendMessage(Main.prefix +"§eAlle geblockten Commands:");
        // the last entry is the colour reset appended when the config is read
        for (int i = 0; i < liste.length -1; i++)
     {
            // Every slash is removed and one slash added back in colour, so "/pl" is shown as
            // "/pl".
            p.sendMessage("§6/§e" +liste[i].replace("/", ""));
     }
    } 
	if (args[0].equalsIgnoreCase("reload"))
	{
		p.sendMessage(Main.prefix + Main.getInstance().reloadstart);
		Main.reload();
		p.sendMessage(Main.prefix + Main.getInstance().reloadfinish);
	}
	// Catches any other single argument, so "/cb foo" gets the usage text.
	if (!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("list") && !args[0].equalsIgnoreCase("reload")){
		p.sendMessage(Main.prefix + Main.getInstance().commandcb);
	}
	           }
							} else
		    			 {
		       p.sendMessage(Main.prefix + Main.getInstance().noperm);
		     }
						}
	    	}
	    	else
		    {
		      // Same handling as for players, but with no permission check.
		      if (cmd.getName().equalsIgnoreCase("cb"))
		      {
		        if (args.length == 0)
		        {
		          sender.sendMessage(Main.prefix + Main.getInstance().commandcb);
		        }
		        if (args.length == 1)
		        {
		          if (args[0].equalsIgnoreCase("help")) {
		            sender.sendMessage(Main.prefix + Main.getInstance().helpcommand);
		          }
		      if (args[0].equalsIgnoreCase("list"))
		      {
		      	String[] liste = Main.getListe();
		          sender.sendMessage(Main.prefix +"§eAlle geblockten Commands:");
		          // the last entry is the colour reset appended when the config is read
		          for (int i = 0; i < liste.length -1; i++)
		       {
		              sender.sendMessage("§6/§e" +liste[i].replace("/", ""));
		       }
		      } 
	      	if (args[0].equalsIgnoreCase("reload"))
	           	{
	      		sender.sendMessage(Main.prefix + Main.getInstance().reloadstart);
	      		Main.reload();
	      		sender.sendMessage(Main.prefix + Main.getInstance().reloadfinish);
	           	}
	      	if (!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("list") && !args[0].equalsIgnoreCase("reload")){
	      			sender.sendMessage(Main.prefix + Main.getInstance().commandcb);
	      		}
	      	}
	      } 
	    	}
	    	// Returning true keeps Bukkit from printing its own usage message, even when nothing
	    	// was sent.
	    	return true;
	    }

}
