/*
 * Base for string-valued objects, whose text comes from the subclass's getString and drives both
 * equality and toString.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

public abstract class ASN1String extends Asn1Object {
	protected ASN1String(Identifier tag, Asn1Parser in, Identifier content) throws Asn1ParseException, IOException {
		super(tag, in, content);
	}

	protected ASN1String(Identifier tag, byte[] content) {
		super(tag, content);
	}

	protected ASN1String(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	public abstract String getString();

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// isInstance accepts obj when it is this class or a subclass of it; the two strings are
		// then compared, with two nulls counting as equal.
		if (!getClass().isInstance(obj)) {
			return false;
		}
		String thisStr = getString();
		String thatStr = ((ASN1String) obj).getString();
		if (thisStr == null) {
			if (thatStr != null) {
				result = false;
			}
			return result;
		} else if (thatStr == null) {
			return false;
		} else {
			return thisStr.equals(thatStr);
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
