/*
 * Pairs an algorithm identifier with a digest octet string. decodeContent and encodeContent read
 * and write the two in that fixed order, and instances come either from a parser or from an OID
 * and raw digest bytes.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;

public final class DigestInfo extends Asn1AbstractSequence {

   private AlgorithmIdentifier algorithmId;
   private Asn1OctetString digest;

   private DigestInfo(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
      super(tag, parser, TAG);
   }

   public DigestInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
      super(parser, TAG);
   }

   private DigestInfo(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
      super(parser, tag);
   }

   /**
    * Wraps the OID in a new AlgorithmIdentifier and the bytes in an octet string, giving a value
    * ready to encode without any parsing.
    */
   public DigestInfo(CipherInfo oidString, byte[] digest) {
      this.algorithmId = new AlgorithmIdentifier(oidString);
      this.digest = new Asn1OctetString(digest);
   }

   @Override
   protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
      // The algorithm must be read before the digest because the encoding lists them in that
      // sequence.
      this.algorithmId = new AlgorithmIdentifier(parser);
      this.digest = new Asn1OctetString(parser);
   }

   @Override
   public final void encodeContent(ASN1OutputStream stream) throws IOException {
      this.algorithmId.encode(stream);
      this.digest.encode(stream);
   }

   /**
    * Returns the algorithm identifier.
    */
   public final AlgorithmIdentifier getAlgorithmId() {
      return this.algorithmId;
   }

   public final byte[] getDigest() {
      return this.digest.getOctets();
   }
}
