/*
 * Parses and writes a two-part sequence: an integer value followed by an octet string digest.
 * decodeContent reads them in that order and encodeContent writes them in the same order, so
 * parsed and written bytes line up. The getters unwrap the parts into a BigInteger and a byte
 * array.
 */
package com.miterio.jpki.extension;

import java.io.IOException;
import java.math.BigInteger;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

public final class ValueWithDigest extends Asn1AbstractSequence {
    private Asn1Integer value;
    private Asn1OctetString digest;

    private ValueWithDigest(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
        super(tag, in, TAG);
    }

    public ValueWithDigest(Asn1Parser in) throws Asn1ParseException, IOException {
        super(in, TAG);
    }

    private ValueWithDigest(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
        super(in, tag);
    }

    private ValueWithDigest(BigInteger value, byte[] digest) {
        // Wraps both values in their ASN.1 types so that encodeContent can write them directly.
        this.value = new Asn1Integer(value);
        this.digest = new Asn1OctetString(digest);
    }

    private BigInteger getValue() {
        return this.value.getValue();
    }

    private byte[] getDigest() {
        return this.digest.getOctets();
    }

    @Override
    protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
        // The integer must come first; an octet string in that place makes the Asn1Integer parse
        // fail.
        this.value = new Asn1Integer(in);
        this.digest = new Asn1OctetString(in);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream out) throws IOException {
        this.value.encode(out);
        this.digest.encode(out);
    }
}
