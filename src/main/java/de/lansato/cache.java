/*
 * Holds two public static String fields, both null by default.
 */
package de.lansato;

public class cache {

	public static String noPerm1;

	public static String noPerm;
	
}
