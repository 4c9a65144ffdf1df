/*
 * Configures DesEdeCipher for PBEWithSHA1And3DES with the SHA1 digest and the value 24.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PbeSha1And3Des extends DesEdeCipher {

  protected PbeSha1And3Des() throws NoSuchAlgorithmException,
    NoSuchPaddingException {
    super("PBEWithSHA1And3DES", "SHA1", 24);
  }
}
