/*
 * Preset for single DES in CBC mode with PKCS5 padding and an 8-byte IV.
 */
package com.miterio.jpki.crypto;

final class DesParams extends CipherParams{
        DesParams() {
            super();
            algorithm = "DES";
            transformation = "DES/CBC/PKCS5Padding";
            keySize = 56;
            ivSize = 8;
        }
}
