/*
 * Base for hash-derived PBE ciphers using single DES in CBC mode with PKCS5 padding; subclasses
 * supply the PBE name and digest. The key and the IV are both cut from the one inherited key
 * buffer, so that buffer must cover both.
 */
package com.miterio.jpki.pbe;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES cipher.
 */
public abstract class DesCipher extends HashKdfCipher {

    /**
     * Constructs cipher.
     *
     * @param cipherName Java cipher name
     * @param digest digest algorithm
     */
    protected DesCipher(String cipherName, String digest) 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super(cipherName, 
            "DES/CBC/PKCS5Padding", 
            digest, 
            "DES", 
            8, 
            8);
    }

    @Override
    protected final Key createKey() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec reads the first eight bytes of key and throws InvalidKeyException if fewer
        // are present.
        return SecretKeyFactory.getInstance(keyAlgorithm).generateSecret(new DESKeySpec(key));
    }

    @Override
    protected final AlgorithmParameterSpec createParameterSpec() {
        // The IV is the ivLength bytes after the first keyLength bytes of key; with 8 and 8 that
        // is bytes 8 to 15 of a 16-byte buffer.
        return new IvParameterSpec(key, keyLength, ivLength);
    }
}
