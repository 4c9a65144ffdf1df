/*
 * Holds a certificate-template-name extension value, which is a single BMPString, so the class
 * adds no fields to its BMPString parent and only supplies the extension OID. The Extension
 * constructor wraps the extension's encoded value in a parser and reads it with the default TAG.
 * The other constructors pass their parser and tag straight to BMPString.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BMPString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

public final class CertificateTemplateName 
        extends BMPString
        implements ExtensionValue
{
  private static final CipherInfo oid = CipherInfoLookup.lookup("1.3.6.1.4.1.311.20.2");
  
  private CertificateTemplateName(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser);
  }
  
  private CertificateTemplateName(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }
  
  private CertificateTemplateName(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException { 
    super(parser, tag);
  }
  
  private CertificateTemplateName(Extension extension) throws Asn1ParseException, IOException {
    this(new Asn1Parser(extension.getExtnValue()));
  }

  @Override
  public final CipherInfo getOid() {
    return oid;
  }
  
  /**
   * Returns the extension OID.
   */
  private static CipherInfo getOidStatic() {
    return oid;
  }
  
}
