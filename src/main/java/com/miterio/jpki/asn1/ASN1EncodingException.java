package com.miterio.jpki.asn1;

/**
 * Unchecked: a value could not be turned into its content octets (e.g. a missing charset).
 */
public final class ASN1EncodingException extends Asn1RuntimeException {

	/**
	 * Wraps a checked cause so encoding methods need no throws clause.
	 */
	public ASN1EncodingException(Exception cause) {
		super(cause);
	}
}
