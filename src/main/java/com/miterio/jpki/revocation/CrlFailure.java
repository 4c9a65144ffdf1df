package com.miterio.jpki.revocation;

/**
 * The CrlFailure is thrown while crl failure happens.
 */
@SuppressWarnings("serial")
public final class CrlFailure extends java.security.GeneralSecurityException {

	/**
	 * 
	 * @see Exception#Exception(String)
	 */
	public CrlFailure(String message) {
		// Carries only a message; no CRL or cause is attached.
		super(message);
	}
}
