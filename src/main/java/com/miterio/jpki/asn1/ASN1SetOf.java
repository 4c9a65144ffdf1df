/*
 * Reuses the ASN1Sequence2 parsing and writing with SET_TAG as the default identifier, and changes
 * only equality, so element order does not matter. Each constructor passes its arguments straight
 * to the matching superclass constructor. The inherited hashCode sums element hashes, so reordered
 * sets also hash alike.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.List;

public abstract class ASN1SetOf extends ASN1Sequence2 {
	public static final Identifier SET_TAG = new Identifier(0, true, 17);

	protected ASN1SetOf() {
		super(SET_TAG);
	}

	protected ASN1SetOf(Identifier tag) {
		super(tag);
	}

	public ASN1SetOf(Identifier outerTag, Asn1Parser in, Identifier innerTag) throws Asn1ParseException, IOException {
		super(outerTag, in, innerTag);
	}

	protected ASN1SetOf(Identifier tag, List elements) {
		super(tag, elements);
	}

	protected ASN1SetOf(Identifier tag, Asn1Object[] elements) {
		super(tag, elements);
	}

	private ASN1SetOf(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in, SET_TAG);
	}

	public ASN1SetOf(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	@Override
	public final Identifier getTag() {
		return SET_TAG;
	}

	// order-independent comparison of the set members
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!getClass().equals(obj.getClass())) {
			return false;
		}
		ASN1SetOf other = (ASN1SetOf) obj;
		// The counts must match first; the loop then looks for each of the other's elements
		// somewhere in this list, so with repeats, {a, a, b} and {a, b, b} also compare equal.
		if (getElementCount() != other.getElementCount()) {
			return false;
		}
		for (int i = 0; i < other.getElementCount(); i++) {
			if (!this.elements.contains(other.elements.get(i))) {
				return false;
			}
		}
		return true;
	}
}
