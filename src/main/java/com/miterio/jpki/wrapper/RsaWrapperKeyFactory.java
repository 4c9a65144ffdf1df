/*
 * Key factory for RSA wrapper keys. It turns PrivateRsaKeySpec and PublicRsaKeySpec objects into
 * RsaWrapperPrivateKey and RsaWrapperPublicKey objects that keep the spec, and it returns a
 * wrapper key's stored spec on request. It passes the name WRAPPER/RSA to its parent and marks its
 * methods final, so subclasses cannot change this mapping.
 */
package com.miterio.jpki.wrapper;

import com.miterio.jpki.keyspec.PrivateRsaKeySpec;
import com.miterio.jpki.keyspec.PublicRsaKeySpec;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/**
 * RsaWrapperKeyFactory
 */
public final class RsaWrapperKeyFactory extends WrapperKeyFactory {

	public RsaWrapperKeyFactory() {
		super("WRAPPER/RSA");
	}

	/**
	 * @see java.security.KeyFactorySpi#engineGeneratePrivate(java.security.spec.KeySpec)
	 */
	@Override
	public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
			throws InvalidKeySpecException {
		// Only a PrivateRsaKeySpec or a subclass of it passes. Any other spec, including null,
		// fails the instanceof test and raises InvalidKeySpecException with no message.
		if (keySpec instanceof PrivateRsaKeySpec) {
			return new RsaWrapperPrivateKey((PrivateRsaKeySpec) keySpec);
		} else {
			throw new InvalidKeySpecException();
		}
	}

	/**
	 * @see java.security.KeyFactorySpi#engineGeneratePublic(java.security.spec.KeySpec)
	 */
	@Override
	public final PublicKey engineGeneratePublic(KeySpec keySpec)
			throws InvalidKeySpecException {
		// The same rule applies on the public side: anything other than a PublicRsaKeySpec, null
		// included, is rejected.
		if (keySpec instanceof PublicRsaKeySpec) {
			return new RsaWrapperPublicKey((PublicRsaKeySpec) keySpec);
		} else {
			throw new InvalidKeySpecException();
		}
	}

	/**
	 * @see java.security.KeyFactorySpi#engineGetKeySpec(java.security.Key,
	 *      java.lang.Class)
	 */
	@Override
	public final KeySpec engineGetKeySpec(Key key, @SuppressWarnings("rawtypes")
	Class keySpecClass) {
		// The requested class is ignored and the key's own stored spec is returned; a key that is
		// not a WrapperKey makes this cast throw ClassCastException.
		return ((WrapperKey) key).getSpec();
	}

	/**
	 * @see java.security.KeyFactorySpi#engineTranslateKey(java.security.Key)
	 */
	@Override
	public final Key engineTranslateKey(Key key) {
		return null;
	}

}
