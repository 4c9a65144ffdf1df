/*
 * Represents an extension value made of an integer followed by an AccessDescriptions value.
 * decodeContent reads the two parts in that order and encodeContent writes them in the same order,
 * so parsed and written bytes line up. getOid returns the fixed identifier looked up at class
 * load, not the integer held in the oid field.
 */
package com.miterio.jpki.extension;

import java.io.IOException;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

/**
 * Sequence of an integer and an AccessDescriptions, exposed as an extension value.
 */
public final class ExtensionEntry extends Asn1AbstractSequence implements ExtensionValue {
    /**
     * Looked up once when the class loads and shared by every instance.
     */
    private static final CipherInfo EXTENSION_OID = CipherInfoLookup.lookup("1.3.101.1.4.1");
    private Asn1Integer oid;
    private AccessDescriptions value;

    private ExtensionEntry(int oid, AccessDescriptions value) {
        // Wraps the int as an Asn1Integer so that encodeContent can write it directly.
        this.oid = new Asn1Integer(oid);
        this.value = value;
    }

    private ExtensionEntry(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
        super(tag, in, TAG);
    }

    private ExtensionEntry(Asn1Parser in) throws Asn1ParseException, IOException {
        super(in, TAG);
    }

    private ExtensionEntry(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
        super(in, tag);
    }

    private ExtensionEntry(Extension extension) throws Asn1ParseException, IOException {
        // Parses the extension's extnValue bytes as one encoded value with the default TAG.
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private static CipherInfo getOidStatic() {
        return EXTENSION_OID;
    }

    @Override
    protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
        this.oid = new Asn1Integer(in);
        this.value = new AccessDescriptions(in);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream out) throws IOException {
        this.oid.encode(out);
        this.value.encode(out);
    }

    @Override
    public final CipherInfo getOid() {
        return EXTENSION_OID;
    }
}
