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

    private static final Identifier firstTag = new Identifier(128, true, 0);
    private static final Identifier secondTag = new Identifier(128, true, 1);

    private Asn1Integer version;
    private AlgorithmIdentifierSet keys;
    private ContentInfo extensions;
    private CertificateSet issuer;
    private com.miterio.jpki.x509.CertificateSet signature;
    private AttributeList attributes;

    public CertificateInfo2(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException { super(identifier, parser, TAG); }

    private CertificateInfo2(Asn1Parser parser) throws Asn1ParseException, IOException { super(parser, TAG); }

    private CertificateInfo2(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException { super(parser, identifier); }

    public CertificateInfo2(
            int version, AlgorithmIdentifierSet keys, ContentInfo extensions, CertificateSet issuer,
            com.miterio.jpki.x509.CertificateSet signature, AttributeList attributes

    ) {

        // The encoded version is always 1, whatever is passed in.
        this.version = new Asn1Integer(1);
        this.keys = keys;
        this.extensions = extensions;
        this.issuer = issuer;
        this.signature = signature;
        this.attributes = attributes;

    }

    public CertificateInfo2(
            List keys, ContentInfo extensions, List issuer,
            List signature, List attributes

    ) {

        this(
                1, new AlgorithmIdentifierSet(keys), extensions,
                new CertificateSet(issuer), new com.miterio.jpki.x509.CertificateSet(signature),
                new AttributeList(attributes)

        );

    }

    private int getVersion() { return version.getValue().intValue(); }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {

        version = new Asn1Integer(parser);
        keys = new AlgorithmIdentifierSet(parser);
        extensions = new ContentInfo(parser);

        if (parser.peekTag().getTag() == firstTag.getTag())
            issuer = new CertificateSet(parser, firstTag);

        if (parser.peekTag().getTag() == secondTag.getTag())
            signature = new com.miterio.jpki.x509.CertificateSet(parser, secondTag);

        attributes = new AttributeList(parser);

    }

    @Override
    public final void encodeContent(ASN1OutputStream outputStream) throws IOException {

        version.encode(outputStream);
        keys.encode(outputStream);
        extensions.encode(outputStream);

        if (issuer != null)
            issuer.encodeWithTag(outputStream, firstTag);

        if (signature != null)
            signature.encodeWithTag(outputStream, secondTag);

        attributes.encode(outputStream);

    }

    public final AlgorithmIdentifierSet getKeys() { return keys; }

    public final ContentInfo getExtensions() { return extensions; }

    public final CertificateSet getIssuer() { return issuer; }

    public final com.miterio.jpki.x509.CertificateSet getSignature() { return signature; }

    public final AttributeList getAttributes() { return attributes; }

}
