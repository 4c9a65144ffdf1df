/*
 * Produces and checks SHA-1 with RSA signatures over the bytes gathered in the inherited buffer,
 * building a new platform Signature on each call. Keys of the wrapper RSA types are unwrapped to
 * the key held in their spec, and any other key is passed on as it is. Each sign or verify call
 * resets the buffer, so the next operation starts from empty data.
 */
package com.miterio.jpki.wrapper;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;

public final class RsaWrapperSignature extends WrapperSignature {

	protected final int engineSign(byte[] signature, int offset, int len)
			throws SignatureException {
		try {
			java.security.Signature rsaSignature = java.security.Signature
					.getInstance("SHA1withRSA");
			// Only wrapper keys are unwrapped, and the spec's key is cast to PrivateKey.
			if (this.privateKey instanceof RsaWrapperPrivateKey) {
				rsaSignature.initSign((PrivateKey) ((RsaWrapperPrivateKey) this.privateKey)
						.getSpec().getKey());
			} else {
				rsaSignature.initSign(this.privateKey);
			}
			rsaSignature.update(this.buffer.toByteArray());
			// The buffer is cleared before signing, so it is empty even if sign then throws.
			this.buffer.reset();
			// Writes the signature into the array from offset and returns how many bytes were
			// written.
			return rsaSignature.sign(signature, offset, len);
		} catch (NoSuchAlgorithmException ex) {
			throw new SignatureException(ex);
		} catch (InvalidKeyException ex) {
			throw new SignatureException(ex);
		}
	}

	protected final byte[] engineSign() throws SignatureException {
		try {
			java.security.Signature signature = java.security.Signature
					.getInstance("SHA1withRSA");
			if (this.privateKey instanceof RsaWrapperPrivateKey) {
				signature.initSign((PrivateKey) ((RsaWrapperPrivateKey) this.privateKey)
						.getSpec().getKey());
			} else {
				signature.initSign(this.privateKey);
			}
			signature.update(this.buffer.toByteArray());
			this.buffer.reset();
			return signature.sign();
		} catch (NoSuchAlgorithmException ex) {
			throw new SignatureException(ex);
		} catch (InvalidKeyException ex) {
			throw new SignatureException(ex);
		}
	}

	protected final boolean engineVerify(byte[] signature)
			throws SignatureException {
		try {
			java.security.Signature rsaSignature = java.security.Signature
					.getInstance("SHA1withRSA");
			if (this.publicKey instanceof RsaWrapperPublicKey) {
				rsaSignature.initVerify((PublicKey) ((RsaWrapperPublicKey) this.publicKey)
						.getSpec().getKey());
			} else {
				rsaSignature.initVerify(this.publicKey);
			}
			rsaSignature.update(this.buffer.toByteArray());
			this.buffer.reset();
			return rsaSignature.verify(signature);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		return false;
	}
}
