package com.miterio.jpki.asn1;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * IA5String (universal 22); content is the US-ASCII octets of the text.
 */
public final class Asn1IA5String extends ASN1String {
	public static final Identifier TAG = new Identifier(0, false, 22);

	public Asn1IA5String(String value) {
		// Takes the text's US-ASCII octets as the content.
		super(TAG, encodeString(value));
	}

	public Asn1IA5String(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	/**
	 * Explicit tagging: the given outer tag must wrap a value carrying the universal IA5String
	 * tag.
	 */
	public Asn1IA5String(Identifier explicitTag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(explicitTag, parser, TAG);
	}

	/**
	 * Implicit tagging: the tag read must equal implicitTag, yet getTag still reports the
	 * universal TAG.
	 */
	public Asn1IA5String(Asn1Parser parser, Identifier implicitTag) throws Asn1ParseException, IOException {
		super(parser, implicitTag);
	}

	private Asn1IA5String(byte[] content) {
		super(TAG, content);
	}

	/**
	 * Wraps content octets that are already decoded, without parsing them again.
	 */
	public static Asn1IA5String fromBytes(byte[] bytes) {
		return new Asn1IA5String(bytes);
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
