/*
 * Derives cipher key material by hashing the password bytes and the salt once, then rehashing the
 * result for the remaining iterations. The salt and iteration count travel as a PbeSaltParams
 * sequence. Every init path ends in initWithSaltAndIterations: initWithSalt parses DER bytes,
 * initWithParams unpacks them, and the last step fills the inherited key, salt and iterations
 * fields. getAlgorithmIdentifier rebuilds the parameters from those fields, so it reflects real
 * values only after an init call.
 */
package com.miterio.jpki.pbe;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;

import javax.crypto.NoSuchPaddingException;

import com.miterio.jpki.asn1.Asn1ParseException;

/**
 * Abstract class for ciphers using hash function in key derivation.
 */
abstract class HashKdfCipher extends PbeCipher {
    /**
     * Constructs cipher.
     *
     * @param cipherName Java cipher name
     * @param transform transformation
     * @param digest digest algorithm
     * @param keyAlgorithm key algorithm
     * @param keyLength key length in bytes
     * @param ivLength IV length in bytes
     */
    protected HashKdfCipher(String cipherName, String transform, String digest, 
        String keyAlgorithm, int keyLength, int ivLength)
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super(cipherName, 
            transform, 
            digest, 
            keyAlgorithm, 
            keyLength, 
            8);
    }

    @Override
    public EncodableParams getAlgorithmIdentifier() {
        return new PbeSaltParams(salt, iterations);
    }

    @Override
    public void initWithParams(char[] password, EncodableParams params) throws PbeException {
        // A null or any other EncodableParams type is refused with a message-less PbeException.
        if (!(params instanceof PbeSaltParams)) {
            throw new PbeException();
        }
        PbeSaltParams pbeSaltParams = (PbeSaltParams) params;
        initWithSaltAndIterations(password, pbeSaltParams.getSalt(), pbeSaltParams.getIterationCount());
    }

    @Override
    public void initWithSalt(char[] password, byte[] salt) throws PbeException {
        try {
            // The byte array is a DER encoding of PbeSaltParams, not a raw salt. Both IOException
            // and Asn1ParseException turn into a plain PbeException, so the cause is dropped.
            initWithParams(password, new PbeSaltParams(salt));
        } catch (java.io.IOException e) {
            throw new PbeException();
        } catch (Asn1ParseException ex) {
            throw new PbeException();
        }
    }

    @Override
    public void initWithSaltAndIterations(char[] password, byte[] salt, int iterations) {
        // The key is derived before salt and iterations are stored, so if derivation throws, the
        // stored values still match the previous key.
        key = deriveKeyMaterial(password, salt, iterations);
        this.salt = salt;
        this.iterations = iterations;
    }

    /**
     * Derives key material.
     *
     * @param password password
     * @param salt salt
     * @param iterations iteration count
     * @return key+IV
     */
    @Override
    protected final byte[] deriveKeyMaterial(char[] password, byte[] salt, int iterations) {
        // Each char is narrowed to its low 8 bits, so 'A' (0x41) stays 0x41 while any char above
        // 0xFF loses its high byte.
        byte[] passwordBytes = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            passwordBytes[i] = (byte) password[i];
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
            digest.update(passwordBytes);
            digest.update(salt);
            // Round one hashes the password bytes, then the salt. With iterations 3, the loop adds
            // rounds two and three, each hashing only the previous output. An iteration count of
            // 1, 0 or less leaves this single hash, and the result is always one digest long.
            byte[] ret = digest.digest();
            for (int i = 1; i < iterations; i++) {
                digest = MessageDigest.getInstance(digestAlgorithm);
                digest.update(ret);
                ret = digest.digest();
            }

            return ret;
        } catch (NoSuchAlgorithmException ex) {
            // this should never happen
            throw new ProviderException(ex.toString());
        }
    }
}
