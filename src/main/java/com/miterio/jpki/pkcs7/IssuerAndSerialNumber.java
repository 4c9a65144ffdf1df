/*
 * Identifies a certificate by issuer name and serial number, decoded and encoded in that order.
 * equals and hashCode compare both parts. This lets ContentInfo build one key from each
 * certificate and test it against a signer's stored value to find that signer's certificate.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x509.Certificate2;

import java.io.IOException;
import java.math.BigInteger;

public final class IssuerAndSerialNumber extends Asn1AbstractSequence {
   private DistinguishedName issuer;
   private Asn1Integer serialNumber;

   private IssuerAndSerialNumber(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   public IssuerAndSerialNumber(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private IssuerAndSerialNumber(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   public IssuerAndSerialNumber(DistinguishedName issuer, BigInteger serialNumber) {
      this.issuer = issuer;
      this.serialNumber = new Asn1Integer(serialNumber);
   }

   /**
    * Takes both parts from the certificate, giving the same key that ContentInfo builds by hand
    * from getIssuer and getSerialNumber.
    */
   private IssuerAndSerialNumber(Certificate2 cert) {
      this.issuer = cert.getIssuer();
      this.serialNumber = new Asn1Integer(cert.getSerialNumber());
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      this.issuer = new DistinguishedName(parser);
      this.serialNumber = new Asn1Integer(parser);
   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.issuer.encode(stream);
      this.serialNumber.encode(stream);
   }

   public final DistinguishedName getIssuer() {
      return this.issuer;
   }

   public final BigInteger getSerialNumber() {
      return this.serialNumber.getValue();
   }

   /**
    * Two values are equal only when their issuers are equal by DistinguishedName.equals and their
    * serial integers are equal; null or another class gives false.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other != null && other instanceof IssuerAndSerialNumber) {
         boolean equals = false;
         IssuerAndSerialNumber issuerAndSerialNumber = (IssuerAndSerialNumber)other;
         if (this.issuer.equals(issuerAndSerialNumber.issuer)) {
            return this.serialNumber.equals(issuerAndSerialNumber.serialNumber);
         } else {
            return equals;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Sums the two component hashes, so values that are equal under equals hash alike, as long
      // as each component's hashCode agrees with its equals.
      return this.issuer.hashCode() + this.serialNumber.hashCode();
   }
}
