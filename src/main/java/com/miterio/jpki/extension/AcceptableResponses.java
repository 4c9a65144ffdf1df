/*
 * Models the extension whose OID is looked up once and reported by getOid, storing its content as
 * a sequence of object identifiers through ASN1SequenceOf. An instance is built either by parsing
 * or from an array of identifiers already in memory. When parsing, the Extension constructor wraps
 * the raw extnValue bytes in a new parser and passes it to the parser constructor.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1SequenceOf;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

/**
 * Extension (1.3.6.1.5.5.7.48.1.4) holding a sequence of object identifiers.
 *
 */
public final class AcceptableResponses extends ASN1SequenceOf implements ExtensionValue {
    /**
     * Resolved once when the class loads and shared by every instance; getOid and the private
     * getter both return this same object.
     */
    private static final CipherInfo acceptableResponsesOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.48.1.4");

    private AcceptableResponses(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private AcceptableResponses(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser);
    }

    private AcceptableResponses(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private AcceptableResponses(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private AcceptableResponses(Asn1ObjectIdentifier[] elements) {
        super(elements);
    }

    private static CipherInfo getAcceptableResponsesOid() {
        return acceptableResponsesOid;
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return acceptableResponsesOid;
    }
}
