/*
 * Represents the CRL reason code extension value, one ASN.1 ENUMERATED, by extending Enumerated
 * and adding the extension OID. The constructors read it from a parser or from an extension's
 * encoded value, or build it from an int or a BigInteger. getReasonCode returns the enumerated
 * value as a BigInteger, which callers can compare with the reason constants.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Enumerated;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;
import java.math.BigInteger;

public final class CrlReason 
        extends Enumerated
        implements ExtensionValue 
{
  /**
   * Reason codes by name. The list jumps from 6 to 8, so no constant has value 7, and a decoded
   * code of 7 matches none of them.
   */
  private static int unspecifiedReason = 0;
  private static int keyCompromise = 1;
  private static int caCompromise = 2;
  private static int affiliationChanged = 3;
  private static int superseded = 4;
  private static int cessationOfOperation = 5;
  private static int certificateHold = 6;
  private static int removeFromCrl = 8;
  
  private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.21");
  
  private CrlReason(int val) {
    super(val);
  }
  
  private CrlReason(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser);
  }
  
  private CrlReason(Asn1Parser parser) throws Asn1ParseException, IOException { 
    super(parser, TAG);
  }
  
  private CrlReason(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }
  
  public CrlReason(Extension extension) throws Asn1ParseException, IOException {
    this(new Asn1Parser(extension.getExtnValue()));
  }
  
  private CrlReason(BigInteger bigNum) {
    super(bigNum);
  }
  
  private static CipherInfo getOidStatic() {
    return oid;
  }
  
  @Override
  public final CipherInfo getOid() {
    return oid;
  }
  
  /**
   * Returns the raw code (for instance 1 for keyCompromise) without checking that it is one of the
   * listed values.
   */
  public final BigInteger getReasonCode() {
    return super.getValue();
  }
}
