/*
 * PBKDF2 parameter sequence: an octet-string salt and an iteration count, then an optional key
 * length and an optional pseudo-random function identifier. decodeContent tells the optional
 * fields apart by the next tag, and encodeContent writes only the fields that are present, in the
 * same order.
 */
package com.miterio.jpki.pbe;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.x509.AlgorithmIdentifier;

/**
 * PBKDF2 parameters.
 * 
 * Used in {@link com.miterio.jpki.x509.AlgorithmIdentifier} for PBES2.
 */
public final class Pbkdf2Params extends Asn1AbstractSequence {
    private Asn1OctetString salt;
    private Asn1Integer iterationCount;
    /**
     * Null when the encoding had no key length; getKeyLength then reports 0.
     */
    private Asn1Integer keyLength;
    private AlgorithmIdentifier prf;

    private Pbkdf2Params(Identifier tag, Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        super(tag, parser, TAG);
    }

    private Pbkdf2Params(Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        super(parser, TAG);
    }

    private Pbkdf2Params(Asn1Parser parser, Identifier tag) throws Asn1ParseException, java.io.IOException {
        super(parser, tag);
    }

    public Pbkdf2Params(byte[] encoded) throws Asn1ParseException, java.io.IOException {
        this(new Asn1Parser(encoded));
    }

    private Pbkdf2Params(byte[] salt, int iterationCount) {
        this(salt, iterationCount, null);
    }

    /**
     * This path always encodes keyLength, while a null prf leaves the PRF field out.
     */
    public Pbkdf2Params(byte[] salt, int iterationCount, int keyLength, CipherInfo prf) {
        this.salt = new Asn1OctetString(salt);
        this.iterationCount = new Asn1Integer(iterationCount);
        this.keyLength = new Asn1Integer(keyLength);

        if (prf != null) {
            this.prf = new AlgorithmIdentifier(prf);
        }
    }

    private Pbkdf2Params(byte[] salt, int iterationCount, CipherInfo prf) {
        this.salt = new Asn1OctetString(salt);
        this.iterationCount = new Asn1Integer(iterationCount);
    }

    private int getKeyLength() {
        return (keyLength == null) ? 0 : keyLength.getValue().intValue();
    }

    private AlgorithmIdentifier getPrf() {
        return prf;
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        salt = new Asn1OctetString(parser);
        iterationCount = new Asn1Integer(parser);

        // Cases, traced by the next tag: salt, count, INTEGER 8, end gives keyLength 8 and no prf.
        // Salt, count, then an identifier leaves keyLength null and parses prf. Salt, count,
        // INTEGER, identifier sets both.
        if (!isEndOfSequence(parser)) {
            if (parser.peekTag().equals(Asn1Integer.TAG)) {
                keyLength = new Asn1Integer(parser);
                if (isEndOfSequence(parser)) {
                    return;
                }
            }

            // Any element other than a leading INTEGER is read here as an AlgorithmIdentifier.
            prf = new AlgorithmIdentifier(parser);
        }
    }

    @Override
    public final void encodeContent(ASN1OutputStream out) throws java.io.IOException {
        salt.encode(out);
        iterationCount.encode(out);

        // Null optional fields are skipped, keeping the order salt, count, key length, PRF that
        // decodeContent expects.
        if (keyLength != null) {
            keyLength.encode(out);
        }

        if (prf != null) {
            prf.encode(out);
        }
    }

    public final byte[] getSalt() {
        return salt.getOctets();
    }

    public final int getIterationCount() {
        return iterationCount.getValue().intValue();
    }

}
