/*
 * Models the authority key identifier extension value as a sequence of three optional fields: a
 * key identifier octet string, the issuer's general names, and the issuer certificate's serial
 * number. Instances come from an extension's encoded value, which decodeContent reads field by
 * field. They can also come from an issuer certificate, whose subject name, serial number and any
 * subject key identifier extension are copied in. encodeContent writes only the non-null fields,
 * each under its own context tag, in the same order decodeContent expects them. getOid and
 * getOidStatic both return the one static lookup of the extension OID.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x509.AttributeSequence;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.Extensions;
import com.miterio.jpki.x509.GeneralName;

import java.io.IOException;
import java.math.BigInteger;

public final class AuthorityKeyIdentifier
        extends Asn1AbstractSequence 
        implements ExtensionValue 
{
  /**
   * Tags for the three fields, in encoding order. Only the issuer tag has the boolean set, which
   * matches decodeContent: it recognizes the issuer by 161 (0xA1, a constructed context tag) and
   * the key identifier by 128 (0x80, a primitive one).
   */
  private static final Identifier keyIdentifierTag = new Identifier(128, false, 0);
  private static final Identifier authorityCertIssuerTag = new Identifier(128, true, 1);
  private static final Identifier authorityCertSerialTag = new Identifier(128, false, 2);
  
  private Asn1OctetString keyIdentifier;
  private Asn1Integer serialNumber;
  private AttributeSequence authorityCertIssuer;
  
  private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.35");
  
  private AuthorityKeyIdentifier(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }
  
  private AuthorityKeyIdentifier(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }
  
  private AuthorityKeyIdentifier(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }
  
  /**
   * Builds the value for certificates issued by issuerCertificate. The issuer name is the issuer's
   * own subject DN wrapped as a one-entry GeneralName array, and the serial is the issuer's own
   * serial number.
   */
  private AuthorityKeyIdentifier(Certificate2 issuerCertificate) throws Asn1ParseException, IOException { 
    DistinguishedName issuerDN = issuerCertificate.getSubject();
    BigInteger issuerSerialNumber = issuerCertificate.getSerialNumber();
    
    GeneralName[] issuerNames = new GeneralName[] {
      new GeneralName(issuerDN)
    };
    
    // When the issuer has no extensions, or no subject key identifier among them, keyIdentifier
    // stays null and encodeContent omits that field.
    Extensions extensions = issuerCertificate.getExtensions();
    
    // Try to create key identifier for the issuer certificate from "Subject Key Identifier" item.
    if(extensions != null) {
      Extension skiExt = extensions.getExtension(SubjectKeyIdentifier.getOidStatic());
      if(skiExt != null)
        this.keyIdentifier = new SubjectKeyIdentifier(skiExt);
    }
    
    this.serialNumber = new Asn1Integer(issuerSerialNumber);
    this.authorityCertIssuer = new AttributeSequence(issuerNames);
  }
  
  public AuthorityKeyIdentifier(Extension extension) throws Asn1ParseException, IOException {
    this(new Asn1Parser(extension.getExtnValue()));
  }
  
  /**
   * A null keyIdentifier or serialNumber leaves the matching field null, so it is left out on
   * encoding. authorityCertIssuer is stored as given, null included.
   */
  private AuthorityKeyIdentifier(
          byte[] keyIdentifier, 
          AttributeSequence authorityCertIssuer, 
          BigInteger serialNumber) 
  {
    super();
    
    if(keyIdentifier != null)
      this.keyIdentifier = new Asn1OctetString(keyIdentifier);
      
    this.authorityCertIssuer = authorityCertIssuer;
    
    if(serialNumber != null)
      this.serialNumber = new Asn1Integer(serialNumber);
  }

  @Override
  public final CipherInfo getOid() {
    return oid;
  }

  public static CipherInfo getOidStatic() {
    return oid;
  }

  private AttributeSequence getAuthorityCertIssuer() {
    return authorityCertIssuer;
  }

  private BigInteger getSerialNumber() {
    // Null when the serial field was absent from the parsed value or not supplied when building.
    return serialNumber == null ? null : serialNumber.getValue();
  }

  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    // The fields are optional but ordered. Each block consumes its field only when the next tag
    // matches, and returns early once the sequence ends, so a value holding only a key identifier
    // stops after this block.
    if(parser.peekTag().getTag() == 128) { 
      this.keyIdentifier = new Asn1OctetString(parser, keyIdentifierTag);
      if(this.isEndOfSequence(parser))
        return;
    }
    
    if(parser.peekTag().getTag() == 161) {
      this.authorityCertIssuer = new AttributeSequence(parser, authorityCertIssuerTag);
      if(this.isEndOfSequence(parser))
        return;
    }

    // Reached whenever content remains after the first two checks; whatever comes next is read as
    // the serial under authorityCertSerialTag.
    this.serialNumber = new Asn1Integer(parser, authorityCertSerialTag);
  }

  @Override
  protected final void encodeContent(ASN1OutputStream out) throws IOException {
    // The order here (key identifier, issuer, serial) matches the order decodeContent reads, so an
    // encoded value parses back into the same fields.
    if(this.keyIdentifier != null)
      this.keyIdentifier.encodeWithTag(out, keyIdentifierTag);
    
    if(this.authorityCertIssuer != null)
      this.authorityCertIssuer.encodeWithTag(out, authorityCertIssuerTag);
    
    if(this.serialNumber != null)
      this.serialNumber.encodeWithTag(out, authorityCertSerialTag);
    
  }
  
  /**
   * Gets the key identifier bytes
   * 
   * @return the key identifier bytes, or null if not present
   */
  public final byte[] getKeyIdentifier() {
    return this.keyIdentifier == null ? null : this.keyIdentifier.getOctets();
  }
}
