/*
 * VisibleString under universal tag 26, mapping between text and ASCII bytes. The private String
 * constructor encodes eagerly, and getString decodes the content once and caches it in
 * cachedString. The public ways in are the parser constructor and fromBytes.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

public final class VisibleString extends ASN1String {
	public static final Identifier TAG = new Identifier(0, false, 26);

	private String cachedString;

	private VisibleString(Identifier tag, Asn1Parser ap) throws Asn1ParseException, IOException {
		super(tag, ap, TAG);
	}

	public VisibleString(Asn1Parser ap) throws Asn1ParseException, IOException {
		super(ap, TAG);
	}

	private VisibleString(Asn1Parser ap, Identifier tag) throws Asn1ParseException, IOException {
		super(ap, tag);
	}

	private VisibleString(String str) {
		super(TAG, encodeString(str));
	}

	private VisibleString(byte[] value) {
		super(TAG, value);
	}

	public static VisibleString fromBytes(byte[] bytes) {
		return new VisibleString(bytes);
	}

	private static byte[] encodeString(String str) {
		// A null string fails here with NullPointerException.
		if (str == null)
			throw new NullPointerException();

		byte[] bytes = null;

		try {
			// Characters outside ASCII are replaced with '?' during encoding rather than rejected.
			bytes = str.getBytes("ASCII");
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
				// Bytes above 0x7F decode to the replacement character rather than raising an
				// error.
				cachedString = new String(this.getContent(), "ASCII");
			} catch (java.io.UnsupportedEncodingException uee) {
				throw new ASN1EncodingException(uee);
			}
		}
		return cachedString;
	}
}
