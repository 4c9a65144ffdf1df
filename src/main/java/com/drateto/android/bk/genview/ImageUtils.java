package com.drateto.android.bk.genview;

import android.util.Base64;

/**
 * Decodes the Base64 image text that a news item carries.
 */
public class ImageUtils {

	/** The bytes of the Base64 text; flags as android.util.Base64 takes them. */
	public static byte[] decode(String text, int flags) {
		// Text that is not valid Base64 makes android.util.Base64 throw IllegalArgumentException.
		return Base64.decode(text, flags);
	}
}
