/*
 * Preset for three-key Triple DES (DESede) in CBC mode with PKCS5 padding and an 8-byte IV.
 */
package com.miterio.jpki.crypto;

final class TripleDesParams extends CipherParams{
        TripleDesParams() {
            super();
            algorithm = "DESede";
            transformation = "DESede/CBC/PKCS5Padding";
            keySize = 168;
            ivSize = 8;
        }
}
