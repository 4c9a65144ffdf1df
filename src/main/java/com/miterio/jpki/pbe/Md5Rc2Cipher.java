/*
 * PBE cipher pairing MD5 with RC2. It passes PBEWithMD5AndRC2-64, the MD5 digest and key length 8
 * to Rc2Cipher.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * PBE with MD5 and RC2.
 */
public class Md5Rc2Cipher extends Rc2Cipher {
    /**
     * Constructs cipher.
     * 
     */
    protected Md5Rc2Cipher() 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super("PBEWithMD5AndRC2-64", "MD5", 8);
    }
}
