package com.miterio.jpki.asn1;

import com.miterio.jpki.RootCauseRuntimeException;

/**
 * Base of the unchecked ASN.1 exceptions.
 */
public class Asn1RuntimeException extends RootCauseRuntimeException {

	/**
	 * Unchecked wrapper for a checked cause, keeping it as the root cause.
	 */
	public Asn1RuntimeException(Exception cause) {
		super(cause);
	}

	public Asn1RuntimeException(Exception cause, String message) {
		super(cause, message);
	}

	public Asn1RuntimeException(String message) {
		super(message);
	}
}
