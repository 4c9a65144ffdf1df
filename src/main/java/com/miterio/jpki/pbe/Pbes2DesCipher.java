/*
 * PBES2 cipher using single DES in CBC mode with 8-byte sizes.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * PBES2 with DES.
 */
public class Pbes2DesCipher extends Pbes2Cipher {
    /**
     * Constructs cipher.
     */
    protected Pbes2DesCipher() 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super("DES/CBC/PKCS5Padding", "DES", 8, 8);
        // The scheme is set only after super returns, so Pbes2Cipher's constructor cannot use it.
        scheme = new DesCipherSpec();
    }
}
