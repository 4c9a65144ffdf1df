/*
 * Encrypts the encoding of a PrivateKeyInfo with a password-based cipher and returns an
 * EncryptedPrivateKey holding the cipher's algorithm identifier and the ciphertext. The instance
 * keeps the algorithm name, the iteration count, the salt and the random source as state that
 * encrypt reads.
 */
package com.miterio.jpki.pkcs8;

import com.miterio.jpki.WrappedRuntimeException;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.pbe.PbeCipher;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class PrivateKeyEncryptor {

    private int iterations;
    private byte[] salt;
    private String algorithm;
    private PrivateKeyInfo privateKey;
    private Random random;

    private PrivateKeyEncryptor(String name, PrivateKeyInfo privateKeyInfo) { this(name, privateKeyInfo, new SecureRandom()); }

    private PrivateKeyEncryptor(String name, PrivateKeyInfo privateKeyInfo, Random random) {

        // Default iteration count; setIterations can change it before encrypt is called.
        iterations = 2048;
        algorithm = name;
        privateKey = privateKeyInfo;
        this.random = random;

    }

    private PrivateKeyEncryptor(PrivateKeyInfo privateKeyInfo) { this("PBEWithSHA1And3DES", privateKeyInfo, new SecureRandom()); }

    public PrivateKeyEncryptor(PrivateKeyInfo privateKeyInfo, Random random) { this("PBEWithSHA1And3DES", privateKeyInfo, random); }

    private void setIterations(int times) { iterations = times; }

    private void setSalt(byte[] bytes) { salt = bytes; }

    public final EncryptedPrivateKey encrypt(char[] chars) throws NoSuchAlgorithmException {

        // Draw an 8-byte salt on first use when none was set.
        if (salt == null) {

            // The drawn salt is stored in the field, so repeated encrypt calls on one instance all
            // use the same salt.
            salt = new byte[8];
            random.nextBytes(salt);

        }

        AlgorithmIdentifier identifier;
        byte[] bytes;

        try {

            PbeCipher cipher = PbeCipher.getInstance(algorithm);
            cipher.initWithSaltAndIterations(chars, salt, iterations);
            // The identifier is built after initWithSaltAndIterations, so its parameters come from
            // the already initialized cipher.
            identifier = new AlgorithmIdentifier(cipher.getAlgorithmId(), (Asn1Object) cipher.getAlgorithmIdentifier());
            javax.crypto.Cipher jceCipher = cipher.createCipher(true);
            // true selects encryption, and the input is the full getEncoded output of the key
            // structure.
            bytes = jceCipher.doFinal(privateKey.getEncoded());

        } catch (IllegalBlockSizeException exception) {

            // Block size and padding errors become an unchecked WrappedRuntimeException, which
            // leaves NoSuchAlgorithmException as the only checked exception.
            throw new WrappedRuntimeException(exception);

        } catch (BadPaddingException exception) {

            throw new WrappedRuntimeException(exception);

        }

        return new EncryptedPrivateKey(identifier, bytes);

    }

}
