/*
 * A set-of type whose elements are each decoded as a SignerInfo through parseElement and returned
 * by index or as an array. EnvelopedData and SignedData hold their recipient entries in it.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class SignerInfos extends ASN1SetOf {
   private SignerInfos(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, SET_TAG);
   }

   public SignerInfos(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, SET_TAG);
   }

   private SignerInfos(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   public SignerInfos(List elements) {
      super(SET_TAG, elements);
   }

   public SignerInfos(SignerInfo[] elements) {
      super(SET_TAG, elements);
   }

   /**
    * Returns an empty array when no element list is held, and otherwise copies the elements into a
    * new array of exact size.
    */
   private SignerInfo[] getSignerInfoArray() {
      if (this.elements == null) {
         return new SignerInfo[0];
      } else {
         SignerInfo[] array = new SignerInfo[this.elements.size()];
         this.elements.toArray(array);
         return array;
      }
   }

   @Override
   protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
      return new SignerInfo(parser);
   }

   /**
    * Casts the stored element, so anything that is not a SignerInfo, placed through the List
    * constructor, throws ClassCastException here.
    */
   public final SignerInfo getSignerInfo(int index) {
      return (SignerInfo)this.elements.get(index);
   }
}
