/*
 * Marks a wrapper key as public, so it can stand wherever a java.security.PublicKey is required.
 */
package com.miterio.jpki.wrapper;

import com.miterio.jpki.keyspec.AlgorithmKeySpec;

import java.security.PublicKey;

public abstract class WrapperPublicKey extends WrapperKey implements PublicKey {
	WrapperPublicKey(String algorithm, AlgorithmKeySpec spec) {
		super(algorithm, spec);
	}
}
