/*
 * Models an ASN.1 BOOLEAN with one content octet, 0x00 for false and 0xFF for true. valueOf and
 * fromBytes hand out the two shared TRUE and FALSE instances, while the parser constructors
 * produce new objects whose octet is not checked.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

public final class BooleanValue extends Asn1Object {

	/**
	 * Declared before TRUE and FALSE because static fields initialise in order, and their
	 * constructor passes TAG to the superclass.
	 */
	public static final Identifier TAG = new Identifier(0, false, 1);
	private static BooleanValue TRUE = new BooleanValue(
			new byte[] { (byte) -1 } );
	private static BooleanValue FALSE = new BooleanValue(new byte[1]);

	private BooleanValue(Identifier tag, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	public BooleanValue(Asn1Parser parser) throws Asn1ParseException,
			IOException {
		super(parser, TAG);
	}

	private BooleanValue(Asn1Parser parser, Identifier expectedTag)
			throws Asn1ParseException, IOException {
		super(parser, expectedTag);
	}

	private BooleanValue(byte[] content) {
		super(TAG, content);
		if (content.length != 1
				|| (content[0] != 0 && content[0] != -1))
			throw new IllegalArgumentException("boolean content incorrect");
	}

	public static BooleanValue valueOf(boolean b) {
		return b ? TRUE : FALSE;
	}

	public static BooleanValue fromBytes(byte bytes[]) {
		if (bytes.length != 1)
			throw new IllegalArgumentException("boolean content incorrect");
		if (bytes[0] == 0)
			return FALSE;
		if (bytes[0] == -1)
			return TRUE;
		else
			throw new IllegalArgumentException("boolean content incorrect");
	}

	public final boolean booleanValue() {
		// Any nonzero octet reads as true. This only makes a difference for parsed objects, since
		// the other paths allow only 0x00 and 0xFF.
		return content[0] != 0;
	}

	@Override
	public final Identifier getTag() {
		return TAG;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object)
			return true;
		if (object == null)
			return false;
		if (!getClass().isInstance(object))
			return false;
		BooleanValue bool = (BooleanValue) object;
		if (booleanValue() != bool.booleanValue())
			return false;
		return true;
	}

	@Override
	public final String toString() {
		return String.valueOf(booleanValue());
	}
}
