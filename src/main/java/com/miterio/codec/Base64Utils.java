package com.miterio.codec;

import java.util.Base64;

/**
 * Base64 (RFC 4648, standard alphabet with padding) text and bytes.
 */
public final class Base64Utils {
	private Base64Utils() {
	}

	/** One line, no line breaks. */
	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/** Characters outside the alphabet (line breaks, spaces) are skipped. */
	public static byte[] decode(String text) {
		// The MIME decoder accepts wrapped text such as 64-character lines, which the basic
		// decoder rejects.
		return Base64.getMimeDecoder().decode(text);
	}
}
