/*
 * Holds a version, a recipient set, a set of digest algorithms, an EncryptedContentInfo, optional
 * certificates under context tag 0, optional CRLs under context tag 1, and a final list of signer
 * entries. decodeContent and encodeContent walk these fields in that order. The two optional sets
 * are present exactly when their fields are non-null. ContentInfo parses this type for its
 * signed-and-enveloped content and reads its certificates and CRLs.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.cert.CertificateSet;
import com.miterio.jpki.x509.AlgorithmIdentifierSet;

import java.io.IOException;
import java.util.List;

public final class SignedData extends Asn1AbstractSequence {
   /**
    * The same two tags serve to recognise the optional sets while decoding and to write them
    * through encodeWithTag.
    */
   private static final Identifier CONTEXT_TAG_0 = new Identifier(128, true, 0);
   private static final Identifier CONTEXT_TAG_1 = new Identifier(128, true, 1);

   private Asn1Integer version;
   private SignerInfos recipientInfos;
   private AlgorithmIdentifierSet digestAlgorithms;
   private EncryptedContentInfo encryptedContentInfo;
   private CertificateSet certificates;
   private com.miterio.jpki.x509.CertificateSet crls;
   private AttributeList signerInfos;

   private SignedData(int version, SignerInfos recipientInfos, AlgorithmIdentifierSet digestAlgorithms, EncryptedContentInfo encryptedContentInfo, CertificateSet certificates, com.miterio.jpki.x509.CertificateSet crls, AttributeList signerInfos) {
      this.version = new Asn1Integer(1);
      this.recipientInfos = recipientInfos;
      this.digestAlgorithms = digestAlgorithms;
      this.encryptedContentInfo = encryptedContentInfo;
      this.certificates = certificates;
      this.crls = crls;
      this.signerInfos = signerInfos;
   }

   public SignedData(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   private SignedData(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private SignedData(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   private SignedData(List recipientInfos, List digestAlgorithms, EncryptedContentInfo encryptedContentInfo, List certificates, List crls, List signerInfos) {
      // Wraps every list, including empty ones, so both optional sets are non-null and
      // encodeContent writes them; version 1 is passed to the full constructor.
      this(1, new SignerInfos(recipientInfos), new AlgorithmIdentifierSet(digestAlgorithms), encryptedContentInfo, new CertificateSet(certificates), new com.miterio.jpki.x509.CertificateSet(crls), new AttributeList(signerInfos));
   }

   /**
    * Keeps only the low 32 bits of the decoded version, through BigInteger.intValue.
    */
   private int getVersion() {
      return this.version.getValue().intValue();
   }

   private SignerInfos getRecipientInfos() {
      return this.recipientInfos;
   }

   private EncryptedContentInfo getEncryptedContentInfo() {
      return this.encryptedContentInfo;
   }

   private AlgorithmIdentifierSet getDigestAlgorithms() {
      return this.digestAlgorithms;
   }

   private AttributeList getSignerInfos() {
      return this.signerInfos;
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.version = new Asn1Integer(parser);
      this.recipientInfos = new SignerInfos(parser);
      this.digestAlgorithms = new AlgorithmIdentifierSet(parser);
      this.encryptedContentInfo = new EncryptedContentInfo(parser);
      // Certificates and CRLs are optional, recognised by their context tags
      if (parser.peekTag().getTag() == CONTEXT_TAG_0.getTag()) {
         this.certificates = new CertificateSet(parser, CONTEXT_TAG_0);
      }

      if (parser.peekTag().getTag() == CONTEXT_TAG_1.getTag()) {
         this.crls = new com.miterio.jpki.x509.CertificateSet(parser, CONTEXT_TAG_1);
      }

      // Read with the plain set tag, so it must follow any optional sets; its elements go through
      // AttributeList.parseElement.
      this.signerInfos = new AttributeList(parser);
   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.version.encode(stream);
      this.recipientInfos.encode(stream);
      this.digestAlgorithms.encode(stream);
      this.encryptedContentInfo.encode(stream);
      // Writing only the non-null optional sets lets a decoded value re-encode without tagged sets
      // it never had.
      if (this.certificates != null) {
         this.certificates.encodeWithTag(stream, CONTEXT_TAG_0);
      }

      if (this.crls != null) {
         this.crls.encodeWithTag(stream, CONTEXT_TAG_1);
      }

      this.signerInfos.encode(stream);
   }

   /**
    * Returns the certificate set, which may be null.
    */
   public final CertificateSet getCertificates() {
      return this.certificates;
   }

   public final com.miterio.jpki.x509.CertificateSet getCrls() {
      return this.crls;
   }
}
