/*
 * Models an ASN.1 SEQUENCE whose elements are parsed as Certificate2 objects through parseElement,
 * or are supplied as a list or array. Its helpers cast the stored elements back to Certificate2.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class ExtensionSequence extends ASN1Sequence2 {
	private ExtensionSequence(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
		super(tagInfo, reader, TAG);
	}
	
	private ExtensionSequence(Asn1Parser reader)
			throws Asn1ParseException, IOException {
		super(reader, TAG);		
	}

	private ExtensionSequence(Asn1Parser reader, Identifier tagInfo)
			throws Asn1ParseException, IOException {
		super(reader, tagInfo);				
	}
	
	private ExtensionSequence(List elements) {
		super(TAG, elements);
	}

	private ExtensionSequence(Certificate2[] certificates) {
		super(TAG, certificates);
	}
	
	private Certificate2 getCertificate(int i) {
		return (Certificate2)this.elements.get(i);
	}
	
	/**
	 * An absent element list gives an empty array. Otherwise the elements are copied in order into
	 * a new Certificate2 array, and the copy throws ArrayStoreException if any element has another
	 * type.
	 */
	private Certificate2[] toCertificateArray() {
		Certificate2[] result;
		
		if(this.elements == null) {
			result = new Certificate2[0];
		}
		else {
			result = new Certificate2[elements.size()];
			elements.toArray(result);
		}
		return result;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser reader)
			throws Asn1ParseException,
			IOException {
		
		return new Certificate2(reader);
	}	
}
