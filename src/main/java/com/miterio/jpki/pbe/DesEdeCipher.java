/*
 * Base for triple-DES PBE ciphers on Pkcs12Cipher, using DESede in CBC mode with PKCS5 padding and
 * an 8-byte IV; subclasses give the PBE name, digest and key length. The key and the IV are both
 * taken from the inherited key buffer.
 */
package com.miterio.jpki.pbe;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES cipher.
 */
public abstract class DesEdeCipher extends Pkcs12Cipher {
    /**
     * Constructs cipher.
     *
     * @param cipherName Java cipher name
     * @param digestAlgorithm digest algorithm
     * @param keyLength key length in bytes
     */
    protected DesEdeCipher(String cipherName, 
        String digestAlgorithm, 
        int keyLength) 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super(cipherName, 
            "DESede/CBC/PKCS5Padding", 
            digestAlgorithm, 
            "DESede", 
            keyLength, 
            8);
    }

    @Override
    protected Key createKey() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DESedeKeySpec reads the first 24 bytes of key whatever keyLength is, and throws
        // InvalidKeyException if key is shorter.
        return SecretKeyFactory.getInstance(keyAlgorithm).generateSecret(new DESedeKeySpec(key));
    }

    @Override
    protected final AlgorithmParameterSpec createParameterSpec() {
        // The IV starts right after the key: with keyLength 24 and ivLength 8 it is bytes 24 to 31
        // of key.
        return new IvParameterSpec(key, keyLength, ivLength);
    }
}
