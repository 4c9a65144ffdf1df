/*
 * Sequence of object identifiers. parseElement builds every element as an Asn1ObjectIdentifier,
 * and the constructors hand either TAG or a caller's tag, plus parser input or prebuilt content,
 * to ASN1Sequence2.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.List;

public class ASN1SequenceOf extends ASN1Sequence2 {
	public ASN1SequenceOf(Identifier tag, Asn1Parser ap) throws Asn1ParseException, IOException {
		super(tag, ap, TAG);
	}

	private ASN1SequenceOf(Asn1Parser ap) throws Asn1ParseException, IOException {
		super(ap, TAG);
	}

	public ASN1SequenceOf(Asn1Parser ap, Identifier tag) throws Asn1ParseException, IOException {
		super(ap, tag);
	}

	private ASN1SequenceOf(List content) {
		super(TAG, content);
	}

	public ASN1SequenceOf(Asn1ObjectIdentifier[] content) {
		super(TAG, content);
	}

	/**
	 * Returns a fresh array on each call, empty when no element list exists.
	 */
	private Asn1ObjectIdentifier[] getOid() {
		Asn1ObjectIdentifier[] arrays;
		if (elements == null) {
			arrays = new Asn1ObjectIdentifier[0];
		} else {
			arrays = new Asn1ObjectIdentifier[elements.size()];
			elements.toArray(arrays);
		}
		return arrays;
	}

	protected final Asn1Object parseElement(Asn1Parser ap) throws Asn1ParseException, IOException {
		return new Asn1ObjectIdentifier(ap);
	}

	public Asn1ObjectIdentifier getObjectIdentifier(int posInSequence) {
		// A position outside the list throws IndexOutOfBoundsException; an element that is not an
		// identifier throws ClassCastException.
		return (Asn1ObjectIdentifier)elements.get(posInSequence);
	}
}
