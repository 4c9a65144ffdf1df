/*
 * PBE cipher pairing SHA-1 with single DES. It passes the Java name PBEWithSHA1AndDES and the SHA1
 * digest to DesCipher, which builds the DES key and IV.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

/**
 * PBE with SHA1 and DES.
 */
public class Sha1DesCipher extends DesCipher {
    private static CipherInfo oid;

    static {
        CipherInfoLookup.lookup("1.2.840.113549.1.5.10");
    }

    /**
     * Constructs cipher.
     */
    protected Sha1DesCipher() 
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super("PBEWithSHA1AndDES", "SHA1");
    }
}
