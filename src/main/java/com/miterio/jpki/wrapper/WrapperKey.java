/*
 * Base for keys that carry an AlgorithmKeySpec instead of encoded bytes; the spec can be read only
 * within this package, and the format is reported as WRAPPER.
 */
package com.miterio.jpki.wrapper;

import com.miterio.jpki.keyspec.AlgorithmKeySpec;

public abstract class WrapperKey implements java.security.Key {
	private String algorithm;
	private AlgorithmKeySpec spec;

	WrapperKey(String algorithm, AlgorithmKeySpec spec) {
		// The prefix is added here once, so "RSA" becomes "WRAPPER/RSA".
		this.algorithm = "WRAPPER/" + algorithm;
		this.spec = spec;
	}

	final AlgorithmKeySpec getSpec() {
		return spec;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public byte[] getEncoded() {
		return null;
	}

	public String getFormat() {
		return "WRAPPER";
	}
}
