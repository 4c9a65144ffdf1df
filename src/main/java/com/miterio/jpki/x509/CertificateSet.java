/*
 * Models an ASN.1 SET OF X509Certificate, filled either by parsing, where parseElement builds each
 * element as an X509Certificate from the reader, or from a supplied list or array. The private
 * accessors cast stored elements back to X509Certificate.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class CertificateSet extends ASN1SetOf {
	private CertificateSet(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
		super(tagInfo, reader, SET_TAG);
	}
	
	private CertificateSet(Asn1Parser reader)
			throws Asn1ParseException, IOException {
		super(reader, SET_TAG);		
	}

	public CertificateSet(Asn1Parser parser,
			Identifier id)
			throws Asn1ParseException, IOException {
		super(parser, id);
	}

	public CertificateSet(List elements) {
		super(SET_TAG, elements);
	}	

	private CertificateSet(X509Certificate[] rdns) {
		super(SET_TAG, rdns);
	}
	
	private X509Certificate getCertificate(int i) {
		return (X509Certificate)this.elements.get(i);
	}
	
	/**
	 * Returns an empty array when there is no element list; otherwise it returns a copy of the
	 * elements in their stored order.
	 */
	private X509Certificate[] toCertificateArray() {
		X509Certificate[] result;
		
		if(this.elements == null) {
			result = new X509Certificate[0];
		}
		else {
			result = new X509Certificate[elements.size()];
			elements.toArray(result);
		}
		return result;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser reader)
			throws Asn1ParseException,
			IOException {

		return new X509Certificate(reader);
	}	
}
