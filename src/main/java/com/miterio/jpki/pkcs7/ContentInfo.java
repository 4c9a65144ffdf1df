/*
 * Decodes and encodes a content-type OID followed by an optional, explicitly tagged content whose
 * Java type is chosen from that OID. Decoding reads the OID and, if the sequence has not ended,
 * compares it with six looked-up constants to pick which body to parse. Each branch sets the
 * matching body field, the shared content field and contentKind together, and encodeContent writes
 * back only content. Certificates and CRLs are read from the signed-data or signed-and-enveloped
 * body, and the private lookups match a signer's issuer and serial number against those
 * certificates.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.cert.CertificateSet;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x509.Certificate2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContentInfo extends Asn1AbstractSequence {
   /**
    * The kind codes are what getContentKind returns, and getCertificates and getCrls switch on the
    * literals 2 and 4, so changing these values means changing those switches too.
    */
   private static int KIND_DATA = 1;
   private static int KIND_SIGNED_DATA = 2;
   private static int KIND_ENVELOPED = 3;
   private static int KIND_SIGNED_AND_ENVELOPED = 4;
   private static int KIND_ENCRYPTED = 5;
   private static int KIND_DIGESTED = 6;
   /**
    * Passed to each body's parsing constructor and to encodeExplicit, so decoding and encoding use
    * the same tag around the content.
    */
   private static final Identifier CONTEXT_TAG = new Identifier(128, true, 0);
   /**
    * Each content-type constant is resolved once from its dotted string and compared with equals
    * against the decoded OID in decodeContent.
    */
   private static final CipherInfo DATA_OID = CipherInfoLookup.lookup("1.2.840.113549.1.7.1");
   private static final CipherInfo SIGNED_DATA_OID = CipherInfoLookup.lookup("1.2.840.113549.1.7.2");
   private static final CipherInfo ENVELOPED_OID = CipherInfoLookup.lookup("1.2.840.113549.1.7.3");
   private static final CipherInfo SIGNED_AND_ENVELOPED_OID = CipherInfoLookup.lookup("1.2.840.113549.1.7.4");
   private static final CipherInfo ENCRYPTED_OID = CipherInfoLookup.lookup("1.2.840.113549.1.7.5");
   private static final CipherInfo DIGESTED_OID = CipherInfoLookup.lookup("1.2.840.113549.1.7.6");
   private Asn1ObjectIdentifier contentType;
   private Asn1OctetString data;
   private Asn1Object content;
   /**
    * Stays 0, which matches none of the kind codes, when the decoded sequence ends right after the
    * content type; in that case content and every body field also stay null.
    */
   private int contentKind;
   private EncryptedData encryptedData;
   private DigestedData digestedData;
   private EnvelopedData envelopedData;
   private SignedData signedAndEnvelopedData;
   private CertificateInfo2 signedDataContainer;

   private ContentInfo(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   public ContentInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private ContentInfo(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   /**
    * Each constructor that takes a body sets contentType, that body's field, content and
    * contentKind together; content must be set, or encodeContent writes only the OID.
    */
   public ContentInfo(Asn1OctetString data) {
      this.contentType = Asn1ObjectIdentifier.getInstance(DATA_OID);
      this.data = data;
      this.content = this.data;
      this.contentKind = KIND_DATA;
   }

   private ContentInfo(EncryptedData encryptedData) {
      this.contentType = Asn1ObjectIdentifier.getInstance(ENCRYPTED_OID);
      this.encryptedData = encryptedData;
      this.content = this.encryptedData;
      this.contentKind = KIND_ENCRYPTED;
   }

   private ContentInfo(DigestedData digestedData) {
      this.contentType = Asn1ObjectIdentifier.getInstance(DIGESTED_OID);
      this.digestedData = digestedData;
      this.content = this.digestedData;
      this.contentKind = KIND_DIGESTED;
   }

   public ContentInfo(EnvelopedData envelopedData) {
      this.contentType = Asn1ObjectIdentifier.getInstance(ENVELOPED_OID);
      this.envelopedData = envelopedData;
      this.content = this.envelopedData;
      this.contentKind = KIND_ENVELOPED;
   }

   private ContentInfo(SignedData signedAndEnvelopedData) {
      this.contentType = Asn1ObjectIdentifier.getInstance(SIGNED_AND_ENVELOPED_OID);
      this.signedAndEnvelopedData = signedAndEnvelopedData;
      this.content = this.signedAndEnvelopedData;
      this.contentKind = KIND_SIGNED_AND_ENVELOPED;
   }

   public ContentInfo(CertificateInfo2 signedDataContainer) {
      this.contentType = Asn1ObjectIdentifier.getInstance(SIGNED_DATA_OID);
      this.signedDataContainer = signedDataContainer;
      this.content = this.signedDataContainer;
      this.contentKind = KIND_SIGNED_DATA;
   }

   /**
    * Builds a signed-data body from two new empty lists, the given certificates and CRLs, and an
    * inner data ContentInfo holding zero bytes, so the result carries certificates and CRLs with
    * empty inner data.
    */
   private ContentInfo(List certificates, List crls) {
      this.contentType = Asn1ObjectIdentifier.getInstance(SIGNED_DATA_OID);
      this.signedDataContainer = new CertificateInfo2(new ArrayList(), new ContentInfo(new Asn1OctetString(new byte[0])), certificates, crls, new ArrayList());
      this.content = this.signedDataContainer;
      this.contentKind = KIND_SIGNED_DATA;
   }

   /**
    * Parses the whole byte array as one ContentInfo, through a new parser over it.
    */
   public ContentInfo(byte[] pkcs7) throws Asn1ParseException, IOException {
      this(new Asn1Parser(pkcs7));
   }

   /**
    * Takes the signer entry at index from the signed-data body and scans the certificate list in
    * order. For each certificate it builds an issuer-and-serial key and returns the first
    * certificate whose key equals the signer's, or null if none does. It needs
    * signedDataContainer, which only the signed-data paths set.
    */
   private Certificate2 findSignerInfo(int index) {
      IssuerAndSerialNumber isan = this.signedDataContainer.getSignerInfos().getAttribute(index).getIssuerAndSerialNumber();
      List certs = this.getCertificates();
      int i = 0;

      for(int size = certs.size(); i < size; ++i) {
         Certificate2 cert = (Certificate2)certs.get(i);
         IssuerAndSerialNumber certId = new IssuerAndSerialNumber(cert.getIssuer(), cert.getSerialNumber());
         if (isan.equals(certId)) {
            return cert;
         }
      }

      return null;
   }

   /**
    * Tries every signer entry against every certificate with the same issuer and serial number,
    * and returns the first such certificate whose subject matches text in any of three printed
    * forms. Returns null when nothing matches.
    */
   private Certificate2 findSignerInfoByText(String text) {
      AttributeList attrList = this.signedDataContainer.getSignerInfos();
      int j = 0;

      for(int sz = attrList.size(); j < sz; ++j) {
         IssuerAndSerialNumber isan = attrList.getAttribute(j).getIssuerAndSerialNumber();
         List certs = this.getCertificates();
         int i = 0;

         for(int size = certs.size(); i < size; ++i) {
            Certificate2 cert = (Certificate2)certs.get(i);
            IssuerAndSerialNumber certId = new IssuerAndSerialNumber(cert.getIssuer(), cert.getSerialNumber());
            if (isan.equals(certId)) {
               // The subject may be given in any of its printed forms
               DistinguishedName name = cert.getSubject();
               // Turns each comma-space separator into CRLF. For example, if format(0) gave "CN=A,
               // O=B", then the text "CN=A\r\nO=B" matches here and "CN=A, O=B" matches the next
               // test.
               if (text.equals(name.format(0).replaceAll(", ", "\r\n"))) {
                  return cert;
               }

               if (text.equals(name.format(0))) {
                  return cert;
               }

               if (text.equals(name.format(2))) {
                  return cert;
               }
            }
         }
      }

      return null;
   }

   private CipherInfo getContentType() {
      return this.contentType.getOid();
   }

   private SignedData getSignedAndEnvelopedData() {
      return this.signedAndEnvelopedData;
   }

   private EncryptedData getEncryptedData() {
      return this.encryptedData;
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.contentType = new Asn1ObjectIdentifier(parser);
      // An absent body is accepted: only the OID is kept and content stays null, which
      // encodeContent honours by writing only the OID.
      if (!this.isEndOfSequence(parser)) {
         CipherInfo contentType = this.contentType.getOid();
         if (contentType.equals(DATA_OID)) {
            this.data = new Asn1OctetString(CONTEXT_TAG, parser);
            this.content = this.data;
            this.contentKind = KIND_DATA;
         } else if (contentType.equals(SIGNED_DATA_OID)) {
            this.signedDataContainer = new CertificateInfo2(CONTEXT_TAG, parser);
            this.content = this.signedDataContainer;
            this.contentKind = KIND_SIGNED_DATA;
         } else if (contentType.equals(ENVELOPED_OID)) {
            this.envelopedData = new EnvelopedData(CONTEXT_TAG, parser);
            this.content = this.envelopedData;
            this.contentKind = KIND_ENVELOPED;
         } else if (contentType.equals(SIGNED_AND_ENVELOPED_OID)) {
            this.signedAndEnvelopedData = new SignedData(CONTEXT_TAG, parser);
            this.content = this.signedAndEnvelopedData;
            this.contentKind = KIND_SIGNED_AND_ENVELOPED;
         } else if (contentType.equals(ENCRYPTED_OID)) {
            this.encryptedData = new EncryptedData(CONTEXT_TAG, parser);
            this.content = this.encryptedData;
            this.contentKind = KIND_ENCRYPTED;
         } else {
            // An OID that matched none of the six constants stops parsing, and the error carries
            // the parser's current position.
            if (!contentType.equals(DIGESTED_OID)) {
               throw new Asn1ParseException("Unknown ContentType: " + contentType.getOid(), parser.getPosition());
            }

            this.digestedData = new DigestedData(CONTEXT_TAG, parser);
            this.content = this.digestedData;
            this.contentKind = KIND_DIGESTED;
         }
      }

   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.contentType.encode(stream);
      // Skipping a null content lets a ContentInfo decoded without a body re-encode as just its
      // OID.
      if (this.content != null) {
         this.content.encodeExplicit(stream, CONTEXT_TAG);
      }

   }

   /**
    * Returns the content kind number.
    */
   public final int getContentKind() {
      return this.contentKind;
   }

   public final byte[] getData() {
      // Null whenever the content is not data, since only the data paths set this field.
      return this.data == null ? null : this.data.getOctets();
   }

   public final CertificateInfo2 getSignedDataContainer() {
      return this.signedDataContainer;
   }

   public final EnvelopedData getEnvelopedData() {
      return this.envelopedData;
   }

   public final DigestedData getDigestedData() {
      return this.digestedData;
   }

   /**
    * Returns null when there is no content, when the kind has no certificate set (data, enveloped,
    * encrypted, digested or 0), or when the body holds no certificates. Kinds 2 and 4 read the
    * signed-data and signed-and-enveloped bodies respectively.
    */
   public final List getCertificates() {
      List list = null;
      if (this.content != null) {
         CertificateSet certs = null;
         switch (this.contentKind) {
            case 2:
               certs = this.signedDataContainer.getCertificates();
               break;
            case 3:
            default:
               break;
            case 4:
               certs = this.signedAndEnvelopedData.getCertificates();
         }

         if (certs != null) {
            list = certs.getCertificates();
         }
      }

      return list;
   }

   /**
    * Mirrors getCertificates: only kinds 2 and 4 yield a list, taken from the body's CRL set
    * through getElements, and every other case returns null.
    */
   public final List getCrls() {
      List list = null;
      if (this.content != null) {
         com.miterio.jpki.x509.CertificateSet crls = null;
         switch (this.contentKind) {
            case 2:
               crls = this.signedDataContainer.getCrls();
               break;
            case 3:
            default:
               break;
            case 4:
               crls = this.signedAndEnvelopedData.getCrls();
         }

         if (crls != null) {
            list = crls.getElements();
         }
      }

      return list;
   }
}
