/*
 * Configures PbeRc2 for PBEWithSHA1AndRC2-128 with the SHA1 digest and the value 16.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PbeSha1AndRc2_128 extends PbeRc2 {
  protected PbeSha1AndRc2_128() throws NoSuchAlgorithmException,
    NoSuchPaddingException {
    super("PBEWithSHA1AndRC2-128", "SHA1", 16);
  }
}
