/*
 * Models this extension as up to three optional fields, each under its own context tag: an issuer
 * name under [0], a serial number under [1] and a produced date under [2]. decodeContent walks
 * them in tag order and stops as soon as the sequence ends. encodeContent writes each non-null
 * field with encodeExplicit using the same tag. The value constructor converts plain Java values
 * and leaves a field null when its argument is null, and the getters convert back, returning null
 * for absent fields.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

/**
 * Extension (1.3.6.1.5.5.7.48.1.3) with an optional [0] IA5String, an optional [1] INTEGER and an
 * optional [2] GeneralizedTime.
 *
 */
public final class ResponderInfo extends Asn1AbstractSequence implements ExtensionValue {
    private static final CipherInfo responderInfoOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.48.1.3");
    private static final Identifier nameTag = new Identifier(128, false, 0);
    private static final Identifier serialTag = new Identifier(128, false, 1);
    private static final Identifier dateTag = new Identifier(128, false, 2);
    private Asn1IA5String issuerName;
    private Asn1Integer serialNumber;
    private GeneralizedTime producedDate;

    private ResponderInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private ResponderInfo(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private ResponderInfo(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private ResponderInfo(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    /**
     * Every argument may be null; a null one leaves its field unset, so encodeContent skips it.
     */
    private ResponderInfo(String name, BigInteger serialNumber, Date producedDate) {
        if (name != null) {
            this.issuerName = new Asn1IA5String(name);
        }
        if (serialNumber != null) {
            this.serialNumber = new Asn1Integer(serialNumber);
        }
        if (producedDate != null) {
            this.producedDate = new GeneralizedTime(producedDate);
        }
    }

    private static CipherInfo getResponderInfoOid() {
        return responderInfoOid;
    }

    private String getIssuerName() {
        return issuerName == null ? null : issuerName.getString();
    }

    private BigInteger getSerialNumber() {
        return serialNumber == null ? null : serialNumber.getValue();
    }

    private Date getProducedDate() {
        return producedDate == null ? null : producedDate.getDate();
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
        // Each optional field is tried in order: [0] is recognised by the 0x80 tag and [1] by
        // 0x81, and after each field read an early return stops parsing when nothing follows.
        if (parser.peekTag().getTag() == 0x80) {
            issuerName = new Asn1IA5String(nameTag, parser);
            if (isEndOfSequence(parser))
                return;
        }

        // Reached when [0] was absent or when more content follows it. Example: a sequence holding
        // only [1] and [2] skips the first branch, reads the serial number here, then falls
        // through to the date.
        if (parser.peekTag().getTag() == 0x81) {
            serialNumber = new Asn1Integer(serialTag, parser);
            if (isEndOfSequence(parser))
                return;
        }

        // With no early return taken, the remaining element is always read as the [2] date.
        producedDate = new GeneralizedTime(dateTag, parser);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream os) throws IOException {
        if (issuerName != null)
            issuerName.encodeExplicit(os, nameTag);
        if (serialNumber != null)
            serialNumber.encodeExplicit(os, serialTag);
        if (producedDate != null)
            producedDate.encodeExplicit(os, dateTag);
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return responderInfoOid;
    }
}
