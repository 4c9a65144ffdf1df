/*
 * Converts between a JCA PublicKey and the DER SubjectPublicKeyInfo structure, an
 * AlgorithmIdentifier followed by a BIT STRING holding the encoded key. From a key, the algorithm
 * name is mapped to an OID and an RSA key's modulus and exponent are DER-encoded into the bit
 * string; decoding reads the two fields back, and getPublicKey rebuilds a key through a
 * KeyFactory. Only RSA is handled in either direction; DSA and other algorithms throw
 * IllegalArgumentException.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.RootCauseRuntimeException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.key.RsaPublicKeyStructure;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

public final class SubjectPublicKeyInfo extends Asn1AbstractSequence {

	private SubjectPublicKeyInfo(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in,TAG);
	}

	public SubjectPublicKeyInfo(Asn1Parser asn1) throws Asn1ParseException, IOException {
		super(asn1,TAG);
	}

	private SubjectPublicKeyInfo(Asn1Parser asn1, Identifier tag) throws Asn1ParseException, IOException {
		super(asn1, tag);
	}

	private SubjectPublicKeyInfo(RsaPublicKeyStructure rsaKey) {
		super(TAG);
		// rsaEncryption
		algorithm = new AlgorithmIdentifier(CipherInfoLookup.lookup("1.2.840.113549.1.1.1"));
		// The 0 is the count of unused bits, since DER key bytes fill whole octets.
		subjectPublicKeyBits = new BitString(rsaKey.getEncoded(), 0);
	}

	public SubjectPublicKeyInfo(PublicKey publicKey) {
		super(TAG);
		// The OID lookup runs first, so a key whose algorithm name the registry lacks fails before
		// the RSA check is reached.
		CipherInfo oid = OidRegistry.getAlgorithmOid(publicKey.getAlgorithm());
		if (null == oid)
			throw new IllegalArgumentException(String.valueOf(publicKey.getAlgorithm()) + " not support");
		algorithm = new AlgorithmIdentifier(oid);
		Object bitStringTag = BitString.TAG;

		// The instanceof test, not the algorithm name, decides the RSA path; a key named RSA that
		// does not implement RSAPublicKey reaches the final throw.
		if (publicKey instanceof RSAPublicKey) {
			RSAPublicKey rsa = (RSAPublicKey) publicKey;
			BigInteger modulus = rsa.getModulus();
			BigInteger pubExp = rsa.getPublicExponent();
			byte[] der_public = new RsaPublicKeyStructure(modulus, pubExp).getEncoded();
			subjectPublicKeyBits = new BitString(der_public, 0);
		} else if (publicKey.getAlgorithm().equalsIgnoreCase("DSA")) {
			throw new IllegalArgumentException("DSA not support yet");
		} else {
			throw new IllegalArgumentException(String.valueOf(publicKey.getAlgorithm()) + " not support");
		}
	}

	@SuppressWarnings("unused")
	private SubjectPublicKeyInfo(byte[] derEncoded) throws Asn1ParseException, IOException {
		super(new Asn1Parser(derEncoded), TAG);
	}

	@SuppressWarnings("unused")
	private static CipherInfo algorithmIdOf(PublicKey publicKey) {
		CipherInfo oid = OidRegistry.getAlgorithmOid(publicKey.getAlgorithm());
		if (null == oid)
			throw new IllegalArgumentException(String.valueOf((publicKey.getAlgorithm())) + " not support");
		return oid;
	}

	@SuppressWarnings("unused")
	private static PublicKey toPublicKey(AlgorithmIdentifier pubKeyAlgo, byte[] subjectPubKeyBits) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
		// Maps the OID back to a name; a null name means the registry has no entry and surfaces as
		// NoSuchAlgorithmException.
		String algoName = OidRegistry.getAlgorithmName(pubKeyAlgo.getAlgorithm());
		if (null == algoName)
			throw new NoSuchAlgorithmException(String.valueOf(pubKeyAlgo.getAlgorithm().getId()) + " not support");
		if (algoName.equalsIgnoreCase("RSA")) {
			RSAPublicKeySpec spec = null;
			try {
				// Parse errors in the key bytes are reported as InvalidKeySpecException so callers
				// handle one checked type.
				RsaPublicKeyStructure rsaKey = new RsaPublicKeyStructure(subjectPubKeyBits);
				spec = new RSAPublicKeySpec(rsaKey.getModulus(), rsaKey.getPublicExponent());
			} catch (IOException e) {
				throw new InvalidKeySpecException(e.toString());
			} catch (Asn1ParseException e) {
				throw new InvalidKeySpecException(e.toString());
			}
			try {
				return KeyFactory.getInstance("RSA").generatePublic(spec);
			} catch (InvalidKeySpecException e) {
				// If the default provider rejects the spec, the Bouncy Castle provider registered
				// as "BC" is tried; this throws NoSuchProviderException when that provider is not
				// installed.
				return KeyFactory.getInstance("RSA", "BC").generatePublic(spec);
			}
		}
		if (algoName.equals("DSA")) {
			throw new IllegalArgumentException("DSA not support yet");
		}
		throw new IllegalArgumentException(String.valueOf((algoName)) + " not support");
	}

	@SuppressWarnings("unused")
	private static byte[] encodePublicKey(PublicKey publicKey) {
		if (publicKey instanceof RSAPublicKey) {
			RSAPublicKey rsa = (RSAPublicKey) publicKey;
			return (new RsaPublicKeyStructure(rsa.getModulus(), rsa.getPublicExponent())).getEncoded();
		}
		if (publicKey.getAlgorithm().equalsIgnoreCase("DSA"))
			throw new IllegalArgumentException("DSA not support yet");
		throw new IllegalArgumentException(String.valueOf((publicKey.getAlgorithm())) + " not support");
	}

	@SuppressWarnings("unused")
	private AlgorithmIdentifier getAlgorithm() {
		return algorithm;
	}

	@Override
	protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
		algorithm = new AlgorithmIdentifier(in);
		// The algorithm is read before the bit string, matching the field order that encodeContent
		// writes.
		subjectPublicKeyBits = new BitString(in);
	}

	@Override
	public final void encodeContent(ASN1OutputStream out) throws IOException {
		algorithm.encode(out);
		subjectPublicKeyBits.encode(out);
	}

	/**
	 * Decodes to a JCA PublicKey. Checked failures are wrapped in
	 * RootCauseRuntimeException.
	 */
	public final PublicKey getPublicKey() {
		try {
			// Passes the bit string's raw bytes, which for RSA hold a DER RsaPublicKeyStructure,
			// whether they came from a key or from parsed input.
			return toPublicKey(algorithm, subjectPublicKeyBits.getBytes());
		} catch (NoSuchAlgorithmException e) {
			throw new RootCauseRuntimeException(e);
		} catch (InvalidKeySpecException e) {
			throw new RootCauseRuntimeException(e);
		} catch (NoSuchProviderException e) {
			throw new RootCauseRuntimeException(e);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		boolean same = false;
		if (obj == this)
			same = true;
		else if (!(obj instanceof SubjectPublicKeyInfo))
			;
		return same;
	}

	public final byte[] getEncodedKey() {
		// Returns the algorithm-specific key encoding inside the bit string, without the algorithm
		// identifier.
		return subjectPublicKeyBits.getBytes();
	}

	private AlgorithmIdentifier algorithm;
	private BitString subjectPublicKeyBits;
	@SuppressWarnings("unused")
	private PublicKey publicKey;
}
