/*
 * Models the ASN.1 SEQUENCE of revoked-certificate entries, each parsed as a CertificateInfo2
 * through parseElement. X509Certificate reads it through getRevokedCert, both for linear serial
 * searches and to build its serial index.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class RevokedCertSequence extends ASN1Sequence2 {
	private RevokedCertSequence(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
		super(tagInfo, reader, TAG);
	}
	
	public RevokedCertSequence(Asn1Parser reader)
			throws Asn1ParseException, IOException {
		super(reader, TAG);		
	}

	private RevokedCertSequence(Asn1Parser reader, Identifier tagInfo)
			throws Asn1ParseException, IOException {
		super(reader, tagInfo);				
	}
	
	private RevokedCertSequence(List elements) {
		super(TAG, elements);
	}

	private RevokedCertSequence(CertificateInfo2[] rdns) {
		super(TAG, rdns);
	}
	
	/**
	 * Reads by index with a cast; callers keep i below size(), as X509Certificate does.
	 */
	public final CertificateInfo2 getRevokedCert(int i) {
		return (CertificateInfo2)this.elements.get(i);
	}
	
	/**
	 * Gives an empty array when no element list exists, so callers need no null check.
	 */
	private CertificateInfo2[] toRevokedCertArray() {
		CertificateInfo2[] result;
		
		if(this.elements == null) {
			result = new CertificateInfo2[0];
		}
		else {
			result = new CertificateInfo2[elements.size()];
			elements.toArray(result);
		}
		return result;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser reader)
			throws Asn1ParseException,
			IOException {
		
		return new CertificateInfo2(reader);
	}	
}
