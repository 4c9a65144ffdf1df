/*
 * Holds the signed body of a certificate: a SEQUENCE of a version INTEGER, a Certificate2 subject
 * and an RdnSet of extensions. decodeContent and encodeContent handle these in the same fixed
 * order. SignedCertificate checks its signature against this encoding, and CertificateSet reads
 * the subject through getSubjectInfo.
 */
package com.miterio.jpki.cert;

import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.x500.RdnSet;
import com.miterio.jpki.x509.Certificate2;

import java.io.IOException;

public final class TbsCertificate extends Asn1AbstractSequence {
  private Asn1Integer version;
  private Certificate2 subjectInfo;
  private RdnSet extensions;

  private TbsCertificate(int version, Certificate2 subjectInfo,
    RdnSet extensions) {
    this.version = new Asn1Integer(version);
    this.subjectInfo = subjectInfo;
    this.extensions = extensions;
  }

  private TbsCertificate(Identifier identifier, Asn1Parser parser)
    throws Asn1ParseException, IOException {
    super(identifier, parser, TAG);
  }

  public TbsCertificate(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }

  private TbsCertificate(Asn1Parser parser, Identifier identifier)
    throws Asn1ParseException, IOException {
    super(parser, identifier);
  }

  private int getVersion() {
    return this.version.getValue().intValue();
  }

  private RdnSet getExtensions() {
    return this.extensions;
  }

  @Override
  protected final void decodeContent(Asn1Parser parser)
    throws Asn1ParseException, IOException {
    // None of the three fields is optional, so input lacking any of them cannot decode, and the
    // read order must match encodeContent.
    this.version = new Asn1Integer(parser);
    this.subjectInfo = new Certificate2(parser);
    this.extensions = new RdnSet(parser);
  }

  @Override
  public final void encodeContent(ASN1OutputStream output) throws IOException {
    // The output order matches the decode order, so a parsed body re-encodes in its original
    // layout for signature checking.
    this.version.encode(output);
    this.subjectInfo.encode(output);
    this.extensions.encode(output);
  }

  public final Certificate2 getSubjectInfo() {
    return this.subjectInfo;
  }
}
