/*
 * RSA private key held only as a wrapped PrivateRsaKeySpec; only code in this package can
 * construct it, and its algorithm name reads WRAPPER/RSA.
 */
package com.miterio.jpki.wrapper;

import com.miterio.jpki.keyspec.PrivateRsaKeySpec;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;

public final class RsaWrapperPrivateKey extends WrapperPrivateKey implements RSAPrivateKey {

	RsaWrapperPrivateKey(PrivateRsaKeySpec spec) {
		super("RSA", spec);
	}

	public final BigInteger getModulus() {
		throw new java.lang.RuntimeException("To be implemented");
	}

	public final BigInteger getPrivateExponent() {
		return null;
	}

}
