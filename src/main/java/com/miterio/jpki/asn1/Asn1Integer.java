/*
 * Models an INTEGER. A parsed instance has its content read by the superclass, and decodeContent
 * rejects empty content. A built instance takes the minimal two's complement octets of its number
 * as content. The value is decoded from the content on first use and cached, and equality, hash
 * and text all go through it.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.math.BigInteger;

/**
 * INTEGER (universal 2); content is the two's complement big-endian octets.
 */
public class Asn1Integer extends Asn1Object {
	public static final Identifier TAG = new Identifier(0, false, 2);

	/**
	 * Null for parsed and fromBytes instances until getValue first decodes the content.
	 */
	private BigInteger value;

	public Asn1Integer(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public Asn1Integer(Identifier explicitTag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(explicitTag, parser, TAG);
	}

	public Asn1Integer(Asn1Parser parser, Identifier implicitTag) throws Asn1ParseException, IOException {
		super(parser, implicitTag);
	}

	public Asn1Integer(int value) {
		this(BigInteger.valueOf(value));
	}

	public Asn1Integer(BigInteger value) {
		// toByteArray gives the shortest two's complement form, e.g. 128 becomes 00 80 and -1
		// becomes FF, so a set top bit never turns a positive value negative.
		super(TAG, value.toByteArray());
		this.value = value;
	}

	private Asn1Integer(byte[] content) {
		super(TAG, content);
	}

	/**
	 * Wraps the octets as given, without the empty check of decodeContent; empty content only
	 * fails when getValue's BigInteger constructor throws NumberFormatException.
	 */
	public static Asn1Integer fromBytes(byte[] bytes) {
		return new Asn1Integer(bytes);
	}

	@Override
	protected void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		super.decodeContent(parser);
		if (this.content.length == 0) {
			throw new Asn1ParseException("Empty INTEGER", parser.getPosition());
		}
	}

	/** The value. */
	public final BigInteger getValue() {
		if (this.value == null) {
			this.value = new BigInteger(getContent());
		}
		return this.value;
	}

	@Override
	public Identifier getTag() {
		return TAG;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares numbers, not octets: contents 00 01 and 01 both decode to 1 and count as equal.
		return obj instanceof Asn1Integer && getValue().equals(((Asn1Integer) obj).getValue());
	}

	@Override
	public int hashCode() {
		return getValue().hashCode();
	}

	@Override
	public String toString() {
		return getValue().toString();
	}
}
