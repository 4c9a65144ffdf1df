/*
 * Describes single DES in CBC mode with PKCS5 padding as a CipherSpec, finding its cipher info by
 * object identifier and building a DES key from the stored key bytes.
 */
package com.miterio.jpki.pbe;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.miterio.jpki.oid.CipherInfoLookup;

class DesCipherSpec extends CipherSpec {
    DesCipherSpec() {
        super(CipherInfoLookup.lookup("1.3.14.3.2.7"), "DES/CBC/PKCS5Padding", "DES", 8, 8);
    }

    @Override
    final Key createKey() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // Only the first eight bytes of keyBytes are used, and InvalidKeyException is thrown if
        // fewer are present.
        return SecretKeyFactory.getInstance(keyAlgorithm).generateSecret(new DESKeySpec(keyBytes));
    }
}
