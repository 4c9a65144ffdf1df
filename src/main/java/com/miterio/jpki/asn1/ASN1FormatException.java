package com.miterio.jpki.asn1;

/**
 * Unchecked: content octets do not form a valid value of their type (e.g. a bad time string).
 */
public final class ASN1FormatException extends Asn1RuntimeException {

	/**
	 * Unchecked, so code reading values need not declare it.
	 */
	public ASN1FormatException(String message) {
		super(message);
	}
}
