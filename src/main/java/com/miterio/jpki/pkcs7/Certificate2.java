package com.miterio.jpki.pkcs7;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.x500.RdnSet;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;

public final class Certificate2 extends Asn1AbstractSequence {

    private static final Identifier firstTag = new Identifier(128, false, 0);
    private static final Identifier secondTag = new Identifier(128, false, 1);

    private Asn1Integer version;
    private IssuerAndSerialNumber name;
    private RdnSet issuer;
    private AlgorithmIdentifier publicKey;
    private AlgorithmIdentifier validity;
    private Asn1OctetString encoded;
    private RdnSet extensions;

    private Certificate2(
            int version, IssuerAndSerialNumber name, AlgorithmIdentifier publicKey,
            AlgorithmIdentifier validity, byte[] encoded

    ) {

        this(version, name, null, publicKey, validity, encoded, null);

    }

    public Certificate2(
            int version, IssuerAndSerialNumber name, RdnSet issuer, AlgorithmIdentifier publicKey,
            AlgorithmIdentifier validity, byte[] encoded, RdnSet extensions

    ) {

        // The optional tagged sets are taken over from the arguments.
        this.version = new Asn1Integer(version);
        this.name = name;
        this.issuer = issuer;
        this.publicKey = publicKey;
        this.validity = validity;
        this.encoded = new Asn1OctetString(encoded);
        this.extensions = extensions;

    }

    private Certificate2(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException { super(identifier, parser, TAG); }

    public Certificate2(Asn1Parser parser) throws Asn1ParseException, IOException { super(parser, TAG); }

    private Certificate2(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException { super(parser, identifier); }

    private int getVersion() { return version.getValue().intValue(); }

    private RdnSet getIssuer() { return issuer; }

    private RdnSet getExtensions() { return extensions; }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {

        version = new Asn1Integer(parser);
        name = new IssuerAndSerialNumber(parser);
        publicKey = new AlgorithmIdentifier(parser);

        if (parser.peekTag().getTag() == firstTag.getTag())
            issuer = new RdnSet(parser, firstTag);

        validity = new AlgorithmIdentifier(parser);
        encoded = new Asn1OctetString(parser);

        if (!isEndOfSequence(parser))
            extensions = new RdnSet(parser, secondTag);

    }

    @Override
    public final void encodeContent(ASN1OutputStream outputStream) throws IOException {

        version.encode(outputStream);
        name.encode(outputStream);
        publicKey.encode(outputStream);

        if (issuer != null)
            issuer.encodeWithTag(outputStream, firstTag);

        validity.encode(outputStream);
        encoded.encode(outputStream);

        if (extensions != null)
            extensions.encodeWithTag(outputStream, secondTag);

    }

    public final IssuerAndSerialNumber getName() { return name; }

    public final AlgorithmIdentifier getPublicKey() { return publicKey; }

    public final byte[] getEncoded2() { return encoded.getOctets(); }

}
