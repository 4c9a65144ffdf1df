/*
 * UTF8String under universal tag 12. The String constructor encodes the text to UTF-8 bytes at
 * once, while getString decodes the content on its first call and keeps the result in
 * cachedString. The parser and raw-byte constructors leave decoding to getString.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

public final class UTF8String extends ASN1String {
	public static final Identifier TAG = new Identifier(0, false, 12);

	private String cachedString;

	private UTF8String(Identifier tag, Asn1Parser ap) throws Asn1ParseException, IOException {
		super(tag, ap, TAG);
	}

	public UTF8String(Asn1Parser ap) throws Asn1ParseException, IOException {
		super(ap, TAG);
	}

	private UTF8String(Asn1Parser ap, Identifier tag) throws Asn1ParseException, IOException {
		super(ap, tag);
	}

	public UTF8String(String str) {
		super(TAG, encodeString(str));
	}

	private UTF8String(byte[] value) {
		super(TAG, value);
	}

	public static UTF8String fromBytes(byte[] bytes) {
		return new UTF8String(bytes);
	}

	private static byte[] encodeString(String str) {
		// A null string fails here with NullPointerException rather than being encoded.
		if (str == null)
			throw new NullPointerException();

		byte[] bytes = null;

		try {
			// UnsupportedEncodingException is checked, so it is rethrown wrapped in
			// ASN1EncodingException.
			bytes = str.getBytes("UTF8");
		} catch (java.io.UnsupportedEncodingException uee) {
			throw new ASN1EncodingException(uee);
		}

		return bytes;
	}

	public final Identifier getTag() {
		return TAG;
	}

	public final String getString() {
		if (cachedString == null) {
			try {
				// Malformed UTF-8 in the content is decoded to replacement characters rather than
				// reported as an error.
				cachedString = new String(this.getContent(), "UTF8");
			} catch (java.io.UnsupportedEncodingException uee) {
				throw new ASN1EncodingException(uee);
			}
		}
		return cachedString;
	}
}
