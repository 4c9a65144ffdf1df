/*
 * Holds an ASN.1 sequence made of a version, a digest algorithm set, content info, an optional
 * certificate set, an optional CRL set and a list of signer infos. It can be built from already
 * wrapped values, from plain Lists that are wrapped first, or by parsing, where decodeContent
 * fills the fields; encodeContent writes them in the same order. Two different CertificateSet
 * types are used: the cert package one for certificates and the x509 one for crls, each carried
 * under its own tag.
 */
package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.cert.CertificateSet;
import com.miterio.jpki.x509.AlgorithmIdentifierSet;

import java.io.IOException;
import java.util.List;

public final class CertificateInfo2 extends Asn1AbstractSequence {

    /**
     * These tags mark the certificates and crls fields; decodeContent matches only their getTag
     * values against the next element's tag.
     */
    private static final Identifier firstTag = new Identifier(128, true, 0);
    private static final Identifier secondTag = new Identifier(128, true, 1);

    private Asn1Integer version;
    private AlgorithmIdentifierSet digestAlgorithms;
    private ContentInfo contentInfo;
    private CertificateSet certificates;
    private com.miterio.jpki.x509.CertificateSet crls;
    private AttributeList signerInfos;

    public CertificateInfo2(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException { super(identifier, parser, TAG); }

    private CertificateInfo2(Asn1Parser parser) throws Asn1ParseException, IOException { super(parser, TAG); }

    private CertificateInfo2(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException { super(parser, identifier); }

    public CertificateInfo2(
            int version, AlgorithmIdentifierSet digestAlgorithms, ContentInfo contentInfo, CertificateSet certificates,
            com.miterio.jpki.x509.CertificateSet crls, AttributeList signerInfos

    ) {

        // The encoded version is always 1, whatever is passed in.
        this.version = new Asn1Integer(1);
        this.digestAlgorithms = digestAlgorithms;
        this.contentInfo = contentInfo;
        this.certificates = certificates;
        this.crls = crls;
        this.signerInfos = signerInfos;

    }

    /**
     * All four Lists are always wrapped, so on this path certificates and crls are never null and
     * encodeContent always writes both tagged fields.
     */
    public CertificateInfo2(
            List digestAlgorithms, ContentInfo contentInfo, List certificates,
            List crls, List signerInfos

    ) {

        this(
                1, new AlgorithmIdentifierSet(digestAlgorithms), contentInfo,
                new CertificateSet(certificates), new com.miterio.jpki.x509.CertificateSet(crls),
                new AttributeList(signerInfos)

        );

    }

    private int getVersion() { return version.getValue().intValue(); }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {

        version = new Asn1Integer(parser);
        digestAlgorithms = new AlgorithmIdentifierSet(parser);
        contentInfo = new ContentInfo(parser);

        // The optional fields are tried in turn by peeking, so certificates must come before crls.
        // When neither tag matches, the parser goes straight on to signerInfos and both fields
        // stay null.
        if (parser.peekTag().getTag() == firstTag.getTag())
            certificates = new CertificateSet(parser, firstTag);

        if (parser.peekTag().getTag() == secondTag.getTag())
            crls = new com.miterio.jpki.x509.CertificateSet(parser, secondTag);

        // signerInfos is required and is always the last element read.
        signerInfos = new AttributeList(parser);

    }

    @Override
    public final void encodeContent(ASN1OutputStream outputStream) throws IOException {

        version.encode(outputStream);
        digestAlgorithms.encode(outputStream);
        contentInfo.encode(outputStream);

        // The null checks keep absent optional fields out of the output, matching the peeks in
        // decodeContent.
        if (certificates != null)
            certificates.encodeWithTag(outputStream, firstTag);

        if (crls != null)
            crls.encodeWithTag(outputStream, secondTag);

        signerInfos.encode(outputStream);

    }

    public final AlgorithmIdentifierSet getDigestAlgorithms() { return digestAlgorithms; }

    public final ContentInfo getContentInfo() { return contentInfo; }

    public final CertificateSet getCertificates() { return certificates; }

    public final com.miterio.jpki.x509.CertificateSet getCrls() { return crls; }

    public final AttributeList getSignerInfos() { return signerInfos; }

}
