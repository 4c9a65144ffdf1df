/*
 * Models one certificate policy entry: a required policy identifier followed by an optional
 * PolicyQualifiers sequence, read in decodeContent and written in the same order by encodeContent.
 * getOid reports the certificate policies extension OID for every instance. An instance comes from
 * an Extension's raw extnValue, from a parser, or from a CipherInfo and qualifiers. In the last
 * case the CipherInfo is wrapped as an Asn1ObjectIdentifier, so it encodes the same way as a
 * parsed value.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

/**
 * The PolicyInformation defines the policy and optional qualifiers that are associated with a
 * certificate.
 *
 */
public final class PolicyInformation extends Asn1AbstractSequence implements ExtensionValue {
    private static final CipherInfo certificatePoliciesOid = CipherInfoLookup.lookup("2.5.29.32");
    private Asn1ObjectIdentifier policyIdentifier;
    /**
     * Null when the encoded sequence holds only the identifier or when none was passed in;
     * encodeContent then omits it.
     */
    private PolicyQualifiers policyQualifiers;

    private PolicyInformation(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private PolicyInformation(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private PolicyInformation(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private PolicyInformation(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private PolicyInformation(CipherInfo policyIdentifier, PolicyQualifiers policyQualifiers) {
        this.policyIdentifier = Asn1ObjectIdentifier.getInstance(policyIdentifier);
        this.policyQualifiers = policyQualifiers;
    }

    private static CipherInfo getCertificatePoliciesOid() {
        return certificatePoliciesOid;
    }

    /**
     * Unwraps the stored identifier back to a CipherInfo, the same type the value constructor
     * accepts.
     */
    private CipherInfo getPolicyIdentifier() {
        return policyIdentifier.getOid();
    }

    private PolicyQualifiers getPolicyQualifiers() {
        return policyQualifiers;
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
        policyIdentifier = new Asn1ObjectIdentifier(parser);

        // Qualifiers are parsed only if the sequence still has content after the identifier.
        if (!isEndOfSequence(parser))
            policyQualifiers = new PolicyQualifiers(parser);
    }

    @Override
    protected final void encodeContent(ASN1OutputStream os) throws IOException {
        policyIdentifier.encode(os);
        if (policyQualifiers != null)
            policyQualifiers.encode(os);
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return certificatePoliciesOid;
    }
}
