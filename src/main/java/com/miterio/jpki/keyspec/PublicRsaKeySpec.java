/*
 * Passes a public key and the fixed algorithm name "RSA" to the superclass constructor, and can
 * read it back as PublicKey.
 */
package com.miterio.jpki.keyspec;

import java.security.PublicKey;

public final class PublicRsaKeySpec extends AlgorithmKeySpec {
    public PublicRsaKeySpec(PublicKey key){
        super(key, "RSA");
    }
    private PublicKey getPublicKey(){
        return (PublicKey)getKey();
    }    
}
