/*
 * Describes encrypted content as a content-type OID, an algorithm identifier and an optional
 * encrypted octet string. The octet string is written through encodeWithTag under a context tag in
 * place of its own. decodeContent reads it only when the sequence has not yet ended. A value built
 * without bytes therefore encodes and decodes as the first two fields alone.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;

public final class EncryptedContentInfo extends Asn1AbstractSequence {
   /**
    * Shared by decoding and encoding, so the optional field is recognised under the same tag it is
    * written with.
    */
   private static final Identifier CONTEXT_TAG = new Identifier(128, false, 0);

   private Asn1ObjectIdentifier contentType;
   private AlgorithmIdentifier algorithmId;
   private Asn1OctetString encryptedContent;

   private EncryptedContentInfo(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   public EncryptedContentInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private EncryptedContentInfo(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   private EncryptedContentInfo(CipherInfo contentType, AlgorithmIdentifier algorithmId) {
      this(contentType, algorithmId, null);
   }

   /**
    * A null encryptedContent leaves the field null, so encodeContent omits it and
    * getEncryptedContent returns null.
    */
   public EncryptedContentInfo(CipherInfo contentType, AlgorithmIdentifier algorithmId, byte[] encryptedContent) {
      this.contentType = Asn1ObjectIdentifier.getInstance(contentType);
      this.algorithmId = algorithmId;
      if (encryptedContent != null) {
         this.encryptedContent = new Asn1OctetString(encryptedContent);
      }

   }

   private CipherInfo getContentType() {
      return this.contentType.getOid();
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      // The two mandatory fields are read first, in the same order encodeContent writes them.
      this.contentType = new Asn1ObjectIdentifier(parser);
      this.algorithmId = new AlgorithmIdentifier(parser);
      // The encrypted content is optional and implicitly tagged
      if (!this.isEndOfSequence(parser)) {
         this.encryptedContent = new Asn1OctetString(parser, CONTEXT_TAG);
      }

   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.contentType.encode(stream);
      this.algorithmId.encode(stream);
      if (this.encryptedContent != null) {
         this.encryptedContent.encodeWithTag(stream, CONTEXT_TAG);
      }

   }

   /**
    * Returns the algorithm identifier.
    */
   public final AlgorithmIdentifier getAlgorithmId() {
      return this.algorithmId;
   }

   /**
    * Returns null rather than throwing when the optional field was absent.
    */
   public final byte[] getEncryptedContent() {
      return this.encryptedContent == null ? null : this.encryptedContent.getOctets();
   }
}
