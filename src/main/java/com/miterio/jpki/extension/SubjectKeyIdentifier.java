/*
 * Treats an extension value as an octet string whose content bytes are the key identifier.
 * Instances come from parser input, from an Extension's extnValue bytes, or from raw bytes. getOid
 * and getOidStatic both report the same identifier, looked up once at class load.
 */
package com.miterio.jpki.extension;

import java.io.IOException;

import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

public final class SubjectKeyIdentifier extends Asn1OctetString implements ExtensionValue {
	private static final CipherInfo SUBJECT_KEY_IDENTIFIER_OID = CipherInfoLookup.lookup("2.5.29.14");

	private SubjectKeyIdentifier(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in);
	}

	private SubjectKeyIdentifier(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in, TAG);
	}

	private SubjectKeyIdentifier(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	public SubjectKeyIdentifier(Extension extension) throws Asn1ParseException, IOException {
		// Parses the extnValue bytes as one encoded value with the default TAG.
		this(new Asn1Parser(extension.getExtnValue()));
	}

	private SubjectKeyIdentifier(byte[] value) {
		super(value);
	}

	public static CipherInfo getOidStatic() {
		return SUBJECT_KEY_IDENTIFIER_OID;
	}

	@Override
	public final CipherInfo getOid() {
		return SUBJECT_KEY_IDENTIFIER_OID;
	}

	public final byte[] getKeyIdentifier() {
		// Returns the bytes from getContent, so the result is whatever array the superclass hands
		// back.
		return getContent();
	}
}
