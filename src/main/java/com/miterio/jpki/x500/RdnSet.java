/*
 * Models an ASN.1 SET OF whose elements are RelativeDistinguishedName objects, built either by
 * parsing from an Asn1Parser or from a ready list or array. The ASN1SetOf base holds the elements,
 * parseElement decides what type each parsed element becomes, and the private accessors cast
 * stored elements back to RelativeDistinguishedName.
 */
package com.miterio.jpki.x500;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class RdnSet extends ASN1SetOf {

  private RdnSet(Identifier id, Asn1Parser content)
      throws Asn1ParseException, IOException {
    super(id, content, SET_TAG);
  }

  public RdnSet(Asn1Parser content)
      throws Asn1ParseException, IOException {
    super(content, SET_TAG);
  }

  public RdnSet(Asn1Parser parser, Identifier id)
      throws Asn1ParseException, IOException {
    super(parser, id);
  }

  public RdnSet(List elements) {
    super(SET_TAG, elements);
  }

  private RdnSet(RelativeDistinguishedName[] rdns) {
    super(SET_TAG, rdns);
  }

  private RelativeDistinguishedName getRdn(int i) {
    return (RelativeDistinguishedName)this.elements.get(i);
  }

  /**
   * Returns a zero-length array rather than null when no element list exists, so callers can loop
   * without a null check.
   */
  private RelativeDistinguishedName[] toRdnArray() {
    RelativeDistinguishedName[] result;

    if (this.elements == null) {
      result = new RelativeDistinguishedName[0];
    }
    else {
      result = new RelativeDistinguishedName[elements.size()];
      elements.toArray(result);
    }
    return result;
  }

  @Override
  protected final Asn1Object parseElement(
		   Asn1Parser reader)
      throws Asn1ParseException,
      IOException {

    return new RelativeDistinguishedName(reader);
  }
}
