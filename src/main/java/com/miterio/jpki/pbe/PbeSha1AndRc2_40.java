/*
 * Configures PbeRc2 for PBEWithSHA1AndRC2-40 with the SHA1 digest and the value 5.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PbeSha1AndRc2_40 extends PbeRc2 {
  protected PbeSha1AndRc2_40() throws NoSuchAlgorithmException,
    NoSuchPaddingException {
    super("PBEWithSHA1AndRC2-40", "SHA1", 5);
  }
}
