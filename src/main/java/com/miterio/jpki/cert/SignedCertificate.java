/*
 * Holds a signed certificate as a SEQUENCE of the TBS body, the signature algorithm and the
 * signature bits. decodeContent reads these three in that order and encodeContent writes them in
 * the same order. Verification runs the signature over the re-encoding of the TBS body and caches
 * the outcome in signatureValid. Once a result is cached, later verification calls return it
 * whatever key or algorithm they are given.
 */
package com.miterio.jpki.cert;

import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public final class SignedCertificate extends Asn1AbstractSequence {
  private TbsCertificate tbsCertificate;
  private AlgorithmIdentifier signatureAlgorithm;
  private BitString signatureValue;
  /**
   * Null means not yet verified. Both verify methods set it, and nothing shown clears it, so the
   * first outcome answers every later call.
   */
  private Boolean signatureValid = null;

  private SignedCertificate(Identifier identifier, Asn1Parser parser)
    throws Asn1ParseException, IOException {
    super(identifier, parser, TAG);
  }

  private SignedCertificate(Asn1Parser parser) throws Asn1ParseException,
    IOException {
    super(parser, TAG);
  }

  public SignedCertificate(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException {
    super(parser, identifier);
  }

  private SignedCertificate(TbsCertificate tbsCertificate,
    AlgorithmIdentifier signatureAlgorithm, byte[] signatureValue) {

    this.tbsCertificate = tbsCertificate;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signatureValue = new BitString(signatureValue, 0);
  }

  private SignedCertificate(byte[] encoded) throws Asn1ParseException, IOException {
    super(new Asn1Parser(encoded), TAG);
  }

  private boolean verifySignature(PublicKey publicKey)
    throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {

    if (this.signatureValid != null) {
      return this.signatureValid.booleanValue();
    } else {
      // Maps the algorithm OID to a name for Signature.getInstance. An unmapped OID yields null,
      // which is reported as NoSuchAlgorithmException carrying the OID's id.
      String algorithm = OidRegistry.getAlgorithmName(this.signatureAlgorithm.getAlgorithm());
      if (algorithm == null)
        throw new NoSuchAlgorithmException(this.signatureAlgorithm.getAlgorithm().getId());

      if (this.signatureValid != null) {
        return this.signatureValid.booleanValue();
      } else {
        Signature signature = Signature.getInstance(algorithm);

        signature.initVerify(publicKey);
        // The bytes checked are the TBS body as re-encoded, so that encoding must match the signed
        // bytes exactly for a valid signature to pass.
        signature.update(this.tbsCertificate.getEncoded());

        boolean result = signature.verify(this.signatureValue.getBytes());

        // A false outcome is cached too, so a check with the wrong key makes later calls return
        // false even with the right key.
        this.signatureValid = new Boolean(result);

        return this.signatureValid.booleanValue();
      }
    }
  }

  /**
   * Works like verifySignature, but uses the caller's algorithm name instead of looking up
   * signatureAlgorithm, and shares the same cache.
   */
  private boolean verifySignatureWithAlgorithm(PublicKey publicKey, String algorithm)
    throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {

    if (this.signatureValid != null) {
      return this.signatureValid.booleanValue();
    } else {
      Signature signature = Signature.getInstance(algorithm);

      signature.initVerify(publicKey);
      signature.update(this.tbsCertificate.getEncoded());

      boolean result = signature.verify(this.signatureValue.getBytes());

      this.signatureValid = new Boolean(result);

      return this.signatureValid.booleanValue();
    }
  }

  private AlgorithmIdentifier getSignatureAlgorithm() {
    return this.signatureAlgorithm;
  }

  @Override
  protected final void decodeContent(Asn1Parser parser)
    throws Asn1ParseException, IOException {
    // Each part reads from the parser in turn, so the order must match the encoded SEQUENCE and
    // each part must be present.
    this.tbsCertificate = new TbsCertificate(parser);
    this.signatureAlgorithm = new AlgorithmIdentifier(parser);
    this.signatureValue = new BitString(parser);
  }

  @Override
  public final void encodeContent(ASN1OutputStream output) throws IOException {
    this.tbsCertificate.encode(output);
    this.signatureAlgorithm.encode(output);
    this.signatureValue.encode(output);
  }

  public final TbsCertificate getTbsCertificate() {
    return this.tbsCertificate;
  }
}
