/*
 * Holds one ASN.1 certificate choice: either a plain Certificate2 under the universal SEQUENCE
 * tag, or a SignedCertificate under the context-specific constructed tag [0]. When parsing,
 * parseInner picks the inner type from the identifier's tag octet. When building, the constructor
 * used sets both the tag and the inner value. The accessors check the inner value's runtime type
 * and return null for the alternative that is not held.
 */
package com.miterio.jpki.cert;

import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.TaggedObject;
import com.miterio.jpki.x509.Certificate2;

import java.io.IOException;

public final class CertificateChoice extends TaggedObject {
  /**
   * Used both to tag a wrapped SignedCertificate and to parse one, so encoding and decoding agree
   * on the same [0] tag.
   */
  private static final Identifier CONTEXT_SPECIFIC_0;

  static {
    // context-specific, constructed, tag number 0
    CONTEXT_SPECIFIC_0 = new Identifier(128, true, 0);
  }

  private CertificateChoice(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(identifier, parser);
  }

  public CertificateChoice(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser);
  }

  public CertificateChoice(SignedCertificate cert) {
    super(CertificateChoice.CONTEXT_SPECIFIC_0);
    this.inner = cert;
  }

  public CertificateChoice(Certificate2 cert) {
    super(Certificate2.TAG);
    this.inner = cert;
  }

  @Override
  protected final Asn1Object parseInner(Asn1Parser parser, Identifier identifier)
    throws Asn1ParseException, IOException {

    Asn1Object r;

    // The tag value is the whole identifier octet: for [0], the context class 128 plus the
    // constructed bit 32 plus tag number 0 gives 160.
    switch (identifier.getTag()) {
    case 48: // SEQUENCE
      r = new Certificate2(parser);
      break;
    case 160: // [0] constructed
      r = new SignedCertificate(parser, CertificateChoice.CONTEXT_SPECIFIC_0);
      break;
    default:
      // An unrecognised tag gives null rather than an exception, so both getters then return null
      // and isSignedCertificate returns false.
      r = null;
    }

    return r;
  }

  public final Certificate2 getCertificate() {
    return this.inner instanceof Certificate2 ? (Certificate2) this.inner : null;
  }

  public final SignedCertificate getSignedCertificate() {
    return this.inner instanceof SignedCertificate ? (SignedCertificate) this
        .inner : null;
  }

  public final boolean isSignedCertificate() {
    return this.inner instanceof SignedCertificate;
  }
}
