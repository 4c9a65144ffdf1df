/*
 * ASN.1 sequence whose parseElement builds each element from the parser as an Asn1Integer. The
 * constructors pass either TAG or a supplied tag, with parser input or prebuilt content, on to
 * ASN1Sequence2. getInteger and getIntegers cast the stored elements back to Asn1Integer.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.List;

public final class ASN1Sequence extends ASN1Sequence2 {
	private ASN1Sequence(Identifier tag, Asn1Parser ap) throws Asn1ParseException, IOException {
		super(tag, ap, TAG);
	}

	public ASN1Sequence(Asn1Parser ap) throws Asn1ParseException, IOException {
		super(ap, TAG);
	}

	private ASN1Sequence(Asn1Parser ap, Identifier tag) throws Asn1ParseException, IOException {
		super(ap, tag);
	}

	private ASN1Sequence(List content) {
		super(TAG, content);
	}

	private ASN1Sequence(Asn1Integer[] content) {
		super(TAG, content);
	}

	private Asn1Integer getInteger(int posInSequence) {
		// Throws IndexOutOfBoundsException for a position outside the list, and ClassCastException
		// if the element there is not an Asn1Integer.
		return (Asn1Integer)elements.get(posInSequence);
	}

	private Asn1Integer[] getIntegers() {
		Asn1Integer[] arrays;
		// A sequence with no element list yields an empty array instead of null.
		if (elements == null) {
			arrays = new Asn1Integer[0];
		} else {
			arrays = new Asn1Integer[elements.size()];
			elements.toArray(arrays);
		}
		return arrays;
	}

	protected final Asn1Object parseElement(Asn1Parser ap) throws Asn1ParseException, IOException {
		return new Asn1Integer(ap);
	}
}
