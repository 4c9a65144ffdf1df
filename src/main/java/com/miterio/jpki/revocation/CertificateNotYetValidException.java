package com.miterio.jpki.revocation;

import com.miterio.jpki.x509.Certificate2;

import java.util.Date;

/**
 * The CertificateNotYetValidException is thrown when the certificate is out of validity range.
 */
@SuppressWarnings("serial")
public final class CertificateNotYetValidException extends
		CertificateValidityException {

	private CertificateNotYetValidException(String message) {
		// Carries only a message; no validity dates are passed on.
		super(message);
	}

	/**
	 * Constructs an CertificateNotYetValidException with the specified certificate.
	 */
	public CertificateNotYetValidException(Certificate2 certificate) {
		// The message is the certificate subject followed by " not yet valid".
		this(certificate.getSubject() + " not yet valid", certificate);
	}

	private CertificateNotYetValidException(String message,
			Certificate2 certificate) {
		// Passes the certificate's notBefore and notAfter up to CertificateValidityException.
		this(message, certificate.getNotBefore(), certificate.getNotAfter());
	}

	private CertificateNotYetValidException(String message, Date notBefore,
			Date notAfter) {
		super(message, notBefore, notAfter);
	}
}
