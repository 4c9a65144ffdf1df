/*
 * Builds and opens PKCS#7 enveloped data for a single recipient. encrypt generates a fresh
 * symmetric session key for the chosen algorithm and encrypts the content with it. It then wraps
 * the key with the RSA public key from the recipient certificate and records the recipient by
 * issuer and serial number. decrypt reads the first recipient's wrapped key, unwraps it with the
 * private key and decrypts the content. The cipherParams field is shared mutable state: each
 * encrypt or decrypt call replaces it before use, so calls on one instance overwrite each other's
 * setting.
 */
package com.miterio.jpki.crypto;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.pkcs7.ContentInfo;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class Pkcs7Envelope{
    /**
     * Initial value only; encrypt and decrypt both reassign it before reading any of its fields.
     */
    private CipherParams cipherParams = new TripleDesParams();
    /**
     * Algorithm name whose OID identifies the key-transport method in each recipient record.
     */
    private String keyAlgorithm = "RSA";
    /**
     * Used both to wrap in encrypt and to unwrap in decrypt, so both sides rely on this same
     * padding.
     */
    private String wrapTransform = "RSA/ECB/PKCS1Padding";
    private ContentInfo wrapContent(byte[]content, Certificate cert)throws
        Asn1ParseException, IOException,
        InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, CertificateEncodingException,
        BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
        KeyGenerator keyGen = KeyGenerator.getInstance(cipherParams.algorithm);
        keyGen.init(cipherParams.keySize);
        SecretKey key = keyGen.generateKey();
        byte[]iv = null;
        com.miterio.jpki.x509.AlgorithmIdentifier ai;
        if(cipherParams.ivSize > 0){
            iv = new SecureRandom().generateSeed(cipherParams.ivSize);
            ai = new com.miterio.jpki.x509.AlgorithmIdentifier(
                OidRegistry.getAlgorithmOid(cipherParams.transformation), iv);
        }else ai = new com.miterio.jpki.x509.AlgorithmIdentifier(
            OidRegistry.getAlgorithmOid(cipherParams.transformation));
        Cipher cipher = Cipher.getInstance(cipherParams.transformation);
        if(iv == null)cipher.init(Cipher.ENCRYPT_MODE, key);
        else cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[]encryptedContent = cipher.doFinal(content);

        cipher = Cipher.getInstance(wrapTransform);
        cipher.init(Cipher.WRAP_MODE, cert);
        byte[] keyBytes = cipher.wrap(key);
        com.miterio.jpki.x509.Certificate2 parsedCert = new com.miterio.jpki.x509.Certificate2(cert.getEncoded());
        com.miterio.jpki.pkcs7.SignerInfo[] infos = {
            new com.miterio.jpki.pkcs7.SignerInfo(0, new com.miterio.jpki.pkcs7.IssuerAndSerialNumber(parsedCert.getIssuer(), parsedCert.getSerialNumber()), new com.miterio.jpki.x509.AlgorithmIdentifier(OidRegistry.getAlgorithmOid(keyAlgorithm)), keyBytes)
        };
        com.miterio.jpki.pkcs7.EncryptedContentInfo eci = new com.miterio.jpki.pkcs7.EncryptedContentInfo(
            CipherInfoLookup.forOid("1.2.840.113549.1.7.1"), ai, encryptedContent);
        return new ContentInfo(
            new com.miterio.jpki.pkcs7.EnvelopedData(0, new com.miterio.jpki.pkcs7.SignerInfos(infos), eci ));

    }
    private Key generateSessionKey()throws NoSuchAlgorithmException{
        KeyGenerator keyGen = KeyGenerator.getInstance(cipherParams.algorithm);
        keyGen.init(cipherParams.keySize);
        return keyGen.generateKey();
    }
    private Key unwrapKey(byte[]keyBytes, PrivateKey priv)throws
        InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException{
        Cipher cipher = Cipher.getInstance(wrapTransform);
        cipher.init(Cipher.UNWRAP_MODE, priv);
        return cipher.unwrap(keyBytes, cipherParams.algorithm, Cipher.SECRET_KEY);
    }
    private byte[] wrapKey(Key key, Certificate cert)throws
        InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException,
        NoSuchPaddingException{
        Cipher cipher = Cipher.getInstance(wrapTransform);
        cipher.init(Cipher.WRAP_MODE, cert);
        return cipher.wrap(key);
    }
    private byte[] encryptBlock(byte[]content, Key key, byte[]iv)throws
        InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
        NoSuchPaddingException{
        Cipher cipher = Cipher.getInstance(cipherParams.transformation);
        if(iv == null)cipher.init(Cipher.ENCRYPT_MODE, key);
        else cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(content);
    }
    private byte[] decryptBlock(byte[]content, Key key, byte[]iv)throws
        InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
        NoSuchPaddingException{
        Cipher cipher = Cipher.getInstance(cipherParams.transformation);
        if(iv != null)cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        else cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(content);
    }
    public final ContentInfo encrypt(byte[]content, Certificate cert, String algorithm)throws
        Asn1ParseException, IOException, InvalidAlgorithmParameterException,
        InvalidKeyException, NoSuchAlgorithmException, CertificateEncodingException,
        BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
        // Sets the key generator algorithm, key size, IV length and transformation for every later
        // step of this call.
        cipherParams =  CipherParams.forName(algorithm);
        KeyGenerator keyGen = KeyGenerator.getInstance(cipherParams.algorithm);
        keyGen.init(cipherParams.keySize);
        // A new session key is generated per call, so two encryptions of the same content for one
        // certificate yield different ciphertext.
        SecretKey key = keyGen.generateKey();
        byte[]iv = null;
        com.miterio.jpki.x509.AlgorithmIdentifier ai;
        if(cipherParams.ivSize > 0){
            // The random IV is stored as the AlgorithmIdentifier parameters, which is where
            // decrypt reads it back. When ivSize is 0 the identifier has no parameters, and
            // decrypt then initializes the cipher without an IV.
            iv = new SecureRandom().generateSeed(cipherParams.ivSize);
            ai = new com.miterio.jpki.x509.AlgorithmIdentifier(
                OidRegistry.getAlgorithmOid(cipherParams.transformation), iv);
        }else ai = new com.miterio.jpki.x509.AlgorithmIdentifier(
            OidRegistry.getAlgorithmOid(cipherParams.transformation));
        // The OID in ai comes from this same transformation string, so the recorded algorithm
        // matches the cipher that actually runs here.
        Cipher cipher = Cipher.getInstance(cipherParams.transformation);
        if(iv == null)cipher.init(Cipher.ENCRYPT_MODE, key);
        else cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        // doFinal encrypts the whole content in one call, so the full plaintext and ciphertext are
        // held in memory together.
        byte[]encryptedContent = cipher.doFinal(content);

        cipher = Cipher.getInstance(wrapTransform);
        // Initializing with the certificate uses its public key; decrypt needs the matching
        // private key to unwrap the session key.
        cipher.init(Cipher.WRAP_MODE, cert);
        byte[] keyBytes = cipher.wrap(key);
        // The certificate is re-parsed from its encoding to get the issuer and serial number that
        // identify the recipient.
        com.miterio.jpki.x509.Certificate2 parsedCert = new com.miterio.jpki.x509.Certificate2(cert.getEncoded());
        // A SignerInfo serves as the recipient record: version 0, the recipient's issuer and
        // serial, the keyAlgorithm OID, and the wrapped key placed in the slot that decrypt reads
        // through getSignature.
        com.miterio.jpki.pkcs7.SignerInfo[] infos = {
            new com.miterio.jpki.pkcs7.SignerInfo(0, new com.miterio.jpki.pkcs7.IssuerAndSerialNumber(parsedCert.getIssuer(), parsedCert.getSerialNumber()), new com.miterio.jpki.x509.AlgorithmIdentifier(OidRegistry.getAlgorithmOid(keyAlgorithm)), keyBytes)
        };
        // The content-type OID is resolved through CipherInfoLookup, while ai carries the content
        // cipher and its IV.
        com.miterio.jpki.pkcs7.EncryptedContentInfo eci = new com.miterio.jpki.pkcs7.EncryptedContentInfo(
            CipherInfoLookup.forOid("1.2.840.113549.1.7.1"), ai, encryptedContent);
        return new ContentInfo(
            new com.miterio.jpki.pkcs7.EnvelopedData(0, new com.miterio.jpki.pkcs7.SignerInfos(infos), eci ));
    }
    public final byte[] decrypt(ContentInfo ci, PrivateKey priv)throws
        InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
        BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
        byte[] encryptedContent, iv, plain = null;
        String encryptionAlgorithm;
        // If the ContentInfo holds no EnvelopedData, all work is skipped and null is returned.
        com.miterio.jpki.pkcs7.EnvelopedData ed = ci.getEnvelopedData();
        if(ed != null){
            // only the first recipient is used
            com.miterio.jpki.pkcs7.SignerInfo si = ed.getRecipientInfos().getSignerInfo(0);
            // The content cipher and IV come from the algorithm identifier that encrypt wrote into
            // the EncryptedContentInfo.
            com.miterio.jpki.x509.AlgorithmIdentifier ai = ed.getEncryptedContentInfo().getAlgorithmId();
            encryptionAlgorithm = ai.getAlgorithm().getName();
            // A missing parameters field means no IV, matching the case in encrypt where ivSize is
            // 0.
            iv = (ai.getParameters() == null) ? null : ai.getParameters().getContent();
            // Replaces the shared cipherParams, so unwrapping and decrypting use the algorithm
            // named in the message rather than the one left by an earlier call.
            cipherParams = CipherParams.forName(encryptionAlgorithm);
            if(cipherParams == null)
                throw new java.security.NoSuchAlgorithmException("Not support algorithm ["+encryptionAlgorithm+"] yet!");
            // The wrapped session key lives in the signature field of the recipient record, where
            // encrypt put it.
            byte[] keyBytes = si.getSignature();
            Cipher cipher = Cipher.getInstance(wrapTransform);
            cipher.init(Cipher.UNWRAP_MODE, priv);
            // Unwrapping rebuilds the key as a secret key of cipherParams.algorithm, which must
            // match the algorithm of the content cipher.
            Key key = cipher.unwrap(keyBytes, cipherParams.algorithm, Cipher.SECRET_KEY);
            encryptedContent = ed.getEncryptedContentInfo().getEncryptedContent();
            cipher = Cipher.getInstance(cipherParams.transformation);
            if(iv != null)cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            else cipher.init(Cipher.DECRYPT_MODE, key);
            plain = cipher.doFinal(encryptedContent);
        }
        // Null only when there was no EnvelopedData; failures in unwrapping or decrypting are
        // thrown rather than returned.
        return plain;
    }

    private static final byte[] unusedBytes = null;

    static {
        byte[] unusedSeed = {0, 0, 0, 0, 0, 0, 0, 0};
    }
}
