// Stand-in for the Bukkit API's ChatColor: only the colour-code translation the plug-in calls.
package org.bukkit;

public class ChatColor {

	/** alt followed by a colour or format code becomes '§' and that code; the rest stays. */
	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == alt && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
				// Bukkit also lowercases the code; not here.
				chars[i] = '§';
			}
		}
		return new String(chars);
	}
}
