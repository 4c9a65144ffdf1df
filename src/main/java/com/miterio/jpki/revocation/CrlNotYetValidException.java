/*
 * Signals a CRL whose validity period has not started yet, built the same way as the expired case:
 * the issuer goes into the message and the CRL's notBefore and notAfter dates go up to
 * CrlValidityException.
 */
package com.miterio.jpki.revocation;

import com.miterio.jpki.x509.X509Certificate;

import java.util.Date;

/**
 * The CrlNotYetValidException is thrown when the CRL is not yet valid.
 */
@SuppressWarnings("serial")
public final class CrlNotYetValidException extends CrlValidityException {

	private CrlNotYetValidException(String message) {
		super(message);
	}

	/**
	 * Constructs an CrlNotYetValidException with the specified crl.
	 */
	public CrlNotYetValidException(X509Certificate crl) {
		// crl must be non-null, as getIssuer is called before any other step.
		this(
				"CRL issued by " + crl.getIssuer()
						+ " not yet valid", crl);
	}

	private CrlNotYetValidException(String message, X509Certificate crl) {
		this(message, crl.getNotBefore(), crl.getNotAfter());
	}

	private CrlNotYetValidException(String message, Date notBefore, Date notAfter) {
		super(message, notBefore, notAfter);
	}
}
