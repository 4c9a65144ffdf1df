/*
 * Holds a version, a set of recipient entries and an EncryptedContentInfo, read and written in
 * that order. The recipient set reuses SignerInfos, so each recipient entry is parsed as a
 * SignerInfo. ContentInfo builds this type under its context tag when the OID matches its
 * enveloped constant.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class EnvelopedData extends Asn1AbstractSequence {
   private Asn1Integer version;
   private SignerInfos recipientInfos;
   private EncryptedContentInfo encryptedContentInfo;

   public EnvelopedData(int version, SignerInfos recipientInfos, EncryptedContentInfo encryptedContentInfo) {
      this.version = new Asn1Integer(0);
      this.recipientInfos = recipientInfos;
      this.encryptedContentInfo = encryptedContentInfo;
   }

   public EnvelopedData(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   private EnvelopedData(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private EnvelopedData(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   /**
    * Wraps the raw list in a SignerInfos set and passes version 0 to the public constructor.
    */
   private EnvelopedData(List recipientInfos, EncryptedContentInfo encryptedContentInfo) {
      this(0, new SignerInfos(recipientInfos), encryptedContentInfo);
   }

   /**
    * Narrows with BigInteger.intValue, which keeps only the low 32 bits of a larger version.
    */
   private int getVersion() {
      return this.version.getValue().intValue();
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.version = new Asn1Integer(parser);
      this.recipientInfos = new SignerInfos(parser);
      this.encryptedContentInfo = new EncryptedContentInfo(parser);
   }

   /**
    * All three fields are written unconditionally, so each must be set before encoding.
    */
   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.version.encode(stream);
      this.recipientInfos.encode(stream);
      this.encryptedContentInfo.encode(stream);
   }

   /**
    * Returns the recipient set.
    */
   public final SignerInfos getRecipientInfos() {
      return this.recipientInfos;
   }

   public final EncryptedContentInfo getEncryptedContentInfo() {
      return this.encryptedContentInfo;
   }
}
