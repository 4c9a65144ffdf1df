package com.miterio.jpki.revocation;

/**
 * RevocationFailure is thrown while revocation failure happens.
 */
@SuppressWarnings("serial")
public final class RevocationFailure extends
		java.security.GeneralSecurityException {

	/**
	 * Constructors.
	 * 
	 * @see Exception#Exception()
	 */
	public RevocationFailure() {
		// The no-argument form leaves the detail message null.
		super();
	}

	/**
	 * 
	 * @see Exception#Exception(String)
	 */
	public RevocationFailure(String message) {
		// Carries only a message; no cause is attached.
		super(message);
	}
}
