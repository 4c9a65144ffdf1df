/*
 * Models an ASN.1 SEQUENCE whose elements are GeneralName objects, either parsed one by one
 * through parseElement or supplied as an array. getAttribute reads an element by index and casts
 * it to GeneralName.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public class AttributeSequence  extends ASN1Sequence2 {
	public AttributeSequence(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
		super(tagInfo, reader, TAG);
	}
	
	private AttributeSequence(Asn1Parser reader)
			throws Asn1ParseException, IOException {
		super(reader, TAG);		
	}

	public AttributeSequence(Asn1Parser reader, Identifier tagInfo)
			throws Asn1ParseException, IOException {
		super(reader, tagInfo);				
	}
	
	private AttributeSequence(List elements) {
		super(TAG, elements);
	}

	public AttributeSequence(GeneralName[] attributes) {
		super(TAG, attributes);
	}
	
	/**
	 * Returns every element as a GeneralName array, or an empty array when no element list exists.
	 */
	private GeneralName[] getOid() {
		GeneralName[] result;
		
		if(this.elements == null) {
			result = new GeneralName[0];
		}
		else {
			result = new GeneralName[elements.size()];
			elements.toArray(result);
		}
		return result;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser reader)
			throws Asn1ParseException,
			IOException {
		
		return new GeneralName(reader);
	}	

	public final GeneralName getAttribute(int i) {
		return (GeneralName)elements.get(i);
	}
}
