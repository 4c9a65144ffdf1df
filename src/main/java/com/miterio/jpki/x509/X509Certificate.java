/*
 * Represents a signed certificate as a sequence of a to-be-signed part, a signature algorithm and
 * a signature bit string, decoded and encoded in that order. Verification looks up the JCA
 * algorithm name for the signature OID, checks the encoded tbs part against the signature bits,
 * and caches the outcome for the key used. Revocation lookups search the tbs part's revoked
 * entries, either linearly or, after buildSerialIndex, through a hash map keyed by serial number.
 * Validity checks compare a date with the tbs part's notBefore and its optional notAfter.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.extension.AuthorityKeyIdentifier;
import com.miterio.jpki.name.DistinguishedName;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Date;
import java.util.HashMap;

public final class X509Certificate extends Asn1AbstractSequence {
  /**
   * The cached verification outcome is null until a verification runs, and it applies only while
   * the key passed in equals signatureKey.
   */
  private Boolean signatureValid;

  private PublicKey signatureKey;

  private TbsCertificate2 tbsCertificate;

  private AlgorithmIdentifier signatureAlgorithm;

  private BitString signatureValue;

  /**
   * Maps serial numbers to entries and is built by buildSerialIndex; while it is null, findRevoked
   * falls back to a linear scan.
   */
  private HashMap serialIndex;

  private X509Certificate(Identifier id, Asn1Parser content)
	      throws Asn1ParseException, IOException {
  	super(id, content, TAG);
  }

  public X509Certificate(Asn1Parser parser) throws Asn1ParseException,
	      IOException {
	  super(parser, TAG);
  }

  private X509Certificate(Asn1Parser content,
									Identifier id)
		throws Asn1ParseException, IOException {
		super(content, id);
  }
    
  protected X509Certificate(
      TbsCertificate2 tbsCertificate,
      AlgorithmIdentifier signatureAlgorithm,
      byte[] signatureValue) {

    this.signatureValid = null;
    this.serialIndex = null;

    this.tbsCertificate = tbsCertificate;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signatureValue = new BitString(signatureValue, 0);
  }

  public X509Certificate(byte[] encoded) throws Asn1ParseException, IOException {
	  super(new Asn1Parser(encoded), TAG);
	  
	  this.signatureValid = null;
	  this.serialIndex = null;
  }

  private boolean verifyWithAlgorithm(PublicKey key, String alg)
      throws InvalidKeyException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      SignatureException {

    // The verification result is cached and returned for later calls with the same key.
    if (this.signatureValid != null && key.equals(this.signatureKey)) {
      return this.signatureValid.booleanValue();
    }

    // The first attempt uses the default providers. Only an InvalidKeyException triggers the retry
    // below with the provider named "BC"; any other failure propagates.
    try {
      Signature sig = Signature.getInstance(alg);
      sig.initVerify(key);
      sig.update(this.tbsCertificate.getEncoded());
      this.signatureValid = new Boolean(
          sig.verify(this.signatureValue.getBytes()));
    }
    catch (java.security.InvalidKeyException ex) {
      // Try BC
      Signature sig = Signature.getInstance(alg, "BC");
      sig.initVerify(key);
      sig.update(this.tbsCertificate.getEncoded());
      this.signatureValid = new Boolean(
          sig.verify(this.signatureValue.getBytes()));
    }
    // The key is recorded with the result, so a later call with an equal key returns the cached
    // value without verifying again. A call with a different key overwrites both.
    this.signatureKey = key;
    return this.signatureValid.booleanValue();
  }

  private TbsCertificate2 getTbsCertificate() {
    return this.tbsCertificate;
  }

  private AlgorithmIdentifier getSignatureAlgorithm() {
    return this.signatureAlgorithm;
  }

  private RevokedCertSequence getRevokedCertificates() {
    return this.tbsCertificate.getRevokedCertificates();
  }

  private byte[] getSignatureBytes() {
    return this.signatureValue.getBytes();
  }

  private byte[] getEncodedExtension() throws PemFormatException {
	byte[] skexe = null;
	// Looks up the AuthorityKeyIdentifier extension by its OID and returns its key identifier, or
	// null when the extension is absent. Any failure while decoding it is rethrown as
	// PemFormatException.
	Extension ext = this.tbsCertificate.getExtensions().getExtension(
        AuthorityKeyIdentifier.getOidStatic());
	if (ext != null) {
       try {
         skexe = new AuthorityKeyIdentifier(ext).getKeyIdentifier();
       
       } catch (Exception e) {
   				throw new PemFormatException(e);
   		 } 
     }
	return skexe;
  }

  public final CertificateInfo2 findRevoked(BigInteger serial) {

    CertificateInfo2 entry;
    // Without an index, the revoked list is scanned in order and the first entry with an equal
    // serial wins. A missing list counts as empty and yields null.
    if (this.serialIndex == null) {
      RevokedCertSequence revokedList = this.tbsCertificate.getRevokedCertificates();
      int length = revokedList == null ? 0 : revokedList.size();
      for (int i = 0; i < length; ++i) {
        entry = revokedList.getRevokedCert(i);
        if (serial.equals(entry.getSerialNumber())) {
          return entry;
        }
      }
      return null;
    }
    // With an index, duplicate serials resolve to the last entry put into the map, because later
    // puts replace earlier ones.
    entry = (CertificateInfo2)this.serialIndex.get(serial);
    return entry;
  }

  @Override
  protected final void decodeContent(
	      Asn1Parser parser)
	      throws Asn1ParseException, IOException {

    // The read order must match the encoded order of the three fields, and encodeContent writes
    // them back in the same order.
    this.tbsCertificate = new TbsCertificate2(parser);
    this.signatureAlgorithm = new AlgorithmIdentifier(parser);
    this.signatureValue = new BitString(parser);
  }

  public final boolean verify(PublicKey key)
      throws InvalidKeyException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      SignatureException {

    // Checking the cache before the OID lookup lets a repeat call with the same key return without
    // consulting OidRegistry.
    if (this.signatureValid != null && key.equals(this.signatureKey)) {
      return this.signatureValid.booleanValue();
    }
    String alg =
        OidRegistry.getAlgorithmName(
        this.signatureAlgorithm.getAlgorithm());
    // A signature OID with no mapping is reported with its OID string as the exception message.
    if (alg == null) {
      throw new NoSuchAlgorithmException(
          this.signatureAlgorithm.getAlgorithm().getOidString());
    }

    return this.verifyWithAlgorithm(key, alg);
  }

  public final boolean isValidAt(Date time) {
    // Both bounds are inclusive: a time equal to notBefore or notAfter counts as valid. Without
    // notAfter, which is optional, there is no upper bound.
    return this.tbsCertificate.getNotBefore().compareTo(time) <= 0 &&
        (this.tbsCertificate.getNotAfter() == null || this.tbsCertificate.getNotAfter().compareTo(time) >= 0);
  }

  @Override
  public final void encodeContent(
      ASN1OutputStream writer)
      throws IOException {

    this.tbsCertificate.encode(writer);
    this.signatureAlgorithm.encode(writer);
    this.signatureValue.encode(writer);
  }

  public final DistinguishedName getIssuer() {
    return this.tbsCertificate.getIssuer();
  }

  public final Date getNotBefore() {
    return this.tbsCertificate.getNotBefore();
  }

  public final Date getNotAfter() {
    return this.tbsCertificate.getNotAfter();
  }

  public final Extensions getExtensions() {
    return this.tbsCertificate.getExtensions();
  }

  public final void buildSerialIndex() {

    // Calling again after the index exists does nothing.
    if (this.serialIndex != null) {
      return;
    }

    HashMap index = new HashMap();
    RevokedCertSequence revokedList = this.tbsCertificate.getRevokedCertificates();
    int length = revokedList == null ? 0 : revokedList.size();
    for (int i = 0; i < length; ++i) {
      CertificateInfo2 entry = revokedList.getRevokedCert(i);
      index.put(entry.getSerialNumber(), entry);
    }

    // The field is assigned only after the loop completes, so a failure during the loop leaves
    // serialIndex null and findRevoked stays on the linear path.
    this.serialIndex = index;
  }

  public final boolean isValid() {
    // Uses the current system time, so the answer can change between calls.
    return this.isValidAt(new Date());
  }
}
