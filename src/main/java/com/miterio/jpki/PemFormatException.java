package com.miterio.jpki;

/**
 * Encoded key, PEM or PKCS container data that cannot be read (bad format, wrong password).
 */
public class PemFormatException extends RootCauseException {

	/**
	 * Carries no message or cause; the other constructors give detail.
	 */
	public PemFormatException() {
	}

	public PemFormatException(Exception cause) {
		super(cause);
	}

	public PemFormatException(String message) {
		super(message);
	}
}
