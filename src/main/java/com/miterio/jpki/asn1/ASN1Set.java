/*
 * The constructors pass SET_TAG, or a tag supplied by the caller, along with parser input or
 * ready-made content, to ASN1SetOf. The accessors read elements back by casting.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.List;

/**
 * SET under SET_TAG whose elements are all parsed as object identifiers.
 */
public final class ASN1Set extends ASN1SetOf {
	private ASN1Set(Identifier tag, Asn1Parser ap) throws Asn1ParseException, IOException {
		super(tag, ap, SET_TAG);
	}

	private ASN1Set(Asn1Parser ap) throws Asn1ParseException, IOException {
		super(ap, SET_TAG);
	}

	private ASN1Set(Asn1Parser ap, Identifier tag) throws Asn1ParseException, IOException {
		super(ap, tag);
	}

	private ASN1Set(List content) {
		super(SET_TAG, content);
	}

	private ASN1Set(Asn1ObjectIdentifier[] content) {
		super(SET_TAG, content);
	}

	private Asn1ObjectIdentifier getObjectIdentifier(int posInSequence) {
		// The index must lie within the element list; otherwise IndexOutOfBoundsException is
		// thrown.
		return (Asn1ObjectIdentifier)elements.get(posInSequence);
	}

	private Asn1ObjectIdentifier[] getObjectIdentifiers() {
		Asn1ObjectIdentifier[] arrays;
		// Without an element list the result is an empty array, never null.
		if (elements == null) {
			arrays = new Asn1ObjectIdentifier[0];
		} else {
			arrays = new Asn1ObjectIdentifier[elements.size()];
			elements.toArray(arrays);
		}
		return arrays;
	}

    protected final Asn1Object parseElement(Asn1Parser ap) throws Asn1ParseException, IOException {
    	// Builds each element by constructing an Asn1ObjectIdentifier from the parser.
    	return new Asn1ObjectIdentifier(ap);
    }
}
