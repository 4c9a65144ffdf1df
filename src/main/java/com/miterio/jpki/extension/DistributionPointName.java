/*
 * Holds a distribution point's name as a tagged choice between a full name list and a relative
 * distinguished name, kept in the inherited inner field. When parsing, parseInner receives the tag
 * and builds an AttributeSequence for 0xA0 or a RelativeDistinguishedName for 0xA1. The two
 * private constructors set inner and the matching tag directly. getFullName and getRelativeName
 * each test inner's type, so at most one returns non-null.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.TaggedObject;
import com.miterio.jpki.name.RelativeDistinguishedName;
import com.miterio.jpki.x509.AttributeSequence;

import java.io.IOException;

public final class DistributionPointName 
        extends TaggedObject
{
  private static final Identifier fullNameTag = new Identifier(128, true, 0);
  private static final Identifier relativeNameTag = new Identifier(128, true, 1);
  
  public DistributionPointName(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser);
  }
  
  private DistributionPointName(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser);
  }
  
  /**
   * Takes the parser first but passes the tag first to the parent, the same call the public
   * constructor makes.
   */
  private DistributionPointName(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(tag, parser);
  }
  
  private DistributionPointName(AttributeSequence fullName) {
    super(fullNameTag);
    this.inner = fullName;
  }
  
  private DistributionPointName(RelativeDistinguishedName relativeName) {
    super(relativeNameTag);
    this.inner = relativeName;
  }
  
  /**
   * Returns the relative-name form, or null when fullName is held.
   */
  private RelativeDistinguishedName getRelativeName () {
    return this.inner instanceof RelativeDistinguishedName ? (RelativeDistinguishedName)this.inner : null;
  }
  
  @Override
  protected final Asn1Object parseInner(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    ASN1Sequence2 object;
    
    switch (tag.getTag()) {
      case 0x00A0:
        object = new AttributeSequence(parser, fullNameTag);
        break;
      case 0x00A1:
        object = new RelativeDistinguishedName(parser, relativeNameTag);
        break;
      // Tags other than 0xA0 and 0xA1 give no inner object.
      default:
        object = null;
        break;
    }
    
    return object;
  }
  
  public final AttributeSequence getFullName() {
    return this.inner instanceof AttributeSequence ? (AttributeSequence)this.inner : null;
  }
}
