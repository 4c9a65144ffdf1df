/*
 * Keeps a static two-way map between algorithm names and dotted OID strings, filled once by the
 * static initializer through register. Name lookups ignore case because keys are stored and
 * searched upper-cased, while reverse lookups return the name as it was registered.
 * getAlgorithmOid turns a found OID into a CipherInfo through CipherInfoLookup, and
 * getAlgorithmName reads the OID string from a CipherInfo.
 */
package com.miterio.jpki.crypto;

import com.miterio.jpki.oid.CipherInfoLookup;

import java.util.HashMap;

public final class OidRegistry{
    /**
     * Keys are upper-cased names; several aliases may share one OID.
     */
    static private HashMap nameToOid = new HashMap();
    /**
     * Each OID keeps only the last name registered for it, so 1.3.14.3.2.26 maps back to "SHA1",
     * not "SHA".
     */
    static private HashMap oidToName = new HashMap();
    /**
     * 把類別裡常用的algorithm與oid建立對應。
     */
    static {
        //digest algorithm
        register("SHA", "1.3.14.3.2.26");
        register("SHA-1", "1.3.14.3.2.26");
        register("SHA1", "1.3.14.3.2.26");
        register("SHA-256", "2.16.840.1.101.3.4.2.1");
        register("SHA-384", "2.16.840.1.101.3.4.2.2");
        register("SHA-512", "2.16.840.1.101.3.4.2.3");
        register("MD2", "1.2.840.113549.2.2");
        register("MD5", "1.2.840.113549.2.5");
        register("RSA", "1.2.840.113549.1.1.1");
        register("DSA", "1.2.840.10040.4.1");
        register("SHA/DSA", "1.3.14.3.2.13");
        register("SHAwithDSA", "1.3.14.3.2.13");
        register("DSAwithSHA1", "1.3.14.3.2.13");
        register("SHA1/DSA", "1.3.14.3.2.13");
        register("SHA1withDSA", "1.3.14.3.2.13");

        register("MD2/RSA", "1.2.840.113549.1.1.2");
        register("MD2withRSA", "1.2.840.113549.1.1.2");
        register("MD5/RSA", "1.2.840.113549.1.1.4");
        register("MD5withRSA", "1.2.840.113549.1.1.4");
        register("SHA/RSA", "1.3.14.3.2.29");
        register("SHAwithRSA", "1.3.14.3.2.29");
        register("SHA1/RSA", "1.3.14.3.2.29");
        register("SHA1withRSA", "1.3.14.3.2.29");
        // These four names were already registered above, so name lookup now yields this OID.
        // 1.3.14.3.2.29 stays reachable only by reverse lookup, which returns "SHA1withRSA".
        register("SHA/RSA", "1.2.840.113549.1.1.5");
        register("SHAwithRSA", "1.2.840.113549.1.1.5");
        register("SHA1/RSA", "1.2.840.113549.1.1.5");
        register("SHA1withRSA", "1.2.840.113549.1.1.5");
        register("SHA256/RSA", "1.2.840.113549.1.1.11");
        register("SHA256withRSA", "1.2.840.113549.1.1.11");
        register("SHA384/RSA", "1.2.840.113549.1.1.12");
        register("SHA384withRSA", "1.2.840.113549.1.1.12");
        register("SHA512/RSA", "1.2.840.113549.1.1.13");
        register("SHA512withRSA", "1.2.840.113549.1.1.13");

        // Ciphers
        register("DES/CBC/PKCS5Padding", "1.3.14.3.2.7");
        register("DESede/CBC/PKCS5Padding", "1.2.840.113549.3.7");

        //encryption algorithm
        register("PBEWithMD5AndDES", "1.2.840.113549.1.5.3");
        register("PBEWithSHA1AndDES", "1.2.840.113549.1.5.10");
        register("PBEWithMD5AndRC2-64", "1.2.840.113549.1.5.6");
        register("PBEWithSHA1AndRC2-64", "1.2.840.113549.1.5.11");
        register("PBEWithSHA1AndRC2-128", "1.2.840.113549.1.12.1.5");
        register("PBEWithSHA1AndRC2-40", "1.2.840.113549.1.12.1.6");
        register("PBEWithSHA1And3DES", "1.2.840.113549.1.12.1.3"); //TripleDES
        register("PBEWithSHA1And2DES", "1.2.840.113549.1.12.1.4"); //DoubleDES
        register("PBES2", "1.2.840.113549.1.5.13");

        //key deriving
        register("PBKDF2","1.2.840.113549.1.5.12");
    }
    /**
     * 給定不標準的名稱, 查詢對應的演算OID, 如果不存在回null
     * @param name 演算法名稱
     * @return 對應的OID物件
     */
    static public com.miterio.jpki.oid.CipherInfo getAlgorithmOid(String name){
        // A null name throws NullPointerException; an unregistered name returns null without
        // consulting CipherInfoLookup.
        String oid = findOid(name.toUpperCase());
        return oid == null ? null : CipherInfoLookup.forOid(oid);
    }
    /**
     * 給定Algorithm OID, 查詢對應名稱, 如果不存在會回null
     * @param oid 演算法的OID物件
     * @return 演算法名稱
     */
    static public String getAlgorithmName(com.miterio.jpki.oid.CipherInfo oid){
        // Returns null when the OID string was never registered.
        return findName(oid.getOid());
    }
    static private void register(String name, String oid){
        nameToOid.put(name.toUpperCase(), oid);
        // Later calls overwrite earlier entries in both maps, so registration order decides which
        // alias and which OID win.
        oidToName.put(oid, name);
    }
    static private String findOid(String name){
        name = name.toUpperCase();
        return (String)nameToOid.get(name);
    }
    static private String findName(String oid){
        return (String)oidToName.get(oid);
    }

}
