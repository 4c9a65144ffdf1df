/*
 * Models the extension whose content is a distinguished name followed by an optional GeneralNames
 * sequence, read and written through the Asn1AbstractSequence hooks. decodeContent fills
 * accessLocation and then alternativeNames. encodeContent writes them back in the same order and
 * skips the optional part when it is null. An instance built from an Extension parses that
 * extension's raw extnValue bytes, while the two-argument constructor takes parts that are already
 * built.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

/**
 * Extension (1.3.6.1.5.5.7.48.1.7) holding a distinguished name followed by an optional sequence
 * of access descriptions.
 *
 */
public final class AccessDescription2 extends Asn1AbstractSequence implements ExtensionValue {
    private static final CipherInfo locationOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.48.1.7");
    private DistinguishedName accessLocation;
    /**
     * Null when the encoded sequence ends right after the name, or when null is passed to the
     * value constructor; encodeContent then writes nothing for it.
     */
    private GeneralNames alternativeNames;

    private AccessDescription2(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private AccessDescription2(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private AccessDescription2(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private AccessDescription2(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private AccessDescription2(DistinguishedName accessLocation, GeneralNames alternativeNames) {
        this.accessLocation = accessLocation;
        this.alternativeNames = alternativeNames;
    }

    private static CipherInfo getLocationOid() {
        return locationOid;
    }

    private DistinguishedName getAccessLocation() {
        return accessLocation;
    }

    private GeneralNames getAlternativeNames() {
        return alternativeNames;
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
        accessLocation = new DistinguishedName(parser);

        // The name is always read first, but the GeneralNames is parsed only if the parser still
        // has content in this sequence, so a sequence holding just the name leaves
        // alternativeNames null.
        if (!isEndOfSequence(parser))
            alternativeNames = new GeneralNames(parser);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream os) throws IOException {
        accessLocation.encode(os);
        if (alternativeNames != null)
            alternativeNames.encode(os);
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return locationOid;
    }
}
