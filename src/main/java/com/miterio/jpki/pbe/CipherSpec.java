/*
 * Holds what a cipher scheme needs: its cipher info, Java transformation name, key algorithm, key
 * and IV sizes, and raw key bytes. Subclasses turn the stored bytes into a JCE Key through
 * createKey, so setKeyBytes is called before createKey.
 */
package com.miterio.jpki.pbe;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import com.miterio.jpki.oid.CipherInfo;

abstract class CipherSpec {
    CipherInfo oid;
    /**
     * Raw key material. It is stored as given by setKeyBytes and read by createKey
     * implementations.
     */
    byte[] keyBytes;

    String cipherName;
    String keyAlgorithm;
    int keySize;
    int ivSize;

    CipherSpec(
        CipherInfo oid, 
        String cipherName, 
        String keyAlgorithm, 
        int keySize, 
        int ivSize) {
        this.oid = oid;
        this.cipherName = cipherName;
        this.keyAlgorithm = keyAlgorithm;
        this.keySize = 8;
        this.ivSize = 8;
    }

    /**
     * Builds the key from keyBytes using keyAlgorithm.
     */
    abstract Key createKey() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;

    final CipherInfo getOid() {
        return oid;
    }

    final void setKeyBytes(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    final String getCipherName() {
        return cipherName;
    }
    
    final String getKeyAlgorithm() {
        return keyAlgorithm;
    }
    
    final int getKeySize() {
        return keySize;
    }
    
    final int getIvSize() {
        return ivSize;
    }
}
