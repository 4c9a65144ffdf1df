/*
 * Represents one X.509 GeneralName: a context-tagged choice whose tag says which kind of name the
 * inner ASN.1 value is. Objects come either from parsing, where TaggedObject hands the read tag to
 * parseInner to build the inner value, or from constructors that pair one of the Identifier
 * constants with a value; encode and equals then work from the tag and inner fields together. Each
 * typed getter returns the inner value only when its class, and for strings also the tag, matches
 * its kind, and null otherwise.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1String;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.TaggedObject;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.name.DistinguishedName;

import java.io.IOException;
import java.util.Arrays;
import java.util.StringTokenizer;

public final class GeneralName extends TaggedObject {
	/**
	 * The type code selects the tag and checks the value's class; for code 3 the tag instead
	 * follows whether the value's decoded tag is constructed, giving registeredIdType or
	 * x400AddressType, which both carry tag number 3.
	 */
	private GeneralName(int type, Asn1Object value) {
		switch (type) {
		case 0:
			tag = otherNameType;
			if (!(value instanceof OtherName))
				throw new IllegalArgumentException("Other name should be declared as X509OtherName");
			break;
		case 1:
			tag = rfc822NameType;
			if (!(value instanceof Asn1IA5String))
				throw new IllegalArgumentException("RFC822 name should be IA5 String");
			break;
		case 2:
			tag = dnsNameType;
			if (!(value instanceof Asn1IA5String))
				throw new IllegalArgumentException("DNS name should be IA5 String");
			break;
		case 3:
			if (value.getDecodedTag().isConstructed())
				tag = registeredIdType;
			else
				tag = x400AddressType;
			break;
		case 4:
			tag = directoryNameType;
			if (!(value instanceof OtherName))
				throw new IllegalArgumentException("Dir name should be declared as X509OtherName");
			break;
		case 5:
			tag = directoryNameType;
			if (!(value instanceof AttributeValuePair))
				throw new IllegalArgumentException("EDIParty name should be declared as X509EDIPartyName");
			break;
		case 6:
			tag = uriType;
			if (!(value instanceof Asn1IA5String))
				throw new IllegalArgumentException("URL should be IA5 String");
			break;
		case 7:
			tag = ipAddressType;
			if (!(value instanceof Asn1OctetString))
				throw new IllegalArgumentException("IP address should be Octet String");
			break;
		case 8:
			tag = registeredIdTypeValue;
			if (!(value instanceof Asn1ObjectIdentifier))
				throw new IllegalArgumentException("Registered ID should be Object ID");
			break;
		default:
			throw new IllegalArgumentException("invalid type for string value: " + type);
		}

		inner = value;
	}

	private GeneralName(int type, String string) {
		switch (type) {
		case 1:
			tag = rfc822NameType;
			inner = new Asn1IA5String(string);
			break;
		case 2:
			tag = dnsNameType;
			inner = new Asn1IA5String(string);
			break;
		case 6:
			tag = uriType;
			inner = new Asn1IA5String(string);
			break;
		case 7:
			tag = ipAddressType;
			byte[] ipAddress = parseIpAddress(string);
			if (ipAddress != null)
				inner = new Asn1OctetString(ipAddress);
			else
				throw new IllegalArgumentException("invalid ip address: " + string);
			break;
		case 8:
			tag = registeredIdTypeValue;
			CipherInfo oid = CipherInfoLookup.lookup(string);

			if (oid != null)
				inner = Asn1ObjectIdentifier.getInstance(oid);
			else
				inner = Asn1ObjectIdentifier.getInstance(CipherInfoLookup.lookup(string));
			break;
		default:
			throw new IllegalArgumentException("invalid type for string value: " + type);
		}
	}

	private GeneralName(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in);
	}

	public GeneralName(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in);
	}

	private GeneralName(Asn1ObjectIdentifier oid) {
		super(registeredIdTypeValue);
		inner = oid;
	}

	private GeneralName(CipherInfo oid) {
		this(Asn1ObjectIdentifier.getInstance(oid));
	}

	public GeneralName(DistinguishedName dirName) {
		super(directoryNameType);
		inner = dirName;
	}

	private GeneralName(AttributeValuePair ediPartyName) {
		super(ediPartyNameType);
		inner = ediPartyName;
	}

	private GeneralName(OtherName otherName) {
		super(otherNameType);
		inner = otherName;
	}

	/**
	 * Splits on dots and turns each token into one byte, so the array is as long as the token
	 * count. A token outside 0 to 255 makes it return null, which the caller turns into
	 * IllegalArgumentException; a non-numeric token fails parseInt and is rethrown as
	 * IllegalArgumentException carrying the input.
	 */
	private static byte[] parseIpAddress(String ipAddress) {
		byte[] bytes = null;
		StringTokenizer tok = new StringTokenizer(ipAddress, ".");
		try {
			bytes = new byte[tok.countTokens()];
			for (int i = 0; i < bytes.length; i++) {
				int res = Integer.parseInt(tok.nextToken());
				if (res > 255 || res < 0)
					return null;
				// Values 128 to 255 become negative bytes, e.g. 200 is stored as -56, yet the bit
				// pattern is the wanted octet.
				bytes[i] = (byte) res;
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(ipAddress);
		}
		return bytes;
	}

	@SuppressWarnings("unused")
	private int typeCode() {
		// Keeps the low four bits of the tag number, enough for the numbers 0 to 8 used here.
		return tag.getTagNumber() & 0xf;
	}

	@SuppressWarnings("unused")
	private OtherName getOtherName() {
		return ((inner instanceof OtherName) ? (OtherName) inner : null);
	}

	@SuppressWarnings("unused")
	private DistinguishedName getDirectoryName() {
		return ((inner instanceof DistinguishedName) ? (DistinguishedName) inner : null);
	}

	@SuppressWarnings("unused")
	private AttributeValuePair getEdiPartyName() {
		return ((inner instanceof AttributeValuePair) ? (AttributeValuePair) inner : null);
	}

	@SuppressWarnings("unused")
	private CipherInfo getRegisteredId() {
		return ((inner instanceof Asn1ObjectIdentifier) ? ((Asn1ObjectIdentifier) inner).getOid() : null);
	}

	@SuppressWarnings("unused")
	private String getDnsName() {
		// The tag test is needed because DNS names, RFC 822 names and URIs all share the IA5String
		// class.
		return ((inner instanceof ASN1String && tag.equals(dnsNameType)) ? ((ASN1String) inner).getString() : null);
	}

	@SuppressWarnings("unused")
	private String getRfc822Name() {
		return ((inner instanceof ASN1String && tag.equals(rfc822NameType)) ? ((ASN1String) inner).getString() : null);
	}

	@SuppressWarnings("unused")
	private byte[] getIpAddress() {
		return ((inner instanceof Asn1OctetString) ? ((Asn1OctetString) inner).getOctets() : null);
	}

	@SuppressWarnings("unused")
	private Asn1Object getX400Address() {
		// Both tag-number-3 identifiers count as this kind, whichever one the constructor chose.
		return ((tag.equals(x400AddressType) || tag.equals(registeredIdType)) ? inner : null);
	}

	@Override
	protected final Asn1Object parseInner(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		Asn1Object value = null;

		// Each case value is the full identifier octet: context class 128, plus 32 if constructed,
		// plus the tag number, e.g. 164 = 128 + 32 + 4 for a directory name. An unmatched tag
		// leaves the result null.
		switch (tag.getTag()) {
		case 129:
			value = new Asn1IA5String(in, rfc822NameType);
			break;
		case 130:
			value = new Asn1IA5String(in, dnsNameType);
			break;
		case 131:
		// 131 and 163 are tag 3 in primitive and constructed form; both are kept as an opaque
		// ConstructedObject.
		case 163:
			value = new ConstructedObject(in, tag);
			break;
		case 134:
			value = new Asn1IA5String(in, uriType);
			break;
		case 135:
			value = new Asn1OctetString(in, ipAddressType);
			break;
		case 136:
			value = new Asn1ObjectIdentifier(in, registeredIdTypeValue);
			break;
		case 160:
			value = new OtherName(in, otherNameType);
			break;
		case 164:
			value = new DistinguishedName(directoryNameType, in);
			break;
		case 165:
			value = new AttributeValuePair(in, ediPartyNameType);
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public final void encode(ASN1OutputStream out) throws IOException {
		// A DistinguishedName has the context tag wrapped around its own encoding, while every
		// other kind has its own tag replaced by the context tag.
		if (inner instanceof DistinguishedName)
			inner.encodeExplicit(out, tag);
		else
			inner.encodeWithTag(out, tag);
	}

	public final String getUri() {
		return ((inner instanceof ASN1String && tag.equals(uriType)) ? ((ASN1String) inner).getString() : null);
	}

	@Override
	public final boolean equals(Object obj) {
		boolean same;
		if (obj == this)
			same = true;
		else if (!(obj instanceof GeneralName))
			same = false;
		else {
			GeneralName other = (GeneralName) obj;
			// Tag-number-3 values are opaque, so their full encodings are compared byte by byte;
			// for every other kind the result rests on the inner value's equals.
			if (tag.getTagNumber() == 3)
				same = Arrays.equals(getEncoded(), other.getEncoded());
			else
				same = inner.equals(other.inner);
		}

		return same;
	}

	private static int maxTagValue = 8;
	private static int unusedCounter;
	private static int rfc822Tag;
	private static int dnsTag;
	private static int x400Tag;
	private static int directoryTag;
	private static int ediPartyTag;
	private static int uriTag;
	private static int ipAddressTag;
	/**
	 * Each constant gives class 128 (context-specific), whether the form is constructed, and the
	 * tag number; parseInner, the constructors and encode share them so decoding and encoding use
	 * the same tags.
	 */
	private static final Identifier otherNameType = new Identifier(128, true, 0);
	private static final Identifier rfc822NameType = new Identifier(128, false, 1);
	private static final Identifier dnsNameType = new Identifier(128, false, 2);
	private static final Identifier x400AddressType = new Identifier(128, false, 3);
	private static final Identifier registeredIdType = new Identifier(128, true, 3);
	private static final Identifier directoryNameType = new Identifier(128, true, 4);
	private static final Identifier ediPartyNameType = new Identifier(128, true, 5);
	private static final Identifier uriType = new Identifier(128, false, 6);
	private static final Identifier ipAddressType = new Identifier(128, false, 7);
	private static final Identifier registeredIdTypeValue = new Identifier(128, false, 8);

	static {
		rfc822Tag = 1;
		dnsTag = 2;
		x400Tag = 3;

		directoryTag = 4;
		ediPartyTag = 5;
		uriTag = 6;
		ipAddressTag = 7;
	}
}
