/*
 * Models the private key usage period as two optional times, each under its own context tag:
 * notBefore under [0] and notAfter under [1]. decodeContent reads them in that order, and
 * encodeContent writes whichever are non-null in the same order with the same tags. An instance
 * comes from an Extension's raw extnValue, from a parser, or from two Dates.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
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
 * The PrivateKeyUsagePeriod extension (id-ce-privateKeyUsagePeriod) is a standard certificate
 * extension that identifies the period for which a private key is usable.
 *
 */
public final class PrivateKeyUsagePeriod extends Asn1AbstractSequence implements ExtensionValue {
    /**
     * Used both to read and to write notBefore; decodeContent detects it by the 0x80 tag byte,
     * which in ASN.1 is context-specific tag [0].
     */
    private static final Identifier notBeforeTag = new Identifier(128, false, 0);
    private static final Identifier notAfterTag = new Identifier(128, false, 1);
    private static final CipherInfo privateKeyUsageOid = CipherInfoLookup.lookup("2.5.29.16");
    private GeneralizedTime notBefore;
    private GeneralizedTime notAfter;

    private PrivateKeyUsagePeriod(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private PrivateKeyUsagePeriod(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private PrivateKeyUsagePeriod(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private PrivateKeyUsagePeriod(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private PrivateKeyUsagePeriod(Date notBefore, Date notAfter) {
        this.notBefore = new GeneralizedTime(notBefore);
        this.notAfter = new GeneralizedTime(notAfter);
    }

    private static CipherInfo getPrivateKeyUsageOid() {
        return privateKeyUsageOid;
    }

    /**
     * Returns null instead of failing when the time was absent from the parsed data.
     */
    private Date getNotBefore() {
        return notBefore == null ? null : notBefore.getDate();
    }

    private Date getNotAfter() {
        return notAfter == null ? null : notAfter.getDate();
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
        // notBefore is read only when the next tag is [0], and notAfter stays null if the sequence
        // ends right after it. Otherwise the next element is read as notAfter. Example: with only
        // a [1] time present, this check fails, notBefore stays null, and that element goes
        // straight into notAfter.
        if (parser.peekTag().getTag() == 0x80) {
            notBefore = new GeneralizedTime(parser, notBeforeTag);
            if (isEndOfSequence(parser))
                return;
        }
        notAfter = new GeneralizedTime(parser, notAfterTag);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream os) throws IOException {
        if (notBefore != null)
            notBefore.encodeWithTag(os, notBeforeTag);
        if (notAfter != null)
            notAfter.encodeWithTag(os, notAfterTag);
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return privateKeyUsageOid;
    }
}
