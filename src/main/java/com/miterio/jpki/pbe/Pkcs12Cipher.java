/*
 * Password-based cipher whose key and IV are both drawn from the PKCS#12 key derivation in Pfx,
 * with the salt and iteration count carried as PbeSaltParams. DER bytes or parameter objects are
 * unpacked step by step down to initWithSaltAndIterations. That method stores the combined key and
 * IV bytes in the inherited key field and keeps salt and iterations for getAlgorithmIdentifier.
 * deriveKeyMaterial is not final here, so subclasses may replace how the key and IV bytes are
 * produced.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;

import javax.crypto.NoSuchPaddingException;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.pkcs12.Pfx;

/**
 * Abstract class for ciphers using PKCS#12 key derivation function.
 */
abstract class Pkcs12Cipher extends PbeCipher {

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
    protected Pkcs12Cipher(
        String cipherName, 
        String transform, 
        String digest, 
        String keyAlgorithm, 
        int keyLength, 
        int ivLength)
        throws NoSuchAlgorithmException, NoSuchPaddingException {
        super(cipherName, transform, digest, keyAlgorithm, keyLength, 8);
    }

    /**
     * Gets algorithm identifier.
     *
     * @return algorithm identifier
     */
    @Override
    public EncodableParams getAlgorithmIdentifier() {
        return new PbeSaltParams(salt, iterations);
    }

    /**
     * Initializes cipher using algorithm identifier.
     *
     * @param password password
     * @param params algorithm identifier
     * @throws PbeException if params are not PBE salt parameters
     */
    @Override
    public void initWithParams(char[] password, EncodableParams params) throws PbeException {
        // Null or any other parameter type is refused, since only PbeSaltParams provide the salt
        // and count this derivation needs.
        if (!(params instanceof PbeSaltParams)) {
            throw new PbeException();
        }
        PbeSaltParams pbeSaltParams = (PbeSaltParams) params;
        initWithSaltAndIterations(password, pbeSaltParams.getSalt(), pbeSaltParams.getIterationCount());
    }

    /**
     * Initializes cipher using DER-encoded PBE parameters.
     *
     * @param password password
     * @param salt DER-encoded parameters
     */
    @Override
    public void initWithSalt(char[] password, byte[] salt) throws PbeException {
        try {
            // Parse errors of either kind collapse into a message-less PbeException.
            initWithParams(password, new PbeSaltParams(salt));
        } catch (java.io.IOException e) {
            throw new PbeException();
        } catch (Asn1ParseException ex) {
            throw new PbeException();
        }
    }

    /**
     * Initializes cipher using salt and iteration count.
     *
     * @param password password
     * @param salt salt
     * @param iterations iteration count
     */
    @Override
    public void initWithSaltAndIterations(char[] password, byte[] salt, int iterations) {
        // Salt is maintained only for further getAlgorithmIdentifier() call.

        key = deriveKeyMaterial(password, salt, iterations);
        // These are stored only after derivation returns, so a ProviderException leaves the
        // previous key, salt and iterations in place.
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
    protected byte[] deriveKeyMaterial(char[] password, byte[] salt, int iterations) {
        try {
            // Two separate derivations run on the same password, salt and count. The final
            // argument separates the key request (1) from the IV request (2), and each request
            // asks for its own length.
            byte[] out = Pfx.deriveKey(digestAlgorithm, password, salt, iterations, keyLength, 1);
            byte[] iv = Pfx.deriveKey(digestAlgorithm, password, salt, iterations, ivLength, 2);

            // Key bytes come first and IV bytes follow. For example, keyLength 24 and ivLength 8
            // give a 32-byte array with the IV at offsets 24 to 31.
            byte[] ret = new byte[out.length + iv.length];
            System.arraycopy(out, 0, ret, 0, out.length);
            System.arraycopy(iv, 0, ret, out.length, iv.length);

            return ret;
        } catch (NoSuchAlgorithmException ex) {
            // this should never happen
            throw new ProviderException(ex.toString());
        }
    }
}
