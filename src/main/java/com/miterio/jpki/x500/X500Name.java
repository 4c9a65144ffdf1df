/*
 * Represents a name as an ASN.1 SEQUENCE of RelativeDistinguishedName elements, the same as RdnSet
 * but with the sequence tag instead of the set tag. Parsing goes through parseElement, which
 * builds each element as a RelativeDistinguishedName from the reader, and the private helpers cast
 * stored elements back to that type.
 */
package com.miterio.jpki.x500;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class X500Name extends ASN1Sequence2 {
	private X500Name(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
		super(tagInfo, reader, TAG);
	}
	
	private X500Name(Asn1Parser reader)
			throws Asn1ParseException, IOException {
		super(reader, TAG);		
	}

	private X500Name(Asn1Parser reader, Identifier tagInfo)
			throws Asn1ParseException, IOException {
		super(reader, tagInfo);				
	}
	
	private X500Name(List elements) {
		super(TAG, elements);
	}

	private X500Name(RelativeDistinguishedName[] rdns) {
		super(TAG, rdns);
	}
	
	private RelativeDistinguishedName getRdn(int i) {
		return (RelativeDistinguishedName)this.elements.get(i);
	}
	
	/**
	 * An absent element list yields an empty array; otherwise the elements are copied in their
	 * stored order.
	 */
	private RelativeDistinguishedName[] toRdnArray() {
		RelativeDistinguishedName[] result;
		
		if(this.elements == null) {
			result = new RelativeDistinguishedName[0];
		}
		else {
			result = new RelativeDistinguishedName[elements.size()];
			elements.toArray(result);
		}
		return result;
	}

	@Override
	protected final Asn1Object parseElement(
			Asn1Parser reader)
			throws Asn1ParseException,
			IOException {
		
		return new RelativeDistinguishedName(reader);
	}	
}
