package com.miterio.jpki.revocation;

/**
 * The CertificateFailure is thrown while certificate failure happens.
 */
@SuppressWarnings("serial")
public final class CertificateFailure extends
		java.security.GeneralSecurityException {

	/**
	 * 
	 * @see Exception#Exception(String)
	 */
	public CertificateFailure(String message) {
		// Carries only a message; no certificate or cause is attached.
		super(message);
	}
}
