/*
 * Pairs an algorithm OID with optional parameters and encodes them as an ASN.1 sequence, type
 * first. A built identifier gets its parameters from the constructor: ASN.1 NULL when none are
 * given, an explicit object, or an octet string wrapping raw bytes. A parsed identifier reads
 * parameters only if the sequence has more content. encodeContent writes the parameters only when
 * they are non-null, so a parsed identifier without parameters re-encodes without them.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Null;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;

public final class AlgorithmIdentifier extends Asn1AbstractSequence {

  private Asn1ObjectIdentifier type;

  private Asn1Object parameters;

  private AlgorithmIdentifier(Identifier tagInfo, Asn1Parser reader) throws Asn1ParseException, IOException {
    super(tagInfo, reader, TAG);
  }

  public AlgorithmIdentifier(Asn1Parser content)
      throws Asn1ParseException, IOException {
    super(content, TAG);
  }

  private AlgorithmIdentifier(Asn1Parser parser, Identifier id)
      throws Asn1ParseException, IOException {
    super(parser, id);
  }

  public AlgorithmIdentifier(CipherInfo type) {
    super(TAG);

    this.type = Asn1ObjectIdentifier.getInstance(type);
    // The one-argument form always encodes an explicit NULL parameter, unlike a parsed identifier
    // whose parameters were absent.
    this.parameters = Asn1Null.getInstance();
  }

  public AlgorithmIdentifier(CipherInfo type,
      Asn1Object parameters) {

    super(TAG);
    this.type = Asn1ObjectIdentifier.getInstance(type);
    this.parameters = parameters;
  }

  public AlgorithmIdentifier(CipherInfo type, byte[] bb) {
    super(TAG);
    this.type = Asn1ObjectIdentifier.getInstance(type);
    this.parameters = new Asn1OctetString(bb);
  }

  @Override
  protected final void decodeContent(Asn1Parser parser)
      throws Asn1ParseException, IOException {
    this.type = new Asn1ObjectIdentifier(parser);
    // parameters are optional
    if (!this.isEndOfSequence(parser)) {
      // Parameters of any form are kept as a generic ConstructedObject.
      this.parameters = new ConstructedObject(parser);
    }
  }

  @Override
  public final void encodeContent(ASN1OutputStream writer)
      throws IOException {

    this.type.encode(writer);
    if (this.parameters != null) {
      this.parameters.encode(writer);
    }
  }

  public final CipherInfo getAlgorithm() {
    return this.type.getOid();
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj != this) {
      if (obj == null) {
        result = false;
      } else if (!(obj instanceof AlgorithmIdentifier)) {
        result = false;
      } else {
        // The types must match first; then the parameters are compared with equals, and null
        // equals only null. So an identifier parsed without parameters is not equal to one built
        // with the one-argument constructor, whose parameters are an Asn1Null object.
        AlgorithmIdentifier old = (AlgorithmIdentifier)obj;
        if (!this.type.equals(old.type)) {
          result = false;
        } else if (this.parameters == null) {
          result = old.parameters == null;
        } else {
          result = this.parameters.equals(old.parameters);
        }
      }
    }
    return result;
  }

  public final Asn1Object getParameters() {
    return this.parameters;
  }
}
