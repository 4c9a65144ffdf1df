/*
 * Collects the fields of an X.509 certificate body and signs them with a private key to produce a
 * Certificate2. The constructor fixes serial, issuer, subject, dates and key, and the private
 * setters adjust version, extensions and time encoding; these must run before sign or
 * signWithAlgorithm, which read the fields. Both signing methods build the same TbsCertificate,
 * sign its DER encoding with a JCA Signature, and put one AlgorithmIdentifier both inside the body
 * and beside the signature so the two copies agree.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.UTCTime;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.name.DistinguishedName;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Date;

public final class CertificateBuilder2 {
	private CertificateBuilder2(BigInteger serialNumber, DistinguishedName issuerDN, Date validFrom, Date validTo,
			DistinguishedName subjectDN, PublicKey publicKey) {

		this.serialNumber = serialNumber;
		issuer = issuerDN;
		notBefore = validFrom;
		notAfter = validTo;
		subject = subjectDN;
		// Converting here means an unsupported key type fails with IllegalArgumentException when
		// the builder is created, not at signing time.
		publicKeyInfo = new SubjectPublicKeyInfo(publicKey);
	}

	/**
	 * The signature algorithm is always SHA256withRSA. The provider's algorithm name must map to an
	 * OID, or NoSuchAlgorithmException is thrown.
	 */
	private Certificate2 sign(PrivateKey signKey) throws InvalidKeyException, NoSuchAlgorithmException,
			SignatureException {
		Signature sign = Signature.getInstance("SHA256withRSA");
		String algoName = sign.getAlgorithm();
		// The name reported by the provider, not the requested string, is what gets mapped to an
		// OID, so a name the registry lacks throws NoSuchAlgorithmException before anything is
		// signed.
		CipherInfo oid = OidRegistry.getAlgorithmOid(algoName);
		if (null == oid)
			throw new NoSuchAlgorithmException(algoName);
		AlgorithmIdentifier signAlgo = new AlgorithmIdentifier(oid);
		Validity validity = null;
		// 0 selects UTCTime for both bounds and any other value GeneralizedTime; setTimeFormat
		// only ever stores 0 or 1.
		if (0 == timeFormat)
			validity = new Validity(new UTCTime(notBefore), new UTCTime(notAfter));
		else
			validity = new Validity(new GeneralizedTime(notBefore), new GeneralizedTime(notAfter));
		TbsCertificate tbs = new TbsCertificate(new Asn1Integer(version), new Asn1Integer(serialNumber), signAlgo,
				issuer, validity, subject, publicKeyInfo, extensions);
		sign.initSign(signKey);
		sign.update(tbs.getEncoded());
		byte[] signature = sign.sign();
		return new Certificate2(tbs, signAlgo, signature);
	}

	@SuppressWarnings("unused")
	private Certificate2 signWithAlgorithm(PrivateKey signKey, String signAlgorithm) throws InvalidKeyException,
			NoSuchAlgorithmException, SignatureException {

		// Same steps as sign, except the caller picks the JCA algorithm name, e.g.
		// "SHA256withRSA"; a name no provider offers fails here in Signature.getInstance.
		Signature sign = Signature.getInstance(signAlgorithm);
		String algoName = sign.getAlgorithm();
		CipherInfo oid = OidRegistry.getAlgorithmOid(algoName);
		if (null == oid)
			throw new NoSuchAlgorithmException(algoName);

		AlgorithmIdentifier signAlgo = new AlgorithmIdentifier(oid);

		Validity validity = null;
		if (0 == timeFormat)
			validity = new Validity(new UTCTime(notBefore), new UTCTime(notAfter));
		else
			validity = new Validity(new GeneralizedTime(notBefore), new GeneralizedTime(notAfter));

		TbsCertificate tbs = new TbsCertificate(new Asn1Integer(version), new Asn1Integer(serialNumber), signAlgo,
				issuer, validity, subject, publicKeyInfo, extensions);

		sign.initSign(signKey);
		sign.update(tbs.getEncoded());
		byte[] signature = sign.sign();

		return new Certificate2(tbs, signAlgo, signature);
	}

	@SuppressWarnings("unused")
	private void setVersion(int version) {
		this.version = version;
	}

	@SuppressWarnings("unused")
	private void setExtensions(Extensions extensions) {
		// Extensions need the zero-based version raised to 2 (X.509 v3); a later setVersion call
		// can lower it again, so setVersion should come first.
		if (version < 2)
			version = 2;
		this.extensions = extensions;
	}

	@SuppressWarnings("unused")
	private void setTimeFormat(String timeFormat) {
		if (timeFormat.equalsIgnoreCase("UTC"))
			this.timeFormat = 0;
		else if (timeFormat.equalsIgnoreCase("Generalized"))
			this.timeFormat = 1;
		else
			throw new IllegalArgumentException("only UTC/Generalized supported");
	}

	/**
	 * Zero-based version written into the body; 0 means v1 and is what the signing methods use
	 * unless a setter changes it.
	 */
	private int version = 0;
	private BigInteger serialNumber;
	private DistinguishedName issuer;
	private DistinguishedName subject;
	private SubjectPublicKeyInfo publicKeyInfo;
	private Date notBefore;
	private Date notAfter;
	private Extensions extensions;
	private int timeFormat = 0;
}
