/*
 * Models a to-be-signed structure with these fields, in order: an optional version, an algorithm,
 * an issuer name, a start time, an optional end time, an optional RevokedCertSequence, and
 * optional extensions under an explicit [0] tag. decodeContent reads the elements in that order,
 * using peeked tags to decide which optional ones are present. encodeContent writes every non-null
 * field in the same order. The public all-fields constructor forces the version to 1 whenever
 * extensions are supplied.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.AbstractTime;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTCTime;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.name.DistinguishedName;

import java.io.IOException;
import java.util.Date;

public final class TbsCertificate2 extends Asn1AbstractSequence {
  private Asn1Integer version;
  private AlgorithmIdentifier algorithm;
  private DistinguishedName issuer;
  private AbstractTime notBefore;
  private AbstractTime notAfter;
  private RevokedCertSequence revokedCertificates;
  private Extensions extensions;
  // explicit [0] tag around the extensions
  private static final Identifier extensionsTag = new Identifier(128, true, 0);

  private AlgorithmIdentifier getAlgorithm() {
    return this.algorithm;
  }

  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    // The version is optional: it is decoded only when the next tag number matches INTEGER.
    // Otherwise version stays null and is not written back by encodeContent.
    if (parser.peekTag().getTag() == Asn1Integer.TAG.getTag()) {
      this.version = new Asn1Integer(parser);
    }

    this.algorithm = new AlgorithmIdentifier(parser);
    this.issuer = new DistinguishedName(parser);
    // The start time must be UTCTime or GeneralizedTime; any other tag aborts decoding with the
    // parser's current position.
    Identifier tag = parser.peekTag();
    if (tag.equals(UTCTime.TAG)) {
      this.notBefore = new UTCTime(parser);
    } else {
      if (!tag.equals(GeneralizedTime.TAG)) {
        throw new Asn1ParseException("Unexpected tag", parser.getPosition());
      }

      this.notBefore = new GeneralizedTime(parser);
    }

    // The end time is optional: with any other tag it is left null and the parser does not
    // advance, so getNotAfter then returns null.
    tag = parser.peekTag();
    if (tag.equals(UTCTime.TAG)) {
      this.notAfter = new UTCTime(parser);
    } else if (tag.equals(GeneralizedTime.TAG)) {
      this.notAfter = new GeneralizedTime(parser);
    }

    // Remaining elements are read only while the sequence still has content. A
    // revoked-certificates list is recognised by carrying the same TAG as this sequence, and
    // anything left after it is taken as the explicitly tagged extensions.
    if (!this.isEndOfSequence(parser)) {
      if (parser.peekTag().equals(TAG)) {
        this.revokedCertificates = new RevokedCertSequence(parser);
      }

      if (!this.isEndOfSequence(parser)) {
        this.extensions = new Extensions(extensionsTag, parser);
      }
    }

  }

  @Override
  public final void encodeContent(ASN1OutputStream out) throws IOException {
    if (this.version != null) {
      this.version.encode(out);
    }

    this.algorithm.encode(out);
    this.issuer.encode(out);
    this.notBefore.encode(out);
    if (this.notAfter != null) {
      this.notAfter.encode(out);
    }

    if (this.revokedCertificates != null) {
      this.revokedCertificates.encode(out);
    }

    if (this.extensions != null) {
      this.extensions.encodeExplicit(out, extensionsTag);
    }

  }

  public final DistinguishedName getIssuer() {
    return this.issuer;
  }

  public final Date getNotBefore() {
    return this.notBefore.getDate();
  }

  public final Date getNotAfter() {
    return this.notAfter == null ? null : this.notAfter.getDate();
  }

  public final RevokedCertSequence getRevokedCertificates() {
    return this.revokedCertificates;
  }

  public final Extensions getExtensions() {
    return this.extensions;
  }

  public TbsCertificate2(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }

  private TbsCertificate2(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }

  private TbsCertificate2(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }

  /**
   * Builds both times as GeneralizedTime and leaves version null, which the main constructor turns
   * into 1 when extensions are given.
   */
  private TbsCertificate2(CipherInfo cipherInfo, DistinguishedName issuer, Date notBefore, Date notAfter, RevokedCertSequence revokedCertificates, Extensions extensions) {
    this((Asn1Integer)null, new AlgorithmIdentifier(cipherInfo), issuer, new GeneralizedTime(notBefore), notAfter == null ? null : new GeneralizedTime(notAfter), revokedCertificates, extensions);
  }

  public TbsCertificate2(Asn1Integer version, AlgorithmIdentifier algorithm, DistinguishedName issuer, AbstractTime notBefore, AbstractTime notAfter, RevokedCertSequence revokedCertificates, Extensions extensions) {
    // Extensions require a later version, so a null or non-positive version is replaced by INTEGER
    // 1. With extensions present, a null version becomes 1 and a version of 0 becomes 1, while a
    // version of 2 is kept.
    if (extensions != null && (version == null || version.getValue().intValue() <= 0)) {
      version = new Asn1Integer(1);
    }

    this.version = version;
    this.algorithm = algorithm;
    this.issuer = issuer;
    this.notBefore = notBefore;
    this.notAfter = notAfter;
    this.revokedCertificates = revokedCertificates;
    this.extensions = extensions;
  }
}
