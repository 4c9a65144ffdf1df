package com.miterio.jpki.pkcs12;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.X509Certificate;

import java.io.IOException;

/**
 * Object attribute.
 * <pre>
 *    ObjectAttribute ::= SEQUENCE {
 *        algorithm     OBJECT IDENTIFIER,
 *        value         [0] EXPLICIT ANY OPTIONAL
 *    }
 * </pre>
 */
public final class ObjectAttribute
    extends Asn1AbstractSequence {

    /**
     * No value present
     */
    private static int UNDEFINED_STATE;

    /**
     * Value of an unknown type
     */
    private static int NO_VALUE = -1;

    /**
     * OCTET STRING value present
     */
    private static int PRESENT_STATE = 1;

    /**
     * ASN-1 tag: [0]
     */
    private static final Identifier CONTEXT_TAG_0 = new Identifier(128, true, 0);

    /**
     * OID whose value is an OCTET STRING
     */
    private final static CipherInfo oid =
        CipherInfoLookup.lookup("1.2.840.113549.1.9.23.1");

    /**
     * Algorithm
     */
    private Asn1ObjectIdentifier algorithm;

    /**
     * Value (Asn1OctetString / ConstructedObject)
     */
    private Asn1Object value;

    /**
     * State
     */
    private int state;

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param tag Tag
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    public ObjectAttribute(final Identifier tag, final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        // Parses under a caller-given outer tag while checking the default sequence tag.
        super(tag, parser, TAG);
    }

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private ObjectAttribute(final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    /**
     *  Constructor with Identifier.
     * @param parser Parser
     * @param tag Identifier
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private ObjectAttribute(final Asn1Parser parser, final Identifier tag)
        throws Asn1ParseException, IOException {
        super(parser, tag);
    }

    /**
     * Constructor.
     * @param certificate Certificate
     */
    private ObjectAttribute(final X509Certificate certificate) {
         this.algorithm = Asn1ObjectIdentifier.getInstance(oid);
         // Stores the certificate DER as an OCTET STRING under the fixed OID, matching the branch
         // that decodeContent reads.
         this.value = new Asn1OctetString(certificate.getEncoded());
         this.state = PRESENT_STATE;
    }

    /**
     * Get state.
     * @return State
     */
    private int getState() {
        return this.state;
    }

    /**
     * Get algorithm OID.
     * @return Algorithm OID
     */
    private CipherInfo getAlgorithmOid() {
        return this.algorithm.getOid();
    }

    /**
     * Get value.
     * @return Value
     */
    private Asn1Object getValue() {

        return this.value;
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

        // Algorithm
        this.algorithm = new Asn1ObjectIdentifier(parser);

        // No value present
        if (isEndOfSequence(parser)) {
            // UNDEFINED_STATE is never assigned, so it is 0 and value stays null.
            this.state = UNDEFINED_STATE;
        } else if (this.algorithm.getOid().equals(oid)) {

            // OctetString
            this.value = new Asn1OctetString(CONTEXT_TAG_0, parser);
            // Only the fixed OID has its value read as an OCTET STRING, so getCertificate returns a
            // certificate only in this case.
            this.state = PRESENT_STATE;
        } else {

            // ConstructedObject
            this.value = new ConstructedObject(CONTEXT_TAG_0, parser);
            // Any other OID keeps its value as an opaque constructed object so that it re-encodes
            // unchanged.
            this.state = NO_VALUE;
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

        // Algorithm
        this.algorithm.encode(out);

        // Value
        if (this.value != null) {
            // The explicit [0] wrapper is written only when a value exists, which matches the
            // optional decode.
            this.value.encodeExplicit(out, CONTEXT_TAG_0);
        }
    }

    /**
     * Get the OCTET STRING value as X509Certificate; null otherwise.
     * @return Certificate
     * @exception  PemFormatException Parse or I/O error
     */
    public final X509Certificate getCertificate()
        throws PemFormatException {
        X509Certificate certificate = null;
        if (this.value != null) {
            try {
                if (this.value instanceof Asn1OctetString) {
                    Asn1OctetString octetString = (Asn1OctetString) this.value;
                    // The octet contents are parsed as certificate DER; parse and I/O errors are
                    // both wrapped as PemFormatException.
                    certificate = new X509Certificate(octetString.getOctets());
                }

            } catch (IOException e) {
                throw new PemFormatException(e);
            } catch (Asn1ParseException e) {
                throw new PemFormatException(e);
            }
        }

        // Returns null when the value is absent or is not an OCTET STRING.
        return certificate;
    }

}
