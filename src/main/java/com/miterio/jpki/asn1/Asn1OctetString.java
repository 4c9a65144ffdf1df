/*
 * Models an OCTET STRING. The content octets are the value, taken from the given array or read by
 * the parser through the superclass, with no check on their length or form.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

/**
 * OCTET STRING (universal 4).
 */
public class Asn1OctetString extends Asn1Object {
	public static final Identifier TAG = new Identifier(0, false, 4);

	public Asn1OctetString(byte[] value) {
		super(TAG, value);
	}

	public Asn1OctetString(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public Asn1OctetString(Identifier explicitTag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(explicitTag, parser, TAG);
	}

	public Asn1OctetString(Asn1Parser parser, Identifier implicitTag) throws Asn1ParseException, IOException {
		super(parser, implicitTag);
	}

	/** The octets. */
	public final byte[] getOctets() {
		// Returns whatever getContent returns; whether that is a copy is up to the superclass.
		return getContent();
	}

	@Override
	public Identifier getTag() {
		return TAG;
	}
}
