/*
 * A set-of type whose elements are each decoded through parseElement as Certificate2 objects and
 * read back by index or as an array. ContentInfo walks this set to pair each entry's issuer and
 * serial number with a certificate.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class AttributeList extends ASN1SetOf {
   private AttributeList(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, SET_TAG);
   }

   public AttributeList(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, SET_TAG);
   }

   private AttributeList(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   public AttributeList(List elements) {
      super(SET_TAG, elements);
   }

   private AttributeList(Certificate2[] elements) {
      super(SET_TAG, elements);
   }

   /**
    * Returns a zero-length array rather than null when no element list is held, so callers can
    * loop without a null check.
    */
   private Certificate2[] getAttributeArray() {
      if (this.elements == null) {
         return new Certificate2[0];
      } else {
         Certificate2[] array = new Certificate2[this.elements.size()];
         this.elements.toArray(array);
         return array;
      }
   }

   @Override
   protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
      return new Certificate2(parser);
   }

   /**
    * Casts without checking, so an element of another type, for example one supplied through the
    * List constructor, throws ClassCastException here.
    */
   public final Certificate2 getAttribute(int index) {
      return (Certificate2)this.elements.get(index);
   }
}
