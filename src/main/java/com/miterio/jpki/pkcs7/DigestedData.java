/*
 * Holds a version integer followed by an EncryptedContentInfo, decoded and encoded in that order.
 * ContentInfo builds one through the tagged parsing constructor when the content type matches its
 * digested constant.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;

public final class DigestedData extends Asn1AbstractSequence {
   private Asn1Integer version;
   private EncryptedContentInfo encryptedContentInfo;

   private DigestedData(int version, EncryptedContentInfo encryptedContentInfo) {
      this.version = new Asn1Integer(version);
      this.encryptedContentInfo = encryptedContentInfo;
   }

   public DigestedData(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   private DigestedData(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private DigestedData(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   /**
    * Narrows the decoded BigInteger with intValue, so a version outside the int range keeps only
    * its low 32 bits.
    */
   private int getVersion() {
      return this.version.getValue().intValue();
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.version = new Asn1Integer(parser);
      // Uses the constructor that passes the nested class's own TAG, unlike the outer value, which
      // ContentInfo parses under its context tag.
      this.encryptedContentInfo = new EncryptedContentInfo(parser);
   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.version.encode(stream);
      this.encryptedContentInfo.encode(stream);
   }

   /**
    * Returns the nested EncryptedContentInfo.
    */
   public final EncryptedContentInfo getEncryptedContentInfo() {
      return this.encryptedContentInfo;
   }
}
