/*
 * Holds an RSA public key as two Asn1Integer fields. The value constructor wraps the numbers,
 * while the byte constructor parses a whole encoding through the superclass, which hands the
 * content to decodeContent. encodeContent writes the integers back in the same order.
 */
package com.miterio.jpki.key;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;

import java.io.IOException;
import java.math.BigInteger;

/**
 * PKCS#1 RSAPublicKey ::= SEQUENCE { modulus INTEGER, publicExponent INTEGER }.
 */
public final class RsaPublicKeyStructure extends Asn1AbstractSequence {
	private Asn1Integer modulus;
	private Asn1Integer publicExponent;

	public RsaPublicKeyStructure(BigInteger modulus, BigInteger publicExponent) {
		super(TAG);
		this.modulus = new Asn1Integer(modulus);
		this.publicExponent = new Asn1Integer(publicExponent);
	}

	public RsaPublicKeyStructure(byte[] encoded) throws Asn1ParseException, IOException {
		super(new Asn1Parser(encoded), TAG);
	}

	@Override
	protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		// The modulus must be read first and the exponent second, matching encodeContent; swapping
		// the order on either side breaks round trips.
		this.modulus = new Asn1Integer(parser);
		this.publicExponent = new Asn1Integer(parser);
	}

	@Override
	protected final void encodeContent(ASN1OutputStream out) throws IOException {
		this.modulus.encode(out);
		this.publicExponent.encode(out);
	}

	public final BigInteger getModulus() {
		// Decoded from the content on first call by Asn1Integer.getValue.
		return this.modulus.getValue();
	}

	public final BigInteger getPublicExponent() {
		return this.publicExponent.getValue();
	}
}
