/*
 * Models the NULL value. The constructor lets the superclass store the content, then rejects any
 * octets, and getInstance hands out one shared empty instance.
 */
package com.miterio.jpki.asn1;

/**
 * NULL (universal 5), empty content.
 */
public final class Asn1Null extends Asn1Object {
	public static final Identifier TAG = new Identifier(0, false, 5);

	private static final Asn1Null INSTANCE = new Asn1Null(new byte[0]);

	public Asn1Null(byte[] content) {
		super(TAG, content);
		if (content.length != 0) {
			throw new IllegalArgumentException("null content incorrect");
		}
	}

	/** The shared NULL value. */
	public static Asn1Null getInstance() {
		return INSTANCE;
	}

	@Override
	public Identifier getTag() {
		return TAG;
	}

	@Override
	public String toString() {
		return "NULL";
	}
}
