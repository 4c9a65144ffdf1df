/*
 * Base checked exception for a CRL outside its validity window, handing its message to
 * GeneralSecurityException. The expired and not-yet-valid subclasses reach it through the public
 * message-and-dates constructor, and the private constructors here take those dates from the CRL
 * certificate.
 */
package com.miterio.jpki.revocation;

import com.miterio.jpki.x509.X509Certificate;

import java.util.Date;

/**
 * The CrlValidityException is thrown while crl is out of validity time range.
 */
@SuppressWarnings("serial")
public class CrlValidityException extends java.security.GeneralSecurityException {
	private java.util.Date notBefore;
	private java.util.Date notAfter;

	/**
	 * Message-only constructor, which the subclasses' private String constructors call.
	 */
	public CrlValidityException(String message) {
		super(message);
	}

	/**
	 * Constructs an CrlValidityException with the specified crl.
	 */
	private CrlValidityException(X509Certificate crl) {
		this(
				"CRL issued by " + crl.getIssuer() + " not valid",
				crl);
	}

	private CrlValidityException(String message, X509Certificate crl) {
		this(message, crl.getNotBefore(), crl.getNotAfter());
	}

	/**
	 * Constructs an CrlValidityException with the specified date
	 * @param message
	 * @param notBefore
	 * @param notAfter
	 */
	public CrlValidityException(String message, Date notBefore, Date notAfter) {
		super(message);
	}
}
