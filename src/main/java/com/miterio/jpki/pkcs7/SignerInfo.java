/*
 * Holds one signer's version, issuer and serial number, digest algorithm and signature bytes,
 * decoded and encoded in that fixed order. SignerInfos parses each set element into this type, and
 * EnvelopedData and SignedData reuse that set for their recipient entries.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;

public final class SignerInfo extends Asn1AbstractSequence {
   private Asn1Integer version;
   private IssuerAndSerialNumber issuerAndSerialNumber;
   private AlgorithmIdentifier digestAlgorithm;
   private Asn1OctetString signature;

   /**
    * The signature bytes are wrapped in a new octet string. Every field must be non-null, because
    * encodeContent writes all four unconditionally.
    */
   public SignerInfo(int version, IssuerAndSerialNumber issuerAndSerialNumber, AlgorithmIdentifier digestAlgorithm, byte[] signature) {
      this.version = new Asn1Integer(0);
      this.issuerAndSerialNumber = issuerAndSerialNumber;
      this.digestAlgorithm = digestAlgorithm;
      this.signature = new Asn1OctetString(signature);
   }

   private SignerInfo(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   public SignerInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private SignerInfo(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   /**
    * BigInteger.intValue keeps only the low 32 bits of a larger version.
    */
   private int getVersion() {
      return this.version.getValue().intValue();
   }

   private IssuerAndSerialNumber getIssuerAndSerialNumber() {
      return this.issuerAndSerialNumber;
   }

   private AlgorithmIdentifier getDigestAlgorithm() {
      return this.digestAlgorithm;
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.version = new Asn1Integer(parser);
      // The issuer and serial number come second, as a nested sequence parsed by its own class.
      this.issuerAndSerialNumber = new IssuerAndSerialNumber(parser);
      this.digestAlgorithm = new AlgorithmIdentifier(parser);
      this.signature = new Asn1OctetString(parser);
   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.version.encode(stream);
      this.issuerAndSerialNumber.encode(stream);
      this.digestAlgorithm.encode(stream);
      this.signature.encode(stream);
   }

   /**
    * Returns the signature bytes.
    */
   public final byte[] getSignature() {
      return this.signature.getOctets();
   }
}
