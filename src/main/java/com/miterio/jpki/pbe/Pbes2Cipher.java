/*
 * Encrypts with a CipherSpec chosen by its scheme OID, keyed from the password by HMAC rounds that
 * follow the PBKDF2 block structure. A static registry maps OIDs to CipherSpec classes;
 * selectScheme instantiates one and copies its cipher name, key algorithm, key size and IV size
 * into the inherited fields that key derivation and cipher setup read. Every init path must select
 * a scheme before keys are derived: initWithParams takes it from parsed Pbes2Params, while
 * initWithSaltAndIterations keeps or defaults it and draws a random IV. getAlgorithmIdentifier,
 * createKey and createParameterSpec rely on the scheme and IV from a completed init.
 */
package com.miterio.jpki.pbe;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.crypto.HmacCalculator;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.AlgorithmIdentifier;

/**
 * PBES2.
 */
class Pbes2Cipher extends PbeCipher {
    private static CipherInfo schemeOid;
    /**
     * Maps CipherInfo keys to CipherSpec classes. The static block adds only one entry, so
     * selectScheme refuses every other scheme OID.
     */
    private static HashMap schemeRegistry = new HashMap();

    protected CipherSpec scheme;
    private byte[] iv;
    private CipherInfo pbes2Oid;

    // Registers the supported encryption schemes.
    static {
        CipherInfoLookup.lookup("1.2.840.113549.1.5.13");
        schemeRegistry.put(CipherInfoLookup.lookup("1.3.14.3.2.7"), DesCipherSpec.class);
    }

