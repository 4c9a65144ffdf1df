/*
 * Models an ASN.1 SET OF AlgorithmIdentifier, built by parsing or from a list or array, with
 * parseElement turning each parsed element into an AlgorithmIdentifier. getAlgorithmIdentifier
 * casts the stored element at an index, so a list given to the public list constructor must hold
 * AlgorithmIdentifier objects for that accessor to work.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class AlgorithmIdentifierSet extends ASN1SetOf {
	private AlgorithmIdentifierSet(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
		super(tagInfo, reader, SET_TAG);
	}
	
	public AlgorithmIdentifierSet(Asn1Parser reader)
			throws Asn1ParseException,
			IOException {
		super(reader, SET_TAG);
	}
	
	private AlgorithmIdentifierSet(Asn1Parser parser,
			Identifier id)
			throws Asn1ParseException, IOException {
		super(parser, id);
	}

	public AlgorithmIdentifierSet(List elements) {
		super(SET_TAG, elements);
	}	

	private AlgorithmIdentifierSet(AlgorithmIdentifier[] rdns) {
		super(SET_TAG, rdns);
	}
	
	public final AlgorithmIdentifier getAlgorithmIdentifier(int i) {
		return (AlgorithmIdentifier)this.elements.get(i);
	}
	
	/**
	 * Copies the elements into a typed array, or returns an empty array if no element list exists.
	 */
	private AlgorithmIdentifier[] toAlgorithmIdentifierArray() {
		AlgorithmIdentifier[] result;
		
		if(this.elements == null) {
			result = new AlgorithmIdentifier[0];
		}
		else {
			result = new AlgorithmIdentifier[elements.size()];
			elements.toArray(result);
		}
		return result;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser reader)
			throws Asn1ParseException,
			IOException {
		
		return new AlgorithmIdentifier(reader);
	}	
}
