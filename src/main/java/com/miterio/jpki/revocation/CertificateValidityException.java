package com.miterio.jpki.revocation;

import com.miterio.jpki.x509.Certificate2;

import java.util.Date;

/**
 * The CertificateValidityException is thrown while certificate is out of validity time range.
 */
@SuppressWarnings("serial")
public class CertificateValidityException extends
		java.security.GeneralSecurityException {
	private java.util.Date notBefore;
	private java.util.Date notAfter;

	/**
	 * Used by the subclasses' message-only constructors.
	 */
	public CertificateValidityException(String message) {
		super(message);
	}

	/**
	 * Constructs an CertificateValidityException with the specified certificate.
	 */
	private CertificateValidityException(Certificate2 certificate) {
		// The message is the certificate subject followed by " not valid".
		this(
				certificate.getSubject() + " not valid", certificate);
	}

	private CertificateValidityException(String message,
			Certificate2 certificate) {
		// notBefore and notAfter are read from the same certificate.
		this(message, certificate.getNotBefore(), certificate.getNotAfter());
	}

	/**
	 * Constructs an CertificateValidityException with the specified date.
	 * @param message
	 * @param notBefore
	 * @param notAfter
	 */
	public CertificateValidityException(String message, Date notBefore,
			Date notAfter) {
		// Only the message reaches GeneralSecurityException.
		super(message);
	}
}
