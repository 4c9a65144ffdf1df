/*
 * Holds a DER SEQUENCE of a serial number, one time value and optional Extensions, converting it
 * to and from ASN.1 through the decodeContent and encodeContent hooks of Asn1AbstractSequence.
 * Objects built from a Date always store GeneralizedTime, while decoding keeps whichever of
 * UTCTime or GeneralizedTime the input carries. Extensions stay null when absent and are then left
 * out of the encoding.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.AbstractTime;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTCTime;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

public final class CertificateInfo2 extends Asn1AbstractSequence
{
  private CertificateInfo2(Identifier tag, Asn1Parser in)
    throws Asn1ParseException, IOException
  {
    super(tag, in, TAG);
  }

  public CertificateInfo2(Asn1Parser asn1)
    throws Asn1ParseException, IOException
  {
    super(asn1, TAG);
  }

  private CertificateInfo2(Asn1Parser asn1, Identifier identifier)
    throws Asn1ParseException, IOException
  {
    super(asn1, identifier);
  }

  private CertificateInfo2(BigInteger serialNumber, AbstractTime time, Extensions ext)
  {
    super(TAG);
    this.serialNumber = new Asn1Integer(serialNumber);
    this.time = time;
    this.extensions = ext;
  }

  /**
   * Without an ext argument the extensions field stays null, so encodeContent writes only the
   * serial and the time.
   */
  private CertificateInfo2(BigInteger serialNumber, Date revocationDate) {
    super(TAG);
    this.serialNumber = new Asn1Integer(serialNumber);
    this.time = new GeneralizedTime(revocationDate);
  }

  private CertificateInfo2(BigInteger serialNumber, Date revocationDate, Extensions ext) {
    super(TAG);
    this.serialNumber = new Asn1Integer(serialNumber);
    this.time = new GeneralizedTime(revocationDate);
    this.extensions = ext;
  }

  @Override
  protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException
  {
    serialNumber = new Asn1Integer(in);
    // peekTag does not consume the tag, so the chosen time class reads the whole element itself;
    // 23 and 24 are the ASN.1 universal tag numbers of UTCTime and GeneralizedTime.
    Identifier tag = in.peekTag();
    switch (tag.getTag()) {
    case 23:
      time = new UTCTime(in);
      break;
    case 24:
    	time = new GeneralizedTime(in);
      break;
    default:
      throw new Asn1ParseException("Unexpected tag", in.getPosition());
    }

    // Anything left after the time is read as Extensions; an empty remainder leaves extensions
    // null.
    if (!isEndOfSequence(in))
    {
      extensions = new Extensions(in);
    }
  }

  @Override
  public final void encodeContent(ASN1OutputStream out) throws IOException
  {
    serialNumber.encode(out);
    time.encode(out);
    if (extensions != null) {
      extensions.encode(out);
    }
  }

  public final BigInteger getSerialNumber()
  {
    // Returns the plain integer value rather than the Asn1Integer wrapper.
    return serialNumber.getValue();
  }

  public final java.util.Date getTime()
  {
    return time.getDate();
  }

  public final Extensions getExtensions() {
    return extensions;
  }

  private Asn1Integer serialNumber;
  private AbstractTime time;
  private Extensions extensions;
}
