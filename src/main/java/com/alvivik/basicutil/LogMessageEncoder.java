package com.alvivik.basicutil;

import java.util.regex.Pattern;

/**
 * Replaces / removes special characters that might cause problems with console logs
 */
public class LogMessageEncoder {
	
	private static Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}\\p{Sm}\\p{Sc}\\p{P}\\x20]");
	
	/**
	 * Encodes input string, replacing any special characters with ?.
	 * @param input
	 * @return encoded string
	 */
	public static String encodeString(String input) {
		return pattern.matcher(input).replaceAll("?");
	}
	
	/**
	 * Removes any special characters from input string.
	 * @param input
	 * @return clean string
	 */
	public static String encodeStringRemoveSpecials(String input) {
		return pattern.matcher(input).replaceAll("");
	}
}
