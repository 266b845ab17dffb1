/*
 * Turns Base64 text into bytes with the JDK's MIME decoder. Malformed input throws
 * IllegalArgumentException, and null throws NullPointerException.
 */
package com.belvetec.tourindia;

/**
 * Decodes the Base64 text of the images that the server sends. Line breaks in the text are
 * skipped, and "" gives an empty array.
 */
public class Base64 {
	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}
}
