/*
 * Represents the CRL number extension value, which is one ASN.1 INTEGER, by extending Asn1Integer
 * and adding only the extension OID. The Extension constructor wraps the extension's encoded value
 * in a parser and reads it with the default integer TAG. The BigInteger constructor builds the
 * value from a number directly. getCrlNumber simply forwards to the inherited value getter.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;
import java.math.BigInteger;

public final class CrlNumber 
        extends Asn1Integer
        implements ExtensionValue 
{
  
  private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.20");
  
  private CrlNumber(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser);
  }
  
  private CrlNumber(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }
  
  private CrlNumber(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }
  
  private CrlNumber(Extension extension) throws Asn1ParseException, IOException {
    this(new Asn1Parser(extension.getExtnValue()));
  }
  
  private CrlNumber(BigInteger bigNum) {
    super(bigNum);
  }
  
  @Override
  public final CipherInfo getOid() {
    return oid;
  }
  
  private static CipherInfo getOidStatic() {
    return oid;
  }
  
  /**
   * The inherited getValue returns the integer value itself as a BigInteger.
   */
  private BigInteger getCrlNumber() {
    return super.getValue();
  }
}
