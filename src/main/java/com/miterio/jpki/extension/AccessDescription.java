/*
 * Parses and writes a two-part sequence: an object identifier for the access method, followed by a
 * GeneralName location. decodeContent and encodeContent handle the parts in that same order, which
 * must be kept so that parsed and written bytes line up. The CipherInfo constructor converts the
 * method to its identifier form up front.
 */
package com.miterio.jpki.extension;

import java.io.IOException;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.x509.GeneralName;

public final class AccessDescription extends Asn1AbstractSequence {
	private Asn1ObjectIdentifier accessMethod;
	private GeneralName accessLocation;

	private AccessDescription(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in, TAG);
	}

	public AccessDescription(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in, TAG);
	}

	private AccessDescription(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	private AccessDescription(CipherInfo accessMethod, GeneralName accessLocation) {
		// Converts the CipherInfo into its Asn1ObjectIdentifier form so that encodeContent can
		// write it directly.
		this.accessMethod = Asn1ObjectIdentifier.getInstance(accessMethod);
		this.accessLocation = accessLocation;
	}

	private CipherInfo getAccessMethod() {
		return this.accessMethod.getOid();
	}

	private GeneralName getAccessLocation() {
		return this.accessLocation;
	}

	/**
	 * Reads the identifier first and then the location; swapping these calls would make valid
	 * input fail to parse.
	 */
	@Override
	protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
		this.accessMethod = new Asn1ObjectIdentifier(in);
		this.accessLocation = new GeneralName(in);
	}

	@Override
	protected final void encodeContent(ASN1OutputStream out) throws IOException {
		this.accessMethod.encode(out);
		this.accessLocation.encode(out);
	}
}
