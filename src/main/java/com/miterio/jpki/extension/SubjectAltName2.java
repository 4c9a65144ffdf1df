/*
 * Represents the subject alternative name extension value as a sequence of general names by
 * extending AttributeSequence, the same type AuthorityKeyIdentifier uses for issuer names. It adds
 * only the extension OID; parsing, encoding and storage of the names are inherited. The Extension
 * constructor parses the extension's encoded value with the default TAG, and the array constructor
 * builds the sequence from given GeneralName objects.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.AttributeSequence;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.GeneralName;

import java.io.IOException;

public final class SubjectAltName2 
	extends AttributeSequence
	implements ExtensionValue
{
  private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.17");

  private SubjectAltName2(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser);
  }

  private SubjectAltName2(Asn1Parser parser) throws Asn1ParseException, IOException { 
    super(parser, TAG);
  }

  private SubjectAltName2(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }

  private SubjectAltName2(Extension extension) throws Asn1ParseException, IOException {
    this(new Asn1Parser(extension.getExtnValue()));
  }

  private SubjectAltName2(GeneralName[] generalNames) {
    super(generalNames);
  }

  private static CipherInfo getOidStatic() {
    return oid;
  }

  @Override
  public final CipherInfo getOid() {
    return oid;
  }
}
