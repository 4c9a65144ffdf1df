/*
 * Represents the extended key usage extension value as a sequence of object identifiers, one per
 * key purpose. Instances are parsed from an extension's encoded value, or built from an array of
 * CipherInfo purposes that toPurposes converts into Asn1ObjectIdentifier elements before they
 * reach the parent. hasPurpose, getPurposeIds and getKeyPurposeId all read the inherited elements
 * list and cast its entries to Asn1ObjectIdentifier.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1SequenceOf;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

public final class ExtendedKeyUsage
	extends ASN1SequenceOf
	implements ExtensionValue
{
	private static CipherInfo serverAuthOid;
	private static CipherInfo clientAuthOid;
	private static CipherInfo codeSigningOid;
	private static CipherInfo emailProtectionOid;
	private static CipherInfo timeStampingOid;
	
	// Looks up the common key purposes; the results are not kept
	static {
		CipherInfoLookup.lookup("serverAuth");
		CipherInfoLookup.lookup("clientAuth");
		CipherInfoLookup.lookup("codeSigning");
		CipherInfoLookup.lookup("emailProtection");
		CipherInfoLookup.lookup("timeStamping");
	}
	
	private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.37");
	
	private ExtendedKeyUsage(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser);
	}
	
	private ExtendedKeyUsage(Asn1Parser parser) throws Asn1ParseException, IOException { 
		super(parser, TAG);
	}
	
	private ExtendedKeyUsage(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}
	
	private ExtendedKeyUsage(Extension extension) throws Asn1ParseException, IOException {
		this(new Asn1Parser(extension.getExtnValue()));
	}
	
	private boolean hasPurpose(CipherInfo purposeOid) {
		// Converts the query the same way toPurposes does, so matching depends on how
		// Asn1ObjectIdentifier instances compare for equality.
		return elements.contains(Asn1ObjectIdentifier.getInstance(purposeOid));
	}
	
	private static Asn1ObjectIdentifier[] toPurposes(CipherInfo[] purposeOids) {
		// The output has the same length and order as the input; an empty array produces an empty
		// array.
		Asn1ObjectIdentifier[] purposes = new Asn1ObjectIdentifier[purposeOids.length];
		for(int i = 0; i < purposeOids.length; i++) {
			purposes[i] = Asn1ObjectIdentifier.getInstance(purposeOids[i]);
		}
		return purposes;
	}
	
	private ExtendedKeyUsage(CipherInfo[] oids) {
		// toPurposes runs inside the super call, before the object exists, which is why it must be
		// static.
		super(toPurposes(oids));
	}
	
	private static CipherInfo getOidStatic() {
		return oid;
	}
	
	@Override
	public final CipherInfo getOid() {
		return oid;
	}
	
	private CipherInfo[] getPurposeIds() {
		// Returns the purposes in element order; a sequence of three identifiers gives a
		// three-entry array.
		CipherInfo[] oids = new CipherInfo[elements.size()];
		for (int i = 0; i < elements.size(); i++) {
			oids[i] = ((Asn1ObjectIdentifier)elements.get(i)).getOid();
		}
		return oids;
	}
	
	/**
	 * idx must lie between 0 and size minus 1, or List.get throws IndexOutOfBoundsException.
	 */
	public final Asn1ObjectIdentifier getKeyPurposeId(int idx) {
		return (Asn1ObjectIdentifier)elements.get(idx);
	}
	
}
