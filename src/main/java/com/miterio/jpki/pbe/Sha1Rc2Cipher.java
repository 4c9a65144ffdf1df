/*
 * PBE cipher pairing SHA-1 with RC2. It passes PBEWithSHA1AndRC2-64, the SHA1 digest and key
 * length 8 to Rc2Cipher.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * PBE with SHA1 and RC2-64.
 */
public class Sha1Rc2Cipher extends Rc2Cipher {
    /**
     * Constructs cipher.
     * 
     */
    protected Sha1Rc2Cipher() 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super("PBEWithSHA1AndRC2-64", "SHA1", 8);
    }
}
