/*
 * Holds an ASN.1 sequence made of a version, an issuer and serial number, a digest algorithm, an
 * optional authenticated attribute set, a digest encryption algorithm, an encrypted digest and an
 * optional unauthenticated attribute set. Objects are built either from values through the public
 * constructor or by parsing, where decodeContent fills every field. encodeContent writes the
 * fields back in that same order. The two optional sets are carried under firstTag and secondTag
 * and stay null when absent, which is the signal encodeContent uses to leave them out.
 */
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

    /**
     * These tags mark the two optional attribute sets; decodeContent compares only the getTag
     * value of the next element with them, not the whole Identifier.
     */
    private static final Identifier firstTag = new Identifier(128, false, 0);
    private static final Identifier secondTag = new Identifier(128, false, 1);

    private Asn1Integer version;
    private IssuerAndSerialNumber issuerAndSerialNumber;
    private RdnSet authenticatedAttributes;
    private AlgorithmIdentifier digestAlgorithm;
    private AlgorithmIdentifier digestEncryptionAlgorithm;
    private Asn1OctetString encryptedDigest;
    private RdnSet unauthenticatedAttributes;

    /**
     * Builds a record with neither attribute set, so both stay null and encodeContent writes no
     * tagged field.
     */
    private Certificate2(
            int version, IssuerAndSerialNumber issuerAndSerialNumber, AlgorithmIdentifier digestAlgorithm,
            AlgorithmIdentifier digestEncryptionAlgorithm, byte[] encryptedDigest

    ) {

        this(version, issuerAndSerialNumber, null, digestAlgorithm, digestEncryptionAlgorithm, encryptedDigest, null);

    }

    /**
     * The int version and the digest bytes are wrapped into ASN.1 values at once; either attribute
     * set may be null to keep it out of the encoding.
     */
    public Certificate2(
            int version, IssuerAndSerialNumber issuerAndSerialNumber, RdnSet authenticatedAttributes, AlgorithmIdentifier digestAlgorithm,
            AlgorithmIdentifier digestEncryptionAlgorithm, byte[] encryptedDigest, RdnSet unauthenticatedAttributes

    ) {

        // The optional tagged sets are taken over from the arguments.
        this.version = new Asn1Integer(version);
        this.issuerAndSerialNumber = issuerAndSerialNumber;
        this.authenticatedAttributes = authenticatedAttributes;
        this.digestAlgorithm = digestAlgorithm;
        this.digestEncryptionAlgorithm = digestEncryptionAlgorithm;
        this.encryptedDigest = new Asn1OctetString(encryptedDigest);
        this.unauthenticatedAttributes = unauthenticatedAttributes;

    }

    private Certificate2(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException { super(identifier, parser, TAG); }

    /**
     * Outside the value constructors, the fields here are set only in decodeContent.
     */
    public Certificate2(Asn1Parser parser) throws Asn1ParseException, IOException { super(parser, TAG); }

    private Certificate2(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException { super(parser, identifier); }

    private int getVersion() { return version.getValue().intValue(); }

    private RdnSet getAuthenticatedAttributes() { return authenticatedAttributes; }

    private RdnSet getUnauthenticatedAttributes() { return unauthenticatedAttributes; }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {

        // Fields are read in a fixed order that must match encodeContent exactly, or a decoded
        // object will not re-encode to the same bytes.
        version = new Asn1Integer(parser);
        issuerAndSerialNumber = new IssuerAndSerialNumber(parser);
        digestAlgorithm = new AlgorithmIdentifier(parser);

        // The authenticated set sits between the two algorithm identifiers, so its presence is
        // decided by peeking at the next tag before digestEncryptionAlgorithm is read; on any
        // other tag it stays null.
        if (parser.peekTag().getTag() == firstTag.getTag())
            authenticatedAttributes = new RdnSet(parser, firstTag);

        digestEncryptionAlgorithm = new AlgorithmIdentifier(parser);
        encryptedDigest = new Asn1OctetString(parser);

        // Anything left after the encrypted digest is read as the unauthenticated set under
        // secondTag; no tag check is made here.
        if (!isEndOfSequence(parser))
            unauthenticatedAttributes = new RdnSet(parser, secondTag);

    }

    @Override
    public final void encodeContent(ASN1OutputStream outputStream) throws IOException {

        // Mirrors the order in decodeContent, so a null optional set is skipped and the output
        // parses back with that field still null.
        version.encode(outputStream);
        issuerAndSerialNumber.encode(outputStream);
        digestAlgorithm.encode(outputStream);

        if (authenticatedAttributes != null)
            authenticatedAttributes.encodeWithTag(outputStream, firstTag);

        digestEncryptionAlgorithm.encode(outputStream);
        encryptedDigest.encode(outputStream);

        if (unauthenticatedAttributes != null)
            unauthenticatedAttributes.encodeWithTag(outputStream, secondTag);

    }

    public final IssuerAndSerialNumber getIssuerAndSerialNumber() { return issuerAndSerialNumber; }

    public final AlgorithmIdentifier getDigestAlgorithm() { return digestAlgorithm; }

    public final byte[] getEncryptedDigest() { return encryptedDigest.getOctets(); }

}
