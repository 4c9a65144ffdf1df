/*
 * Represents a two-element sequence of start and end times, decoded from a parser or built from
 * time objects or Dates. Each decoded time keeps the encoding it was read in, and encodeContent
 * writes both back in the same order.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.AbstractTime;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTCTime;

import java.io.IOException;
import java.util.Date;

public final class Validity extends Asn1AbstractSequence {
  private AbstractTime notBefore;
  private AbstractTime notAfter;

  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    // Only UTCTime is tested for; any other tag is decoded as GeneralizedTime rather than rejected
    // here.
    if (parser.peekTag().equals(UTCTime.TAG)) {
      this.notBefore = new UTCTime(parser);
    } else {
      this.notBefore = new GeneralizedTime(parser);
    }

    if (parser.peekTag().equals(UTCTime.TAG)) {
      this.notAfter = new UTCTime(parser);
    } else {
      this.notAfter = new GeneralizedTime(parser);
    }

  }

  @Override
  public final void encodeContent(ASN1OutputStream out) throws IOException {
    this.notBefore.encode(out);
    this.notAfter.encode(out);
  }

  public final Date getNotBefore() {
    return this.notBefore.getDate();
  }

  public final Date getNotAfter() {
    return this.notAfter.getDate();
  }

  /**
   * Stores the given times as they are; both must be non-null, since encodeContent and both
   * getters dereference them.
   */
  public Validity(AbstractTime notBefore, AbstractTime notAfter) {
    super(TAG);
    this.notBefore = notBefore;
    this.notAfter = notAfter;
  }

  public Validity(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }

  private Validity(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }

  private Validity(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }

  /**
   * Dates are always wrapped as GeneralizedTime, whatever year they fall in.
   */
  private Validity(Date notBefore, Date notAfter) {
    super(TAG);
    this.notBefore = new GeneralizedTime(notBefore);
    this.notAfter = new GeneralizedTime(notAfter);
  }
}
