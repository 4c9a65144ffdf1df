package com.miterio.jpki.f;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x500.RdnSet;
import com.miterio.jpki.x509.SubjectPublicKeyInfo;

import java.io.IOException;

/**
 * Encoding and decoding of the signed data structure.
 * <pre>
 *    SignedData ::= SEQUENCE {
 *        version       INTEGER,
 *        subject       Name,
 *        subjectPublicKeyInfo  SubjectPublicKeyInfo,
 *        extra         [0] OPTIONAL
 *    }
 * </pre>
 */
public final class SignedData
    extends Asn1AbstractSequence {

    /**
     * ASN-1 tag: [0]
     */
    private static final Identifier CONTEXT_TAG_0 = new Identifier(128, true, 0);

    /**
     * Version
     */
    private Asn1Integer version;

    /**
     * Distinguished name
     */
    private DistinguishedName subject;

    /**
     * Public key information
     */
    private SubjectPublicKeyInfo subjectPublicKeyInfo;

    /**
     * Optional extra data
     */
    private RdnSet extra;

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param tag Tag
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private SignedData(final Identifier tag, final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        // Parses under a caller-given outer tag, while the element itself is still checked against
        // the default sequence tag.
        super(tag, parser, TAG);
    }

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    public SignedData(final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        // Parses with the default sequence tag.
        super(parser, TAG);
    }

    /**
     * Constructor with Identifier.
     * @param parser Parser
     * @param tag Identifier
     * @exception Asn1ParseException Parser error
     * @exception IOException I/O error
     */
    private SignedData(final Asn1Parser parser, final Identifier tag)
        throws Asn1ParseException, IOException {
        super(parser, tag);
    }

    /**
     * Constructor.
     * @param version Version
     * @param subject Distinguished name
     * @param subjectPublicKeyInfo Public key information
     * @param extra Extra data
     */
    public SignedData(final Asn1Integer version, final DistinguishedName subject,
            final SubjectPublicKeyInfo subjectPublicKeyInfo, final RdnSet extra) {
        // Fields are stored as given; encodeContent dereferences version, subject and subjectPublicKeyInfo,
        // so encoding fails if any of them is null.
        this.version = version;
        this.subject = subject;
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
        // A null extra means the optional [0] element is omitted when encoding.
        this.extra = extra;
    }

    /**
     * Get the extra data. Returns null if not present.
     * @return Extra data
     */
    private RdnSet getExtra() {
        return this.extra;
    }

    /**
     * Parser.
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    @Override
    protected final void decodeContent(final Asn1Parser parser)
        throws Asn1ParseException, IOException {

        // Version
        this.version = new Asn1Integer(parser);

        // Distinguished name
        this.subject = new DistinguishedName(parser);

        // Public key information
        this.subjectPublicKeyInfo = new SubjectPublicKeyInfo(parser);

        // Extra
        if (!isEndOfSequence(parser)) {
            // The optional [0] element is read only when bytes remain, so an absent element leaves
            // extra null.
            this.extra = new RdnSet(parser, CONTEXT_TAG_0);
        }
    }

    /**
     * Write to the ASN-1 output stream.
     * @param out ASN-1 output stream
     * @exception IOException I/O error
     */
    @Override
    public final void encodeContent(final ASN1OutputStream out)
        throws IOException {

        // Version
        this.version.encode(out);

        // Distinguished name
        this.subject.encode(out);

        // Public key information
        this.subjectPublicKeyInfo.encode(out);

        // Extra
        if (this.extra != null) {
            // Written only when present, so a structure decoded without [0] re-encodes without it.
            this.extra.encodeWithTag(out, CONTEXT_TAG_0);
        }
    }

    /**
     * Get version
     * @return Version
     */
    public final int getVersion() {
        // Narrows the integer to int; a version larger than an int does not keep its value here.
        return this.version.getValue().intValue();
    }

    /**
     * Get the distinguished name
     * @return Distinguished name
     */
    public final DistinguishedName getSubject() {
        return this.subject;
    }

    /**
     * Get the public key information
     * @return Public key information
     */
    public final SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
        return this.subjectPublicKeyInfo;
    }

}
