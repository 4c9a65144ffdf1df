/*
 * Configures DesEdeCipher for PBEWithSHA1And2DES with SHA1 and the value 16, building its key from
 * only the first keyLength bytes of the derived key array.
 */
package com.miterio.jpki.pbe;

import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class PbeSha1And2Des extends DesEdeCipher {
  protected PbeSha1And2Des() throws NoSuchAlgorithmException,
    NoSuchPaddingException {
    super("PBEWithSHA1And2DES", "SHA1", 16);
  }

  @Override
  protected final Key createKey() {
    return new SecretKeySpec(key, 0, keyLength, keyAlgorithm);
  }
}
