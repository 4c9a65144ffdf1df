/*
 * Skeleton signature provider that collects the data instead of streaming it. Each init call
 * stores the key and starts a fresh byte buffer, and each update appends to that buffer for
 * subclasses to sign or verify later. An init call must come before any update, because the buffer
 * is null until then.
 */
package com.miterio.jpki.wrapper;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public abstract class WrapperSignature extends java.security.SignatureSpi {

	private String algorithm;
	protected PrivateKey privateKey;
	protected PublicKey publicKey;
	protected java.io.ByteArrayOutputStream buffer;

	protected WrapperSignature() {
	}

	@Override
	public Object engineGetParameter(String param) {
		return null;
	}

	@Override
	public void engineInitSign(PrivateKey sign) {
		this.privateKey = sign;
		// Replacing the buffer drops any bytes from an earlier operation, so re-initialising
		// starts a new message.
		buffer = new java.io.ByteArrayOutputStream();
	}

	@Override
	public void engineInitSign(PrivateKey sign, SecureRandom random) {
		// The SecureRandom is not kept, so signing proceeds exactly as in the one-argument form.
		this.privateKey = sign;
		buffer = new java.io.ByteArrayOutputStream();
	}

	@Override
	public void engineInitVerify(PublicKey key) {
		this.publicKey = key;
		buffer = new java.io.ByteArrayOutputStream();
	}

	@Override
	public void engineSetParameter(String param, Object value) {
	}

	@Override
	public void engineSetParameter(AlgorithmParameterSpec params) {
	}

	@Override
	public void engineUpdate(byte b) {
		buffer.write(b);
	}

	@Override
	public void engineUpdate(byte[] b, int off, int len) {
		buffer.write(b, off, len);
	}
}
