/*
 * Adds a registry of concrete PBE cipher classes keyed by name, plus static helpers that encrypt
 * or decrypt a whole buffer in one call. The static block seeds a shared SecureRandom and fills
 * the registry with upper-cased names, where SHA and SHA1 aliases map to the same class.
 * getInstance looks a name up case-insensitively and builds the class reflectively. Each helper
 * then calls an init method with password and salt, gets an initialized Cipher from createCipher
 * and runs doFinal over the input. Each instance also resolves its name to an OID through
 * OidRegistry when constructed.
 */
package com.miterio.jpki.pbe;

import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.oid.CipherInfo;

public abstract class PbeCipher extends CipherBase {
  /**
   * Shared by every instance and helper; in this code it only fills random salts.
   */
  protected static Random random;
  /**
   * Raw map from upper-cased algorithm name to the Class to instantiate.
   */
  private static HashMap registry;
  private String algorithmName;
  private CipherInfo algorithmId;

  static {
    PbeCipher.random = new SecureRandom();
    PbeCipher.registry = new HashMap();
    register("PBEWithMD5AndDES", Md5DesCipher.class);
    register("PBEWithSHA1AndDES", Sha1DesCipher.class);
    register("PBEWithSHAAndDES", Sha1DesCipher.class);
    register("PBEWithMD5AndRC2-64", Md5Rc2Cipher.class);
    register("PBEWithSHA1AndRC2-64", Sha1Rc2Cipher.class);
    register("PBEWithSHAAndRC2-64", Sha1Rc2Cipher.class);
    register("PBES2", Pbes2Cipher.class);
    register("PBES2/DES", Pbes2DesCipher.class);
    register("PBEWithSHA1AndRC2-40", PbeSha1AndRc2_40.class);
    register("PBEWithSHAAndRC2-40", PbeSha1AndRc2_40.class);
    register("PBEWithSHA1AndRC2-128", PbeSha1AndRc2_128.class);
    register("PBEWithSHAAndRC2-128", PbeSha1AndRc2_128.class);
    register("PBEWithSHA1And3DES", PbeSha1And3Des.class);
    register("PBEWithSHAAnd3DES", PbeSha1And3Des.class);
    register("PBEWithSHA1And2DES", PbeSha1And2Des.class);
    register("PBEWithSHAAnd2DES", PbeSha1And2Des.class);
  }

  protected PbeCipher(String name, String transformation,
    String digestAlgorithm, String keyAlgorithm, int keyLength, int ivLength)
    throws NoSuchAlgorithmException, NoSuchPaddingException {
    super(transformation, digestAlgorithm, keyAlgorithm, keyLength, ivLength);
    this.algorithmName = name;
    this.algorithmId = OidRegistry.getAlgorithmOid(name);
    // A registered class whose name has no OID in OidRegistry cannot be constructed.
    if (this.algorithmId == null)
      throw new NoSuchAlgorithmException(name);
  }

  public static PbeCipher getInstance(String algorithm)
    throws NoSuchAlgorithmException {
    // Lookup upper-cases the name, e.g. "pbeWithSha1And3des" becomes "PBEWITHSHA1AND3DES",
    // matching the key register stored for "PBEWithSHA1And3DES".
    Class cipherClass = (Class) PbeCipher.registry.get(algorithm.toUpperCase());

    if (cipherClass == null)
      throw new NoSuchAlgorithmException(algorithm);
    try {
      // Uses the no-argument constructor; instantiation or access failures become
      // ProviderException.
      return (PbeCipher) cipherClass.newInstance();
    } catch (InstantiationException ex) {
      throw new ProviderException(ex.toString());
    } catch (IllegalAccessException ex) {
      throw new ProviderException(ex.toString());
    }
  }

  private static void register(String algorithmName, Class cipherClass) {
    PbeCipher.registry.put(algorithmName.toUpperCase(), cipherClass);
  }

  private static void setRandom(Random r) {
    // A null argument is ignored and the current generator stays in place.
    if (r != null)
      PbeCipher.random = r;
  }

  public static byte[] decrypt(CipherInfo algorithmId, byte[] inputData,
    char[] password, byte[] salt) throws PbeException,
    NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {

    // The OID is mapped back to a registered name; an unknown OID raises NoSuchAlgorithmException
    // with algorithmId.getId() as its message.
    String algorithm = OidRegistry.getAlgorithmName(algorithmId);

    if (algorithm == null)
      throw new NoSuchAlgorithmException(algorithmId.getId());

    PbeCipher pbeCipher = PbeCipher.getInstance(algorithm);
    pbeCipher.initWithSalt(password, salt);

    Cipher cipher = pbeCipher.createCipher(false);
    return cipher.doFinal(inputData);
  }

  private static byte[] encryptWithRandomSalt(String algorithm, byte[] inputData,
    char[] password) throws NoSuchAlgorithmException, BadPaddingException,
    IllegalBlockSizeException {

    // A new 8-byte salt is drawn for each call.
    byte[] salt = new byte[8];

    PbeCipher.random.nextBytes(salt);

    PbeCipher cipher = PbeCipher.getInstance(algorithm);
    // The iteration count here is fixed at 1024.
    cipher.initWithSaltAndIterations(password, salt, 1024);

    Cipher c = cipher.createCipher(true);
    return c.doFinal(inputData);
  }

  private static byte[] decryptWithSalt(String algorithm, byte[] inputData,
    char[] password, byte[] salt) throws PbeException,
    NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
    PbeCipher cipher = PbeCipher.getInstance(algorithm);
    cipher.initWithSalt(password, salt);

    Cipher c = cipher.createCipher(false);
    return c.doFinal(inputData);
  }

  private static byte[] encryptWithSalt(String algorithm, byte[] inputData,
    char[] password, byte[] salt, int iterationCount)
    throws NoSuchAlgorithmException, BadPaddingException,
    IllegalBlockSizeException {
    PbeCipher cipher = PbeCipher.getInstance(algorithm);
    cipher.initWithSaltAndIterations(password, salt, 1024);

    Cipher c = cipher.createCipher(true);
    return c.doFinal(inputData);
  }

  private String getAlgorithmName() {
    return this.algorithmName;
  }

  /**
   * Redeclared abstract so every concrete PBE subclass must implement it.
   */
  @Override
  public abstract void initWithParams(char[] password, EncodableParams params)
    throws PbeException;

  @Override
  public abstract void initWithSalt(char[] password, byte[] salt)
    throws PbeException;

  @Override
  public abstract void initWithSaltAndIterations(char[] password, byte[] salt, int iterations);

  /**
   * Returns the OID resolved in the constructor.
   */
  public final CipherInfo getAlgorithmId() {
    return this.algorithmId;
  }
}
