/*
 * PBE cipher pairing MD5 with single DES. It passes the Java name PBEWithMD5AndDES and the MD5
 * digest to DesCipher, which builds the DES key and IV.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

/**
 * PBE with MD5 and DES.
 */
public class Md5DesCipher extends DesCipher {
    private static CipherInfo oid;

    static {
        CipherInfoLookup.lookup("1.2.840.113549.1.5.3");
    }

    /**
     * Constructs cipher.
     *
     */
    protected Md5DesCipher () 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super("PBEWithMD5AndDES", "MD5");
    }
}
