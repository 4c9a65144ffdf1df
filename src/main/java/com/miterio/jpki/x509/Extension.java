/*
 * Represents one certificate extension as an ASN.1 sequence of an OID, an optional critical flag
 * and an octet string holding the extension's encoded value. Decoding reads the flag only when the
 * next tag is a BOOLEAN, and encoding writes it only when it is set, so an absent flag stays
 * absent after re-encoding. The constructors build the same shape either from an ExtensionValue or
 * from an OID and raw bytes.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BooleanValue;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;

public final class Extension extends Asn1AbstractSequence {
	private Asn1ObjectIdentifier extnId;
	/**
	 * Null when the flag was absent from the encoding or when the constructor took no critical
	 * argument.
	 */
	private BooleanValue critical;
	private Asn1OctetString extnValue;

	private Extension(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	public Extension(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	private Extension(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}

	/**
	 * Leaves critical null, so the encoded extension omits the flag and isCritical reports false.
	 */
	private Extension(com.miterio.jpki.extension.ExtensionValue extension) {
		super(TAG);
		this.extnId = Asn1ObjectIdentifier.getInstance(extension.getOid());
		this.extnValue = new Asn1OctetString(extension.getEncoded());
	}

	private Extension(com.miterio.jpki.extension.ExtensionValue extension, boolean critical) {
		super(TAG);
		this.extnId = Asn1ObjectIdentifier.getInstance(extension.getOid());
		this.critical = BooleanValue.valueOf(critical);
		this.extnValue = new Asn1OctetString(extension.getEncoded());
	}

	private Extension(CipherInfo oid, boolean critical, byte[] value) {
		super(TAG);
		this.extnId = Asn1ObjectIdentifier.getInstance(oid);
		this.critical = BooleanValue.valueOf(critical);
		this.extnValue = new Asn1OctetString(value);
	}

	private Extension(CipherInfo oid, byte[] value) {
		super(TAG);
		this.extnId = Asn1ObjectIdentifier.getInstance(oid);
		this.extnValue = new Asn1OctetString(value);
	}

	@Override
	protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		this.extnId = new Asn1ObjectIdentifier(parser);
		// The flag is optional, so the next tag decides: any tag other than BOOLEAN is taken as
		// the start of the octet string.
		if(parser.peekTag().equals(BooleanValue.TAG)) {
			this.critical = new BooleanValue(parser);
		}
		this.extnValue = new Asn1OctetString(parser);
	}

	@Override
	public final void encodeContent(ASN1OutputStream out) throws IOException {
		this.extnId.encode(out);
		if(this.critical != null) {
			this.critical.encode(out);
		}
		this.extnValue.encode(out);

	}

	public final CipherInfo getExtnId() {
		return this.extnId.getOid();
	}

	public final boolean isCritical() {
		// An absent flag means not critical, in line with the DEFAULT FALSE rule for this field in
		// X.509.
		return this.critical == null?false:this.critical.booleanValue();
	}

	/**
	 * Returns the octet string's contents, which hold the extension's own encoding as stored by
	 * the constructors or read from the parser.
	 */
	public final byte[] getExtnValue() {
		return this.extnValue.getOctets();
	}
}
