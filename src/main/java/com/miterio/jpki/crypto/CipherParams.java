/*
 * Describes a cipher by its JCA algorithm, transformation, key size in bits and IV size in bytes.
 */
package com.miterio.jpki.crypto;

class CipherParams{
        private static String desCbcName = "DES-CBC";
        private static String desEde3CbcName = "DES-EDE3-CBC";
        String label;
        String algorithm;
        String transformation;
        int keySize;
        int ivSize;
        /**
         * Labels must match exactly, including case; an unknown or null label returns null.
         */
        static CipherParams forName(String name){
            return desCbcName.equals(name) ? new DesParams() :
                desEde3CbcName.equals(name) ? new TripleDesParams() : null;
        }
    
}
