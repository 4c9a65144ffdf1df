/*
 * Represents the certificate type extension value as a bit string. It reuses BitString for parsing
 * and encoding and adds the extension OID. The bit-position constants name the flags, and
 * getCertTypeBytes exposes the raw bytes so callers can test them.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

public final class NetscapeCertType
    extends BitString
    implements ExtensionValue
{
	/**
	 * Bit positions for each type. Position 4 has no constant, so the numbering jumps from 3 to 5.
	 */
	private static int sslClientBit = 0;
	private static int sslServerBit = 1;
	private static int smimeBit = 2;
	private static int objectSigningBit = 3;
	private static int sslCaBit = 5;
	private static int smimeCaBit = 6;
	private static int objectSigningCaBit = 7;
	
	private static final CipherInfo oid = CipherInfoLookup.lookup("2.16.840.1.113730.1.1");
	
	private NetscapeCertType(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser);
	}
	
	private NetscapeCertType(Asn1Parser parser) throws Asn1ParseException, IOException { 
		super(parser, TAG);
	}
	
	private NetscapeCertType(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}
	
	private NetscapeCertType(Extension extension) throws Asn1ParseException, IOException {
		this(new Asn1Parser(extension.getExtnValue()));
	}
	
	/**
	 * Builds the value directly from flag bytes, passing 0 as the second BitString argument, as
	 * KeyUsage does.
	 */
	private NetscapeCertType(byte[] bits) {
		super(bits, 0);
	}
	
	@Override
	public final CipherInfo getOid() {
		return oid;
	}
	
	/**
	 * Returns the extension OID.
	 */
	private static CipherInfo getOidStatic() {
		return oid;
	}
	
	private byte[] getCertTypeBytes() {
		return super.getBytes();
	}
}
