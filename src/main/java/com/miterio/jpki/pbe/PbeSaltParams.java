/*
 * ASN.1 sequence of an octet-string salt followed by an integer iteration count, serving as the
 * parameter block for the salt-based ciphers. It is either parsed from DER bytes, where
 * decodeContent fills both fields, or built directly from a salt and a count. In both cases
 * encodeContent writes the same two fields in the same order.
 */
package com.miterio.jpki.pbe;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

/**
 * PBE parameters: salt and iteration count.
 */
public final class PbeSaltParams extends Asn1AbstractSequence implements EncodableParams {
    private Asn1OctetString salt;
    private Asn1Integer iterationCount;

    private PbeSaltParams(Identifier tag, Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        super(tag, parser, TAG);
    }

    private PbeSaltParams(Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        super(parser, TAG);
    }

    private PbeSaltParams(Asn1Parser parser, Identifier tag) throws Asn1ParseException, java.io.IOException {
        super(parser, tag);
    }

    /**
     * Parses a full DER encoding; on this path the fields are set only by decodeContent.
     */
    public PbeSaltParams(byte[] encoded) throws Asn1ParseException, java.io.IOException {
        this(new Asn1Parser(encoded));
    }

    public PbeSaltParams(byte[] salt, int iterationCount) {
        this.salt = new Asn1OctetString(salt);
        this.iterationCount = new Asn1Integer(iterationCount);
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        // The salt must be read before the count, mirroring the order encodeContent writes.
        salt = new Asn1OctetString(parser);
        iterationCount = new Asn1Integer(parser);
    }

    @Override
    public final void encodeContent(ASN1OutputStream out) throws java.io.IOException {
        salt.encode(out);
        iterationCount.encode(out);
    }

    public final byte[] getSalt() {
        return salt.getOctets();
    }

    public final int getIterationCount() {
        return iterationCount.getValue().intValue();
    }
}
