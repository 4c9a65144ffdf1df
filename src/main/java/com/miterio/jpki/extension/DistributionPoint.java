/*
 * Models one distribution point entry: an optional point name, optional reason flags held as a bit
 * string, and an optional CRL issuer name list, each under its own context tag. decodeContent
 * fills whichever fields are present. encodeContent writes back only the non-null ones, in the
 * same order. CrlDistributionPoints builds one of these per sequence element through the public
 * parser constructor.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.x509.AttributeSequence;

import java.io.IOException;

public final class DistributionPoint
        extends Asn1AbstractSequence
{
  /**
   * The name and issuer tags have the boolean set and are matched in decodeContent as 0xA0 and
   * 0xA2, while reasons is matched as 0x81. This gives three distinct context tags.
   */
  private static final Identifier distributionPointTag = new Identifier(128, true, 0);
  private static final Identifier reasonsTag = new Identifier(128, false, 1);
  private static final Identifier cRLIssuerTag = new Identifier(128, true, 2);
  
  private DistributionPointName distributionPointName;
  private BitString reasons;
  private AttributeSequence cRLIssuer;
  
  private DistributionPoint(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }
  
  public DistributionPoint(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }
  
  private DistributionPoint(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }
  
  private DistributionPoint(DistributionPointName distributionPointName, byte[] reasons, AttributeSequence cRLIssuer) {   
    this.distributionPointName = distributionPointName;
    
    // A null array leaves reasons null, so encodeContent skips that field and getReasonFlags
    // returns null.
    if(reasons != null)
      this.reasons = new BitString(reasons, 0);
    else
      this.reasons = null;
    
    this.cRLIssuer = cRLIssuer;
  }
  
  private byte[] getReasonFlags() {
    return this.reasons == null ? null : this.reasons.getBytes();
  }
  
  private AttributeSequence getCrlIssuer() {
    return this.cRLIssuer;
  }
  
  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    // Each field is read only when the next tag matches it. The end check after each step stops
    // parsing once the sequence is used up, so an entry holding only a name returns after the
    // first check. A tag matching none of the three is not consumed here.
    if(parser.peekTag().getTag() == 0x00A0)
      this.distributionPointName = new DistributionPointName(distributionPointTag, parser);
    
    if(this.isEndOfSequence(parser))
      return;
    
    if(parser.peekTag().getTag() == 0x81)
        this.reasons = new BitString(parser, reasonsTag);
    
    if(this.isEndOfSequence(parser))
      return;
    
    if(parser.peekTag().getTag() == 0x00A2)
      this.cRLIssuer = new AttributeSequence(parser, cRLIssuerTag);
  }

  @Override
  protected final void encodeContent(ASN1OutputStream out) throws IOException {
    // The name is written with encodeExplicit under distributionPointTag, while the other two use
    // encodeWithTag. This mirrors decodeContent, which hands distributionPointTag to the
    // DistributionPointName constructor.
    if(this.distributionPointName != null)
      this.distributionPointName.encodeExplicit(out, distributionPointTag);
    
    if(this.reasons != null)
      this.reasons.encodeWithTag(out, reasonsTag);
    
    if(this.cRLIssuer != null)
      this.cRLIssuer.encodeWithTag(out, cRLIssuerTag);
  }
  
  /**
   * Returns the stored DistributionPointName, which may be null.
   */
  public final DistributionPointName getDistributionPoint() {
    return this.distributionPointName;
  }
}
