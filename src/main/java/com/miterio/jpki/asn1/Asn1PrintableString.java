package com.miterio.jpki.asn1;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * PrintableString (universal 19); content is the US-ASCII octets of the text.
 */
public final class Asn1PrintableString extends ASN1String {
	public static final Identifier TAG = new Identifier(0, false, 19);

	public Asn1PrintableString(String value) {
		// Takes the text's US-ASCII octets as the content.
		super(TAG, encodeString(value));
	}

	public Asn1PrintableString(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public Asn1PrintableString(Identifier explicitTag, Asn1Parser parser) throws Asn1ParseException, IOException {
		// Explicit tagging: the given outer tag must wrap a value carrying the universal
		// PrintableString tag.
		super(explicitTag, parser, TAG);
	}

	public Asn1PrintableString(Asn1Parser parser, Identifier implicitTag) throws Asn1ParseException, IOException {
		// Implicit tagging: the tag read must equal implicitTag, yet getTag still reports the
		// universal TAG.
		super(parser, implicitTag);
	}

	private Asn1PrintableString(byte[] content) {
		super(TAG, content);
	}

	/**
	 * Wraps content octets that are already decoded, without parsing them again.
	 */
	public static Asn1PrintableString fromBytes(byte[] bytes) {
		return new Asn1PrintableString(bytes);
	}

	private static byte[] encodeString(String value) {
		try {
			// Every Java platform must support US-ASCII, so the catch is not expected to run.
			return value.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new ASN1EncodingException(e);
		}
	}

	@Override
	public final String getString() {
		try {
			return new String(getContent(), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new ASN1EncodingException(e);
		}
	}

	@Override
	public final Identifier getTag() {
		return TAG;
	}
}
