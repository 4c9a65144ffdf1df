/*
 * Treats this extension's content as a single GeneralizedTime, inheriting all parsing and encoding
 * from that type and adding only the extension OID. The Extension constructor wraps the raw
 * extnValue bytes in a new parser and reads the time from it, while the Date constructor builds
 * the value directly.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;
import java.util.Date;

/**
 * Extension (1.3.6.1.5.5.7.48.1.6) whose value is a single GeneralizedTime.
 *
 */
public final class OcspNoCheck extends GeneralizedTime implements ExtensionValue {
    /**
     * Looked up once when the class loads and returned by getOid for every instance.
     */
    private static final CipherInfo ocspNoCheckOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.48.1.6");

    private OcspNoCheck(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private OcspNoCheck(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser);
    }

    private OcspNoCheck(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    /**
     * Delegates to the parser constructor, which reads the time using the class's TAG.
     */
    private OcspNoCheck(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private OcspNoCheck(Date value) {
        super(value);
    }

    private static CipherInfo getOcspNoCheckOid() {
        return ocspNoCheckOid;
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return ocspNoCheckOid;
    }
}
