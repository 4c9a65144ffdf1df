/*
 * Builds the exception for a certificate past its validity period: the message is the
 * certificate's subject followed by " expired", and a chain of private constructors passes the
 * certificate's notBefore and notAfter dates up to CertificateValidityException.
 */
package com.miterio.jpki.revocation;

import com.miterio.jpki.x509.Certificate2;

import java.util.Date;

/**
 * The CertificateExpiredException is thrown when the certificate is expired.
 */
@SuppressWarnings("serial")
public final class CertificateExpiredException extends
		CertificateValidityException {

	private CertificateExpiredException(String message) {
		super(message);
	}

	/**
	 * Constructs an CertificateExpiredException with the specified certificate.
	 */
	public CertificateExpiredException(Certificate2 certificate) {
		// The certificate must be non-null, because it is read here for its subject and again in
		// the next constructor for its dates.
		this(certificate.getSubject() + " expired", certificate);
	}

	private CertificateExpiredException(String message, Certificate2 certificate) {
		this(message, certificate.getNotBefore(), certificate.getNotAfter());
	}

	private CertificateExpiredException(String message, Date notBefore,
			Date notAfter) {
		super(message, notBefore, notAfter);
	}
}
