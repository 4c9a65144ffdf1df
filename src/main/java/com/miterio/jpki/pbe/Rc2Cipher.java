/*
 * Base for hash-derived PBE ciphers using RC2 in CBC mode with PKCS5 padding. The key and the RC2
 * parameters are both taken from the inherited key buffer: first the key bytes, then the IV.
 */
package com.miterio.jpki.pbe;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC2 cipher.
 */
public class Rc2Cipher extends HashKdfCipher {
    /**
     * Constructs cipher.
     *
     * @param cipherName Java cipher name
     * @param algorithm digest algorithm
     * @param keyLength key length in bytes
     */
    protected Rc2Cipher(String cipherName, String algorithm, int keyLength) 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super(cipherName, 
            "RC2/CBC/PKCS5Padding", 
            algorithm, 
            "RC2", 
            8, 
            8);
    }

    @Override
    protected final Key createKey() {
        // Uses bytes 0 to keyLength - 1 of key as the RC2 key.
        return new SecretKeySpec(key, 0, keyLength, keyAlgorithm);
    }

    @Override
    protected final AlgorithmParameterSpec createParameterSpec() {
        // The effective key bits are keyLength times eight (8 bytes give 64 bits).
        // RC2ParameterSpec reads the 8-byte IV from key starting at offset keyLength.
        return new RC2ParameterSpec(keyLength << 3, key, keyLength);
    }
}
