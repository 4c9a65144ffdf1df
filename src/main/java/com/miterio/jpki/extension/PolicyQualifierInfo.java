/*
 * Models one policy qualifier as an identifier paired with a value whose ASN.1 type depends on
 * that identifier. decodeContent reads the identifier first and uses it to choose how to parse the
 * value. encodeContent writes both in that order through the value's own encode, whatever its
 * type. The in-memory constructors fix the pairing: a CPS URI string becomes an IA5String under
 * the CPS OID, a UserNotice goes under the user notice OID, and any other value keeps the
 * identifier given.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

import java.io.IOException;

/**
 * The PolicyQualifierInfo contains optional qualifier information for a certificate policy. This
 * information can be a CPS pointer, a user notice or another qualifier kept as a generic object.
 * PolicyQualifierInfo is the sub-object of PolicyInformation.
 *
 */
public final class PolicyQualifierInfo extends Asn1AbstractSequence {
    private static final CipherInfo cpsQualifierOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.2.1");
    private static final CipherInfo userNoticeQualifierOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.2.2");
    private Asn1ObjectIdentifier qualifierId;
    /**
     * Held as the general Asn1Object because its concrete class depends on qualifierId, for
     * example Asn1IA5String for a CPS pointer or UserNotice for a user notice.
     */
    private Asn1Object qualifier;

    public PolicyQualifierInfo(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private PolicyQualifierInfo(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private PolicyQualifierInfo(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private PolicyQualifierInfo(UserNotice userNotice) {
        this.qualifierId = Asn1ObjectIdentifier.getInstance(userNoticeQualifierOid);
        this.qualifier = userNotice;
    }

    private PolicyQualifierInfo(CipherInfo qualifierId, Asn1Object qualifier) {
        this.qualifierId = Asn1ObjectIdentifier.getInstance(qualifierId);
        this.qualifier = qualifier;
    }

    private PolicyQualifierInfo(String cpsUri) {
        this.qualifierId = Asn1ObjectIdentifier.getInstance(cpsQualifierOid);
        this.qualifier = new Asn1IA5String(cpsUri);
    }

    private CipherInfo getQualifierId() {
        return qualifierId.getOid();
    }

    private Asn1Object getQualifier() {
        return qualifier;
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
        qualifierId = new Asn1ObjectIdentifier(parser);
        CipherInfo oid = qualifierId.getOid();
        // Branches on the identifier just read. A qualifier carrying the CPS OID is read as an
        // IA5String, while an OID matching neither known value falls through to ConstructedObject,
        // so unknown qualifiers are still kept as an object instead of being rejected.
        if (oid.equals(cpsQualifierOid))
            qualifier = new Asn1IA5String(parser);
        else if (oid.equals(userNoticeQualifierOid))
            qualifier = new UserNotice(parser);
        else
            qualifier = new ConstructedObject(parser);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream os) throws IOException {
        qualifierId.encode(os);
        qualifier.encode(os);
    }
}
