/*
 * RSA public key held as a wrapped PublicRsaKeySpec; WrapperKey prefixes the "RSA" passed here, so
 * getAlgorithm returns WRAPPER/RSA.
 */
package com.miterio.jpki.wrapper;

import com.miterio.jpki.keyspec.PublicRsaKeySpec;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

public final class RsaWrapperPublicKey extends WrapperPublicKey implements RSAPublicKey {

	RsaWrapperPublicKey(PublicRsaKeySpec spec) {
		super("RSA", spec);
	}

	public final BigInteger getModulus() {
		throw new java.lang.RuntimeException("To be implemented");
	}

	public final BigInteger getPublicExponent() {
		throw new java.lang.RuntimeException("To be implemented");
	}
}
