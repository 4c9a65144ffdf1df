/*
 * Represents an extension value made of a list of AccessDescription entries, built on
 * ASN1Sequence2. Parsing hands each child to parseElement, which always reads an
 * AccessDescription, so every parsed element has that type. Instances come from raw parser input,
 * from an Extension's extnValue bytes, or from ready-made descriptions. getOid reports a fixed
 * identifier that is looked up once, when the class loads.
 */
package com.miterio.jpki.extension;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

/**
 * Authority information access, parsed as SEQUENCE OF AccessDescription.
 */
public final class AuthorityInfoAccess extends ASN1Sequence2 implements ExtensionValue {
	private static final CipherInfo AIA_OID = CipherInfoLookup.lookup("1.3.6.1.5.5.7.1.1");

	private AuthorityInfoAccess(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in, TAG);
	}

	private AuthorityInfoAccess(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in, TAG);
	}

	private AuthorityInfoAccess(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	private AuthorityInfoAccess(Extension extension) throws Asn1ParseException, IOException {
		// Parses the extension's extnValue bytes as one whole encoded sequence with the default
		// TAG.
		this(new Asn1Parser(extension.getExtnValue()));
	}

	private AuthorityInfoAccess(List descriptions) {
		super(TAG);
		// Stores the given list itself rather than a copy, so later changes to it show up here;
		// the superclass list constructor copies instead.
		this.elements = descriptions;
	}

	private AuthorityInfoAccess(AccessDescription[] descriptions) {
		super(TAG);
		this.elements = Arrays.asList(descriptions);
	}

	private AccessDescription getDescription(int index) {
		return (AccessDescription) this.elements.get(index);
	}

	private static CipherInfo getOidStatic() {
		return AIA_OID;
	}

	private AccessDescription[] getDescriptions() {
		AccessDescription[] ret;
		if (this.elements == null) {
			// With no elements, this returns an empty array, never null.
			ret = new AccessDescription[0];
		} else {
			ret = new AccessDescription[this.elements.size()];
			// toArray fills the sized array; an element that is not an AccessDescription makes it
			// throw ArrayStoreException.
			this.elements.toArray(ret);
		}
		return ret;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser in) throws Asn1ParseException, IOException {
		return new AccessDescription(in);
	}

	@Override
	public final CipherInfo getOid() {
		return AIA_OID;
	}
}
