/*
 * Represents the CRL distribution points extension value as a sequence whose elements are
 * DistributionPoint objects. Parsing starts from an extension's encoded value, and parseElement
 * turns each element into a DistributionPoint. The list and array constructors instead store given
 * points in the inherited elements list. Both getters read that list and cast each entry to
 * DistributionPoint, so every stored element must be one.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class CrlDistributionPoints
        extends ASN1Sequence2
        implements ExtensionValue
{
  
  private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.31");
  
  private CrlDistributionPoints(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }
  
  private CrlDistributionPoints(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }
  
  private CrlDistributionPoints(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }
  
  public CrlDistributionPoints(Extension extension) throws Asn1ParseException, IOException {
    this(new Asn1Parser(extension.getExtnValue()));
  }
  
  private CrlDistributionPoints(List points) {
    super(TAG);
    this.elements = points;
  }
  
  private CrlDistributionPoints(DistributionPoint[] points) {
    super(TAG);
    // Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to that
    // array show through here.
    this.elements = Arrays.asList(points);
  }
  
  @Override
  public final CipherInfo getOid() {
    return oid;
  }
  
  public static CipherInfo getOidStatic() {
    return oid;
  }
  
  private DistributionPoint[] getDistributionPoints() {
    DistributionPoint[] items;
    
    // When no list is held, the result is an empty array instead of null. Otherwise the array has
    // exactly one slot per element, in list order.
    if(this.elements == null)
      items = new DistributionPoint[0];
    else {
      items = new DistributionPoint[this.elements.size()];
      this.elements.toArray(items);
    }
    
    return items;
  }
  
  @Override
  protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
    return new DistributionPoint(parser);
  }
  
  /**
   * index must lie between 0 and size minus 1, or List.get throws IndexOutOfBoundsException.
   */
  public final DistributionPoint getDistributionPoint(int index) {
    return (DistributionPoint)this.elements.get(index);
  }
}
