/*
 * Abstract base for password-based ciphers: it keeps the JCE transformation, digest and key
 * algorithm names with key and IV lengths, and turns a subclass-built key and parameter spec into
 * an initialized javax.crypto.Cipher. Subclasses supply the init methods that take a password with
 * salt, iterations or encoded params, plus key derivation, key creation and spec creation.
 * createCipher calls createKey and createParameterSpec, so in the flows shown an init method runs
 * before it. Checked JCE failures in createCipher surface as an unchecked ProviderException.
 */
package com.miterio.jpki.pbe;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class CipherBase {
  protected String transformation;
  protected String digestAlgorithm;
  protected String keyAlgorithm;
  protected int keyLength;
  protected int ivLength;
  /**
   * The constructor leaves salt, iterations and key unset; key holds the derived bytes that
   * createKey reads, as PbeSha1And2Des does.
   */
  protected byte[] salt;
  protected int iterations;
  protected byte[] key;

  protected CipherBase(String transformation, String digest, String keyAlg,
    int keyLength, int ivLength) throws NoSuchAlgorithmException,
    NoSuchPaddingException {
    // fail early if the transformation or digest is unavailable
    Cipher.getInstance(transformation);
    MessageDigest.getInstance(digest);

    this.transformation = transformation;
    this.digestAlgorithm = digest;
    this.keyAlgorithm = keyAlg;
    this.keyLength = keyLength;
    this.ivLength = ivLength;
  }

  public abstract EncodableParams getAlgorithmIdentifier();

  public final Cipher createCipher(boolean forEncryption) {
    try {
      Key key = createKey();
      AlgorithmParameterSpec spec = createParameterSpec();
      int mode = forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
      // A fresh Cipher is obtained on every call, so ciphers created from the same object share no
      // state.
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(mode, key, spec);
      return cipher;
    } catch (NoSuchAlgorithmException ex) {
      // Each checked exception is rethrown as ProviderException carrying only its toString text,
      // so callers need not declare them.
      throw new ProviderException(ex.toString());
    } catch (InvalidKeySpecException ex) {
      throw new ProviderException(ex.toString());
    } catch (NoSuchPaddingException ex) {
      throw new ProviderException(ex.toString());
    } catch (InvalidKeyException ex) {
      throw new ProviderException(ex.toString());
    } catch (InvalidAlgorithmParameterException ex) {
      throw new ProviderException(ex.toString());
    }
  }

  public abstract void initWithParams(char[] password, EncodableParams params)
    throws PbeException;

  public abstract void initWithSalt(char[] password, byte[] salt)
    throws PbeException;

  public abstract void initWithSaltAndIterations(char[] password, byte[] salt, int iterations);

  protected abstract Key createKey() throws InvalidKeyException,
    NoSuchAlgorithmException, InvalidKeySpecException;

  /**
   * Produces raw bytes from password, salt and iteration count.
   */
  protected abstract byte[] deriveKeyMaterial(char[] password, byte[] salt,
    int iterations);

  protected abstract AlgorithmParameterSpec createParameterSpec();
}
