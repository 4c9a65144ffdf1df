/*
 * Passes a private key and the fixed algorithm name "RSA" to the superclass constructor, and can
 * read it back as PrivateKey.
 */
package com.miterio.jpki.keyspec;

import java.security.PrivateKey;

public final class PrivateRsaKeySpec extends AlgorithmKeySpec {
    public PrivateRsaKeySpec(PrivateKey key){
        super(key, "RSA");
    }
    private PrivateKey getPrivateKey(){
        return (PrivateKey)getKey();
    }
}
