/*
 * Holds an ASN.1 sequence of an AlgorithmIdentifier followed by an octet string. It can be decoded
 * from bytes, or built from a CipherInfo or an existing identifier. decodeContent and
 * encodeContent read and write the two fields in the same fixed order, so the encoded form
 * round-trips through the parser.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;

public final class PublicKeyInfo extends Asn1AbstractSequence {
  private AlgorithmIdentifier algorithm;
  private Asn1OctetString digest;

  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    this.algorithm = new AlgorithmIdentifier(parser);
    this.digest = new Asn1OctetString(parser);
  }

  @Override
  public final void encodeContent(ASN1OutputStream out) throws IOException {
    this.algorithm.encode(out);
    this.digest.encode(out);
  }

  public final AlgorithmIdentifier getAlgorithm() {
    return this.algorithm;
  }

  @Override
  public final boolean equals(Object other) {
    boolean equal = false;
    if (other == this) {
      equal = true;
    } else if (other != null && other instanceof PublicKeyInfo) {
      PublicKeyInfo otherInfo = (PublicKeyInfo)other;
      if (this.algorithm.equals(otherInfo.algorithm)) {
        equal = this.digest.equals(otherInfo.digest);
      }
    }

    return equal;
  }

  public final byte[] getDigest() {
    return this.digest.getOctets();
  }

  private PublicKeyInfo(CipherInfo cipherInfo, byte[] digest) {
    super(TAG);
    this.algorithm = new AlgorithmIdentifier(cipherInfo);
    this.digest = new Asn1OctetString(digest);
  }

  /**
   * Parses a complete encoding by wrapping the bytes in a new Asn1Parser and expecting this
   * class's TAG.
   */
  public PublicKeyInfo(byte[] encoded) throws Asn1ParseException, IOException {
    this(new Asn1Parser(encoded));
  }

  private PublicKeyInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }

  private PublicKeyInfo(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }

  private PublicKeyInfo(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }

  private PublicKeyInfo(AlgorithmIdentifier algorithm, byte[] digest) {
    super(TAG);
    this.algorithm = algorithm;
    this.digest = new Asn1OctetString(digest);
  }
}
