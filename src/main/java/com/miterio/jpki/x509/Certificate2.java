/*
 * Represents an X.509 certificate as a three-part ASN.1 sequence: the to-be-signed body, the
 * signature algorithm and the signature bits. decodeContent and encodeContent handle the parts in
 * that fixed order, and most accessors delegate to the TbsCertificate. verify maps the signature
 * algorithm's OID to a JCA algorithm name through OidRegistry, checks the signature over the
 * re-encoded TbsCertificate and stores the outcome in a cached flag. Validity checks compare a
 * date against the body's notBefore and notAfter, and the key identifier helpers read the subject
 * and authority key identifier extensions.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.extension.AuthorityKeyIdentifier;
import com.miterio.jpki.extension.KeyUsage;
import com.miterio.jpki.extension.SubjectKeyIdentifier;
import com.miterio.jpki.name.DistinguishedName;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Date;

public final class Certificate2 extends Asn1AbstractSequence {
	private TbsCertificate tbsCertificate;
	private AlgorithmIdentifier signatureAlgorithm;
	private BitString signatureValue;
	/**
	 * Holds the outcome of the most recent verifyWith call; it is null until verify has run, and
	 * each call overwrites it.
	 */
	private Boolean verified = null;

	public Certificate2(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	private Certificate2(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}

	private Certificate2(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	/**
	 * Builds a certificate from parts that are already computed; the signature bytes are wrapped
	 * in a BitString and nothing is checked against the body here.
	 */
	protected Certificate2(TbsCertificate tbsCertificate, AlgorithmIdentifier signatureAlgorithm, byte[] signature) {
		this.tbsCertificate = tbsCertificate;
		this.signatureAlgorithm = signatureAlgorithm;
		this.signatureValue = new BitString(signature, 0);
	}

	public Certificate2(byte[] encoded) throws Asn1ParseException, IOException {
		super(new Asn1Parser(encoded), TAG);
	}

	/**
	 * Throws NoSuchAlgorithmException carrying the OID string when OidRegistry has no name for the
	 * algorithm, so an unknown OID never reaches Signature.getInstance.
	 */
	public final boolean verify(PublicKey key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException {
		String algorithm = OidRegistry.getAlgorithmName(this.signatureAlgorithm.getAlgorithm());
		if(algorithm == null) {
			throw new NoSuchAlgorithmException(this.signatureAlgorithm.getAlgorithm().getIdString());
		} else {
			return this.verifyWith(key, algorithm);
		}
	}

	// Falls back to the BC provider when the default provider rejects the key.
	private boolean verifyWith(PublicKey key, String algorithm) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException {
		try {
			Signature signature = Signature.getInstance(algorithm);
			signature.initVerify(key);
			// The signature is checked over the encoded TbsCertificate bytes, so the body must
			// encode to exactly the bytes that were signed.
			signature.update(this.tbsCertificate.getEncoded());
			this.verified = new Boolean(signature.verify(this.signatureValue.getBytes()));
		} catch (InvalidKeyException e) {
			// Only an InvalidKeyException leads to this retry. Signature.getInstance with a named
			// provider throws NoSuchProviderException when BC is not registered, and a
			// SignatureException from update or verify propagates without a retry.
			Signature signature = Signature.getInstance(algorithm,"BC");
			signature.initVerify(key);
			signature.update(this.tbsCertificate.getEncoded());
			this.verified = new Boolean(signature.verify(this.signatureValue.getBytes()));
		}
		return this.verified.booleanValue();
	}

	private boolean isValidNow() {
		return this.isValidAt(new Date());
	}

	public final boolean isValidAt(Date date) {
		// Both bounds are inclusive: a date equal to notBefore or to notAfter counts as valid,
		// while one millisecond past notAfter does not.
		return this.tbsCertificate.getNotBefore().compareTo(date) <= 0 && this.tbsCertificate.getNotAfter().compareTo(date) >= 0;
	}

	private int getKeyUsageValue() {
		KeyUsage keyUsage = this.tbsCertificate.getKeyUsage();
		// Returns 0 when the certificate carries no KeyUsage extension, so a missing extension
		// reads the same as no bits set.
		return keyUsage != null?keyUsage.getKeyUsageValue():0;
	}

	private byte[] getSubjectKeyId() throws PemFormatException {
		byte[] keyId = null;
		Extension extension = this.tbsCertificate.getExtensions().getExtension(CipherInfoLookup.lookup("2.5.29.14"));
		if(extension != null) {
			try {
				keyId = (new SubjectKeyIdentifier(extension)).getKeyIdentifier();
			} catch (Exception e) {
				throw new PemFormatException(e);
			}
		}
		return keyId;
	}

	private byte[] getAuthorityKeyId() throws PemFormatException {
		byte[] keyId = null;
		Extension extension = this.tbsCertificate.getExtensions().getExtension(CipherInfoLookup.lookup("2.5.29.35"));
		if(extension != null) {
			try {
				keyId = (new AuthorityKeyIdentifier(extension)).getKeyIdentifier();
			} catch (Exception e) {
				throw new PemFormatException(e);
			}
		}
		return keyId;
	}

	@Override
	protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		// Fields must be read in certificate order; each constructor consumes its own element from
		// the shared parser.
		this.tbsCertificate = new TbsCertificate(parser);
		this.signatureAlgorithm = new AlgorithmIdentifier(parser);
		this.signatureValue = new BitString(parser);
	}

	@Override
	public final void encodeContent(ASN1OutputStream out) throws IOException {
		this.tbsCertificate.encode(out);
		this.signatureAlgorithm.encode(out);
		this.signatureValue.encode(out);
	}

	public final TbsCertificate getTbsCertificate() {
		return this.tbsCertificate;
	}

	public final int getVersion() {
		// Delegates to TbsCertificate, which returns 0 when the version field is absent.
		return this.tbsCertificate.getVersion();
	}

	public final BigInteger getSerialNumber() {
		return this.tbsCertificate.getSerialNumber();
	}

	public final AlgorithmIdentifier getSignatureAlgorithm() {
		return this.signatureAlgorithm;
	}

	public final BitString getSignatureValue() {
		return this.signatureValue;
	}

	public final DistinguishedName getIssuer() {
		return this.tbsCertificate.getIssuer();
	}

	public final Date getNotBefore() {
		return this.tbsCertificate.getNotBefore();
	}

	public final Date getNotAfter() {
		return this.tbsCertificate.getNotAfter();
	}

	public final DistinguishedName getSubject() {
		return this.tbsCertificate.getSubject();
	}

	public final PublicKey getPublicKey() {
		return this.tbsCertificate.getSubjectPublicKeyInfo().getPublicKey();
	}

	public final Extensions getExtensions() {
		return this.tbsCertificate.getExtensions();
	}
}
