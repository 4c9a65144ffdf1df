/*
 * Stores an ASN.1 ENUMERATED as two's-complement big-endian content octets and exposes it as a
 * BigInteger, decoded lazily and compared by numeric value.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.math.BigInteger;

public class Enumerated extends Asn1Object {

	public static final Identifier TAG;
	private BigInteger value;

	public Enumerated(int value) {
		this(BigInteger.valueOf(value));
	}

	public Enumerated(Identifier identifier, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		super(identifier, parser, TAG);
	}

	private Enumerated(Asn1Parser parser) throws Asn1ParseException,
			IOException {
		super(parser, TAG);
	}

	public Enumerated(Asn1Parser parser, Identifier identifier)
			throws Asn1ParseException, IOException {
		super(parser, identifier);
	}

	public Enumerated(BigInteger value) {
		// toByteArray gives the minimal two's-complement form, so 128 becomes 00 80.
		super(TAG, value.toByteArray());
		this.value = value;
	}

	private Enumerated(byte content[]) {
		super(TAG, content);
	}

	public static Enumerated fromBytes(byte bytes[]) {
		return new Enumerated(bytes);
	}

	@Override
	public final Identifier getTag() {
		return TAG;
	}

	/**
	 * Decodes the content into a BigInteger and caches it for equals and
	 * toString.
	 */
	public final BigInteger getValue() {
		if (value == null)
			value = new BigInteger(getContent());
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!getClass().isInstance(o))
			return false;
		Enumerated obj = (Enumerated) o;
		// Comparison is by value, so contents 00 05 and 05 are equal, as both decode to 5.
		if (!getValue().equals(obj.getValue()))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return getValue().toString();
	}

	static {
		TAG = new Identifier(0, false, 10);
	}
}
