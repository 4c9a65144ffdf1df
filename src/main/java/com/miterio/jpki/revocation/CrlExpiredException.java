/*
 * Signals a CRL whose validity period has ended: the public constructor puts the CRL's issuer in
 * the message, then a private constructor reads the CRL's notBefore and notAfter dates and passes
 * them up to CrlValidityException.
 */
package com.miterio.jpki.revocation;

import com.miterio.jpki.x509.X509Certificate;

import java.util.Date;

/**
 * The CrlExpiredException is thrown when the CRL is expired.
 */
@SuppressWarnings("serial")
public final class CrlExpiredException extends CrlValidityException {

	private CrlExpiredException(String message) {
		super(message);
	}

	/**
	 * Constructs an CrlExpiredException with the specified crl.
	 */
	public CrlExpiredException(X509Certificate crl) {
		this(
				"CRL issued by " + crl.getIssuer() + " expired",
				crl);
	}

	private CrlExpiredException(String message, X509Certificate crl) {
		this(message, crl.getNotBefore(), crl.getNotAfter());
	}

	private CrlExpiredException(String message, Date notBefore, Date notAfter) {
		super(message, notBefore, notAfter);
	}
}
