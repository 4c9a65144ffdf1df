/*
 * Wraps a Key and its algorithm name as a KeySpec; the protected constructor limits creation to
 * subclasses and package classes, and only the key is readable from outside.
 */
package com.miterio.jpki.keyspec;

import java.security.Key;
import java.security.spec.KeySpec;

public class AlgorithmKeySpec implements KeySpec {

    private Key key;
    private String algorithm;

    protected AlgorithmKeySpec(Key key, String algorithm) {
        this.key = key;
        this.algorithm = algorithm;
    }
    private String getAlgorithm() {
        return algorithm;
    }
    public final Key getKey() {
        return key;
    }
}
