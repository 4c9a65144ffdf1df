/*
 * Unchecked ASN.1 exception that wraps another exception; only the wrapping constructor is public.
 */
package com.miterio.jpki.asn1;

public final class EncodingException extends Asn1RuntimeException {

	public EncodingException(Exception e) {
		super(e);
	}

	private EncodingException(Exception exception, String message) {
		super(exception, message);
	}

	private EncodingException(String message) {
		super(message);
	}
}
