/*
 * Treats an extension value as an AttributeSequence, which does the parsing and writing, and
 * reports the fixed identifier looked up at class load. Instances come from raw parser input, from
 * an Extension's extnValue bytes, or from an array of GeneralName entries.
 */
package com.miterio.jpki.extension;

import java.io.IOException;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.AttributeSequence;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.GeneralName;

public final class SubjectAltName extends AttributeSequence implements ExtensionValue {
    private static final CipherInfo SUBJECT_ALT_NAME_OID = CipherInfoLookup.lookup("2.5.29.17");

    private SubjectAltName(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
        // Passes only the tag and the parser up, unlike the sibling classes, which also pass TAG
        // as the inner tag.
        super(tag, in);
    }

    private SubjectAltName(Asn1Parser in) throws Asn1ParseException, IOException {
        super(in, TAG);
    }

    private SubjectAltName(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
        super(in, tag);
    }

    private SubjectAltName(Extension extension) throws Asn1ParseException, IOException {
        // Parses the extnValue bytes as one encoded value with TAG.
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private SubjectAltName(GeneralName[] names) {
        super(names);
    }

    private static CipherInfo getOidStatic() {
        return SUBJECT_ALT_NAME_OID;
    }

    @Override
    public final CipherInfo getOid() {
        return SUBJECT_ALT_NAME_OID;
    }
}
