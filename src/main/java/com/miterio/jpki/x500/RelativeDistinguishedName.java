/*
 * Holds one attribute type OID paired with a value, reads and writes them as ASN.1 in that order,
 * and renders them as text of the form name=value. decodeContent and encodeContent handle the two
 * fields in the same order, so a decoded object re-encodes with the type before the value.
 * toString uses the type's name or else its OID string, and flattens set-valued values into a
 * comma-separated list.
 */
package com.miterio.jpki.x500;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;

public final class RelativeDistinguishedName extends Asn1AbstractSequence {

  private Asn1ObjectIdentifier type;

  private Asn1Object value;

  private RelativeDistinguishedName(Identifier id, Asn1Parser content)
      throws Asn1ParseException, IOException {
    super(id, content, RelativeDistinguishedName.TAG);
  }

  public RelativeDistinguishedName(Asn1Parser content)
      throws Asn1ParseException, IOException {
    super(content, RelativeDistinguishedName.TAG);
  }

  private RelativeDistinguishedName(
      Asn1Parser parser,
      Identifier id) throws Asn1ParseException, IOException {
    super(parser, id);
  }

  public RelativeDistinguishedName(
      CipherInfo oid,
      Asn1Object value) {
    this.type =
        Asn1ObjectIdentifier.getInstance(oid);
    this.value = value;
  }

  private Asn1Object getValue() {
    return this.value;
  }

  @Override
  protected final void decodeContent(
      Asn1Parser parser)
      throws Asn1ParseException, IOException {
    this.type = new Asn1ObjectIdentifier(parser);
    // The value is read as a generic ConstructedObject whatever its tag, which is why toString has
    // to check it for a SET tag.
    this.value = new ConstructedObject(parser);
  }

  @Override
  public final void encodeContent(
      ASN1OutputStream writer)
      throws IOException {

    this.type.encode(writer);
    this.value.encode(writer);

  }

  public final Asn1ObjectIdentifier getType() {
    return this.type;
  }

  @Override
  public final String toString() {
    // Prefer the type's name, fall back to its OID string
    String typeName = this.type.getOid().getName();
    if (typeName == null || typeName.equals("")) {
      typeName = this.type.getOid().getOidString();
    }

    String text = "";
    typeName += "=";
    if (value instanceof ConstructedObject) {
      ConstructedObject constructed = (ConstructedObject)value;

      // A non-empty SET-tagged value is listed child by child: for example, children a and b with
      // type name n give "n=a, b". An empty set, or any other tag, uses the value's own toString.
      if (constructed.getTag().equals(ASN1SetOf.SET_TAG) && constructed.size() > 0) {
        text = typeName+constructed.getChild(0).toString();
        for (int i = 1; i < constructed.size(); ++i) {
          text += ", "+constructed.getChild(i).toString();
        }
      }
      else {
        text = typeName+value.toString();
      }
    }
    else if(value instanceof ASN1SetOf) {
      // Values set through the public constructor may be an ASN1SetOf rather than a
      // ConstructedObject, and they get the same comma-joined treatment.
      ASN1SetOf set = (ASN1SetOf)value;
      if (set.size() > 0) {
        text = typeName+set.getElement(0).toString();
        for (int i = 1; i < set.size(); ++i) {
          text += ", "+set.getElement(i).toString();
        }
      }
      else {
        text = typeName+value.toString();
      }
    }
    else {
      text = typeName+value.toString();
    }
    return text;
  }
}