    /**
     * Constructs cipher.
     */
    public Pbes2Cipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // These values hold only until selectScheme replaces transformation, keyAlgorithm,
        // keyLength and ivLength with the chosen scheme's values.
        super("PBES2", "DES/CBC/PKCS5Padding", "SHA1", "DES", 8, 8);
    }

    protected Pbes2Cipher(String transform, String keyAlgorithm, int keyLength, int ivLength) throws NoSuchAlgorithmException, NoSuchPaddingException {
        super("PBES2", transform, "SHA1", keyAlgorithm, 8, 8);
    }

    private void selectScheme(CipherInfo oid) throws NoSuchAlgorithmException {
        Class clazz = (Class) schemeRegistry.get(oid);

        if (clazz == null) {
            throw new NoSuchAlgorithmException(oid.getName());
        }

        try {
            scheme = (CipherSpec) clazz.newInstance();
        } catch (InstantiationException ex) {
            // this should never happen
            throw new ProviderException(ex.toString());
        } catch (IllegalAccessException e) {
            // this should never happen
            throw new ProviderException(e.toString());
        }

        // Overwriting the inherited fields makes later steps use the scheme's sizes; for example,
        // keyLength fixes how many bytes deriveKeyMaterial produces and ivLength sizes the random
        // IV.
        transformation = scheme.getCipherName();
        keyAlgorithm = scheme.getKeyAlgorithm();
        keyLength = scheme.getKeySize();
        ivLength = scheme.getIvSize();
    }

    private static void deriveBytes(char[] password, byte[] salt, int count, byte[] key) {
        byte[] passwordBytes = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            passwordBytes[i] = (byte) password[i];
        }

        byte[] ret = key;
        byte[] iterationCount = new byte[4];

        int off = 0;
        int remain = ret.length;
        for (int i = 1; remain > 0; i++) {
            try {
                iterationCount[0] = (byte) (i >>> 24);
                iterationCount[1] = (byte) (i >> 16);
                iterationCount[2] = (byte) (i >> 8);
                iterationCount[3] = (byte) i;

                HmacCalculator mac = new HmacCalculator("SHA1", passwordBytes);
                if (salt != null) {
                    mac.update(salt);
                }
                mac.update(iterationCount);

                byte[] digestBytes = mac.digest();
                int size = (digestBytes.length <= remain) ? digestBytes.length : remain;
                System.arraycopy(digestBytes, 0, ret, off, size);
                for (int j = 1; j < count; j++) {
                    mac = new HmacCalculator("SHA1", passwordBytes);
                    mac.update(digestBytes);
                    digestBytes = mac.digest();
                    for (int k = 0; k < size; k++) {
                        ret[off + k] ^= digestBytes[k];
                    }
                }

                off += size;
                remain -= size;
            } catch (NoSuchAlgorithmException ex) {
                // this should never happen
                throw new ProviderException(ex.toString());
            }
        }
    }

    @Override
    public EncodableParams getAlgorithmIdentifier() {
        CipherInfo pbkdf2Oid = CipherInfoLookup.lookup("1.2.840.113549.1.5.12");
        CipherInfo prfOid = CipherInfoLookup.lookup("1.2.840.113549.2.7");

        Pbkdf2Params pbkdf2 = new Pbkdf2Params(salt, iterations, keyLength, prfOid);

        // Needs the scheme and IV from a completed init. The KDF identifier carries salt,
        // iterations and keyLength, and the scheme identifier carries the IV as an octet string,
        // the layout Pbes2Params.decodeContent reads back.
        return new Pbes2Params(new AlgorithmIdentifier(pbkdf2Oid, pbkdf2),
            new AlgorithmIdentifier(scheme.getOid(), new Asn1OctetString(iv)));
    }

    @Override
    public void initWithParams(char[] password, EncodableParams params) throws PbeException {
        if (!(params instanceof Pbes2Params)) {
            throw new PbeException();
        }

        Pbes2Params pbes2Params = (Pbes2Params) params;
        try {
            // The scheme must be chosen first, because selectScheme sets the keyLength that
            // deriveKeyMaterial uses and the scheme object that receives the key. An unknown OID
            // becomes a PbeException carrying the exception text.
            selectScheme(pbes2Params.getEncryptionScheme().getAlgorithm());
        } catch (NoSuchAlgorithmException ex) {
            throw new PbeException(ex.toString());
        }
        // Salt and count come from the parsed PBKDF2 parameters and the IV from the scheme
        // parameters, so both must have been present in the encoding.
        initWithSaltIterationsAndIv(password, pbes2Params.getKdfParams().getSalt(), pbes2Params.getKdfParams().getIterationCount(), pbes2Params.getIv());
    }

    @Override
    public void initWithSalt(char[] password, byte[] salt) throws PbeException {
        try {
            initWithParams(password, new Pbes2Params(salt));
        } catch (java.io.IOException e) {
            throw new PbeException();
        } catch (Asn1ParseException ex) {
            throw new PbeException();
        }
    }

    @Override
    public void initWithSaltAndIterations(char[] password, byte[] salt, int iterations) {
        // A scheme chosen earlier is kept; otherwise the one registered OID is selected, so the
        // ProviderException branch is not reached.
        if (scheme == null) {
            try {
                selectScheme(CipherInfoLookup.lookup("1.3.14.3.2.7"));
            } catch (NoSuchAlgorithmException ex) {
                // this should never happen
                throw new ProviderException(ex.toString());
            }
        }
        byte[] iv = new byte[ivLength];
        random.nextBytes(iv);

        initWithSaltIterationsAndIv(password, salt, iterations, iv);
    }

    /**
     * Precondition: scheme must already be set, since the derived key goes straight into it and
     * keyLength from selectScheme decides its size.
     */
    public void initWithSaltIterationsAndIv(char[] password, byte[] salt, int iterations, byte[] iv) {
        scheme.setKeyBytes(deriveKeyMaterial(password, salt, iterations));
        this.salt = salt;
        this.iterations = iterations;
        this.iv = iv;
    }

    @Override
    protected final Key createKey() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        return scheme.createKey();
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
        // The output is keyLength bytes. A keyLength of 0 returns an empty array without computing
        // any HMAC.
        byte[] uk = new byte[keyLength];
        byte[] passwordBytes = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            passwordBytes[i] = (byte) password[i];
        }

        byte[] ret = uk;
        byte[] iterationCount = new byte[4];

        int off = 0;
        int remain = ret.length;
        // Block index i starts at 1 and is written big-endian into four bytes. For example,
        // keyLength 24 with a 20-byte HMAC output takes 20 bytes from block 1 and the last 4 from
        // block 2, trimmed by size.
        for (int i = 1; remain > 0; i++) {
            try {
                iterationCount[0] = (byte) (i >>> 24);
                iterationCount[1] = (byte) (i >> 16);
                iterationCount[2] = (byte) (i >> 8);
                iterationCount[3] = (byte) i;

                // Each round uses a new calculator built from "SHA1" and the password bytes; a
                // null salt is skipped rather than fed in.
                HmacCalculator mac = new HmacCalculator("SHA1", passwordBytes);
                if (salt != null) {
                    mac.update(salt);
                }
                mac.update(iterationCount);

                byte[] digestBytes = mac.digest();
                int size = (digestBytes.length <= remain) ? digestBytes.length : remain;
                System.arraycopy(digestBytes, 0, ret, off, size);
                // Each further round feeds only the previous round's output and XORs its first
                // size bytes into the block. An iteration count of 1 or less therefore keeps only
                // the first round.
                for (int j = 1; j < iterations; j++) {
                    mac = new HmacCalculator("SHA1", passwordBytes);
                    mac.update(digestBytes);
                    digestBytes = mac.digest();
                    for (int k = 0; k < size; k++) {
                        ret[off + k] ^= digestBytes[k];
                    }
                }

                off += size;
                remain -= size;
            } catch (NoSuchAlgorithmException ex) {
                // this should never happen
                throw new ProviderException(ex.toString());
            }
        }

        return ret;
    }

    @Override
    protected final AlgorithmParameterSpec createParameterSpec() {
        return new IvParameterSpec(iv);
    }

}
