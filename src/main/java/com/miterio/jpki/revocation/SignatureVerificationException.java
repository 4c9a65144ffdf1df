package com.miterio.jpki.revocation;

import com.miterio.jpki.RootCauseException;

/**
 * A signature could not be verified; the code tells why (1 CRL, 2 no content or digest
 * algorithm, 3 wrong PKCS#7 type, 4 signer certificate not found, ...).
 */
public final class SignatureVerificationException extends RootCauseException {
	/**
	 * Any int is accepted; callers compare it with the codes listed above.
	 */
	private final int errorCode;

	public SignatureVerificationException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public final int getErrorCode() {
		return errorCode;
	}
}
