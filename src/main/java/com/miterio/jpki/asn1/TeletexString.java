/*
 * Holds a string type whose content bytes convert to and from text as ISO8859-1, one byte per
 * character. The text is decoded from getContent on the first getString call and kept in
 * cachedString for later calls.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class TeletexString extends ASN1String {
	public static final Identifier TAG = new Identifier(0, false, 20);
	private String cachedString;

	private TeletexString(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in, TAG);
	}

	public TeletexString(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in, TAG);
	}

	private TeletexString(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	/**
	 * The string constructor encodes as ISO8859-1, matching the decoding in getString.
	 */
	private TeletexString(String str) {
		super(TAG, encodeLatin1(str));
	}

	private TeletexString(byte[] content) {
		super(TAG, content);
	}

	public static TeletexString fromBytes(byte[] content) {
		return new TeletexString(content);
	}

	/**
	 * A null string throws NullPointerException; characters outside ISO8859-1 become the charset's
	 * replacement byte, because String.getBytes does not fail on them.
	 */
	private static byte[] encodeLatin1(String str) {
		if (str != null) {
			try {
				return str.getBytes("ISO8859-1");
			} catch (UnsupportedEncodingException ex) {
				// Every Java platform must support ISO8859-1, so this wraps an exception that is
				// not expected to occur.
				throw new ASN1EncodingException(ex);
			}
		}
		throw new NullPointerException();
	}

	@Override
	public final Identifier getTag() {
		return TAG;
	}

	@Override
	public final String getString() {
		// Decoding cannot fail on the content, since every byte maps to exactly one ISO8859-1
		// character.
		if (this.cachedString == null) {
			try {
				this.cachedString = new String(getContent(), "ISO8859-1");
			} catch (UnsupportedEncodingException ex) {
				throw new ASN1EncodingException(ex);
			}
		}
		return this.cachedString;
	}
}
