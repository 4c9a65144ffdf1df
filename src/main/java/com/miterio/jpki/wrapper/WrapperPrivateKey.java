/*
 * Marks a wrapper key as private, so it can be passed wherever a java.security.PrivateKey is
 * expected.
 */
package com.miterio.jpki.wrapper;

import com.miterio.jpki.keyspec.AlgorithmKeySpec;

import java.security.PrivateKey;

public abstract class WrapperPrivateKey extends WrapperKey implements PrivateKey {
	WrapperPrivateKey(String algorithm, AlgorithmKeySpec spec) {
		super(algorithm, spec);
	}
}
