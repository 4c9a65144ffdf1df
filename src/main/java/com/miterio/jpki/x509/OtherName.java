/*
 * Models an OtherName: a SEQUENCE of a type OID followed by a value wrapped in explicit context
 * tag 0. Decoding reads the OID and, if content remains, keeps the value as an opaque
 * ConstructedObject; encoding writes the OID, then the value under the same tag. GeneralName
 * accepts instances of this class for its other-name and code 4 kinds.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Asn1PrintableString;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;

public final class OtherName extends Asn1AbstractSequence {

	private OtherName(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in, TAG);
	}

	private OtherName(Asn1Parser asn1) throws Asn1ParseException, IOException {
		super(asn1, TAG);
	}

	public OtherName(Asn1Parser asn1, Identifier identifier) throws Asn1ParseException, IOException {
		super(asn1, identifier);
	}

	private OtherName(CipherInfo oid, Asn1Object asnValue) {
		super(TAG);
		typeId = Asn1ObjectIdentifier.getInstance(oid);
		value = asnValue;
	}

	private OtherName(CipherInfo oid, String unicodeValue) {
		super(TAG);
		typeId = Asn1ObjectIdentifier.getInstance(oid);
		// A String value is stored as a PrintableString, not a Unicode string type.
		value = new Asn1PrintableString(unicodeValue);
	}

	private OtherName(byte[] derEncoded) throws Asn1ParseException, IOException {
		super(new Asn1Parser(derEncoded), TAG);
	}

	@SuppressWarnings("unused")
	private CipherInfo getTypeId() {
		return typeId.getOid();
	}

	@SuppressWarnings("unused")
	private Asn1Object getValue() {
		return value;
	}

	@Override
	public final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
		typeId = new Asn1ObjectIdentifier(in);

		// The value is optional on input and stays null when the sequence ends right after the
		// OID.
		if (!isEndOfSequence(in))
			value = new ConstructedObject(contextTag0, in);
	}

	@Override
	public final void encodeContent(ASN1OutputStream out) throws IOException {
		typeId.encode(out);
		value.encodeExplicit(out, contextTag0);
	}

	@Override
	public final boolean equals(Object obj) {
		boolean same = false;
		if (obj == this)
			same = true;
		else if (obj instanceof OtherName) {
			OtherName other = (OtherName) obj;
			// Two instances are equal only when both the type OID and the value compare equal.
			if (typeId.equals(other.typeId))
				same = value.equals(other.value);
		}
		return same;
	}

	private static final Identifier contextTag0 = new Identifier(128, true, 0);
	private Asn1ObjectIdentifier typeId;
	private Asn1Object value;
}
