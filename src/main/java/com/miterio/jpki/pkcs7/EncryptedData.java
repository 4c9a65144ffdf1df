/*
 * Holds a version, an algorithm identifier, a complete nested ContentInfo and an encrypted octet
 * string, decoded and encoded in exactly that order. ContentInfo parses this type under its
 * context tag when the content type matches its encrypted constant. Because the nested ContentInfo
 * is itself parsed in full, this type and ContentInfo can nest within each other.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;

public final class EncryptedData extends Asn1AbstractSequence {
   private Asn1Integer version;
   private AlgorithmIdentifier algorithm;
   private ContentInfo contentInfo;
   private Asn1OctetString encryptedContent;

   /**
    * Every field must be non-null before encoding, because encodeContent writes all four without
    * checks.
    */
   private EncryptedData(int version, AlgorithmIdentifier algorithm, ContentInfo contentInfo, byte[] encryptedContent) {
      this.version = new Asn1Integer(0);
      this.algorithm = algorithm;
      this.contentInfo = contentInfo;
      this.encryptedContent = new Asn1OctetString(encryptedContent);
   }

   public EncryptedData(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   private EncryptedData(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private EncryptedData(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   /**
    * Wraps the OID in a new AlgorithmIdentifier and passes version 0 to the full constructor.
    */
   private EncryptedData(CipherInfo oidString, ContentInfo contentInfo, byte[] encryptedContent) {
      this(0, new AlgorithmIdentifier(oidString), contentInfo, encryptedContent);
   }

   /**
    * Returns the decoded version as an int.
    */
   private int getVersion() {
      // BigInteger.intValue keeps only the low 32 bits, so an out-of-range version is not
      // reported.
      return this.version.getValue().intValue();
   }

   private AlgorithmIdentifier getAlgorithm() {
      return this.algorithm;
   }

   private ContentInfo getContentInfo() {
      return this.contentInfo;
   }

   private byte[] getEncryptedContent() {
      return this.encryptedContent.getOctets();
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.version = new Asn1Integer(parser);
      this.algorithm = new AlgorithmIdentifier(parser);
      // Uses ContentInfo's public parser constructor, which applies its own TAG rather than the
      // context tag used for outer content.
      this.contentInfo = new ContentInfo(parser);
      this.encryptedContent = new Asn1OctetString(parser);
   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.version.encode(stream);
      this.algorithm.encode(stream);
      this.contentInfo.encode(stream);
      this.encryptedContent.encode(stream);
   }
}
