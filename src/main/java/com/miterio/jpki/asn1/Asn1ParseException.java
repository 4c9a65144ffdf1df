package com.miterio.jpki.asn1;

import com.miterio.jpki.RootCauseException;

/**
 * Thrown when DER/BER input is malformed or truncated; carries the parser position.
 */
public final class Asn1ParseException extends RootCauseException {
	private final int position;

	public Asn1ParseException(String message, int position) {
		// The position is appended to the message, e.g. "Empty INTEGER at 17".
		super(message + " at " + position);
		this.position = position;
	}

	public final int getPosition() {
		return position;
	}
}
