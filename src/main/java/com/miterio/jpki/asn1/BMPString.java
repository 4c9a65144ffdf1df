/*
 * Holds an ASN.1 BMPString. Text given as a String is encoded to UTF-16 big-endian octets without
 * a byte order mark. Parsed or raw octets are decoded back to a String on the first getString
 * call, which caches the result in the string field.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class BMPString extends ASN1String {

	public static final Identifier TAG;
	private String string;

	public BMPString(Identifier tag, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	public BMPString(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public BMPString(Asn1Parser parser, Identifier expectedTag)
			throws Asn1ParseException, IOException {
		super(parser, expectedTag);
	}

	/**
	 * A null argument throws NullPointerException from encodeBmp before the superclass sees any
	 * content; "Ab" becomes the octets 00 41 00 62.
	 */
	public BMPString(String string) {
		super(TAG, encodeBmp(string));
	}

	private BMPString(byte[] octets) {
		super(TAG, octets);
	}

	public static BMPString fromBytes(byte[] bytes) {
		return new BMPString(bytes);
	}

	private static byte[] encodeBmp(String string) {
		if (string == null)
			throw new NullPointerException();
		try {
			return string.getBytes("UnicodeBigUnmarked");
		} catch (UnsupportedEncodingException usea) {
			throw new ASN1EncodingException(usea);
		}
	}

	/**
	 * Always the fixed TAG, even when the object was parsed against another expected tag.
	 */
	@Override
	public final Identifier getTag() {
		return TAG;
	}

	@Override
	public final String getString() {
		if (string == null) {
			try {
				string = new String(getContent(), "UnicodeBigUnmarked");
			} catch (UnsupportedEncodingException e) {
				throw new ASN1EncodingException(e);
			}
		}
		return string;
	}

	static {
		TAG = new Identifier(0, false, 30);
	}
}
