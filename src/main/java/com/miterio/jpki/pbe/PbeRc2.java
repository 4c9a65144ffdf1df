/*
 * Sets up RC2 in CBC mode with PKCS#5 padding for PKCS#12 password-based encryption.
 * deriveKeyMaterial runs Pfx.deriveKey twice, once for the key and once for the IV, and joins the
 * two results. createKey and createParameterSpec then read from the inherited key buffer, which
 * they expect to hold the key bytes followed by the IV.
 */
package com.miterio.jpki.pbe;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.miterio.jpki.pkcs12.Pfx;

public class PbeRc2 extends Pkcs12Cipher {
  protected PbeRc2(String name, String hashAlg, int keyLength)
    throws NoSuchAlgorithmException, NoSuchPaddingException {

    super(name, "RC2/CBC/PKCS5Padding", hashAlg, "RC2", keyLength, 8);
  }

  @Override
  protected final Key createKey() {
    // Only the first keyLength bytes are used, so the trailing IV bytes stay out of the secret
    // key.
    return new SecretKeySpec(key, 0, keyLength, keyAlgorithm);
  }

  @Override
  protected final byte[] deriveKeyMaterial(char[] password, byte[] salt,
    int iterations) {
    try {
      // derivation id 1 yields the key bytes, id 2 the IV
      byte[] key = Pfx.deriveKey(digestAlgorithm, password, salt, iterations,
          keyLength, 1);

      byte[] iv = Pfx.deriveKey(digestAlgorithm, password, salt, iterations,
          ivLength, 2);

      // key bytes followed by the IV
      byte[] keyAndIv = new byte[key.length + iv.length];
      System.arraycopy(key, 0, keyAndIv, 0, key.length);
      System.arraycopy(iv, 0, keyAndIv, key.length, iv.length);

      return keyAndIv;
    } catch (NoSuchAlgorithmException ex) {
      // Rethrows as an unchecked exception so that the overridden signature needs no checked
      // exception.
      throw new ProviderException(ex.toString());
    }
  }

  @Override
  protected final AlgorithmParameterSpec createParameterSpec() {
    // effective key bits; the IV starts right after the key bytes
    return new RC2ParameterSpec(keyLength << 3, key, keyLength);
  }
}
