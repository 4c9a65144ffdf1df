package com.miterio.jpki.pkcs12;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Certificate2;

import java.io.IOException;

/**
 * Text attribute.
 * <pre>
 *    TextAttribute ::= SEQUENCE {
 *        algorithm     OBJECT IDENTIFIER,
 *        value         [0] EXPLICIT OCTET STRING / IA5String OPTIONAL
 *    }
 * </pre>
 */
public final class TextAttribute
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
     * Present as an OCTET STRING
     */
    private static int PRESENT_STATE = 1;

    /**
     * Present as an IA5String
     */
    private static int PAIR_STATE = 2;

    /**
     * ASN-1 tag: [0]
     */
    private static final Identifier CONTEXT_TAG_0 = new Identifier(128, true, 0);

    /**
     * OID whose value is an OCTET STRING
     */
    private final static CipherInfo textOid =
        CipherInfoLookup.lookup("1.2.840.113549.1.9.22.1");

    /**
     * OID whose value is an IA5String
     */
    private final static CipherInfo rawOid =
        CipherInfoLookup.lookup("1.2.840.113549.1.9.22.2");

    /**
     * Algorithm
     */
    private Asn1ObjectIdentifier algorithm;

    /**
     * Value (Asn1OctetString / Asn1IA5String / ConstructedObject)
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
     * @exception Asn1ParseException Element missing
     * @exception IOException I/O error
     */
    public TextAttribute(final Identifier tag, final Asn1Parser parser)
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
    private TextAttribute(final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    /**
     * Constructor with Identifier.
     * @param parser Parser
     * @param tag Identifier
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private TextAttribute(final Asn1Parser parser, final Identifier tag)
        throws Asn1ParseException, IOException {
        super(parser, tag);
    }

    /**
     * Constructor.
     * @param certificate Certificate
     */
    public TextAttribute(final Certificate2 certificate) {
        this.algorithm = Asn1ObjectIdentifier.getInstance(textOid);
        // The certificate encoding goes into an OCTET STRING under textOid, the OID that
        // decodeContent maps back to the same state.
        this.value = new Asn1OctetString(certificate.getEncoded());
        this.state = PRESENT_STATE;
    }

    /**
     * Constructor.
     * @param text Text
     */
    private TextAttribute(final String text) {
        this.algorithm = Asn1ObjectIdentifier.getInstance(rawOid);
        this.value = new Asn1IA5String(text);
        // PAIR_STATE marks an IA5String value, which getText is able to return.
        this.state = PAIR_STATE;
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
     * Get text value.
     * @return Text or null
     */
    private String getText() {

        // String value
        String text = null;
        if (this.value != null) {

            // Check if there is a string
            if (this.value instanceof Asn1IA5String) {
                // Only IA5String values give text; OCTET STRING and unknown values give null.
                text = ((Asn1IA5String) this.value).getString();
            }
        }

        return text;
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

        	// no values
            this.state = UNDEFINED_STATE;
        } else {

        	// Analysis
        	CipherInfo oid = this.algorithm.getOid();
        	// Which type is parsed depends on the OID, so the [0] contents must match the OID or
        	// the parse fails.
        	if (oid.equals(textOid)) {

        		// OctetString
        		this.value = new Asn1OctetString(CONTEXT_TAG_0, parser);
        		this.state = PRESENT_STATE;
        	} else if (oid.equals(rawOid)) {

        		// Asn1IA5String
        		this.value = new Asn1IA5String(CONTEXT_TAG_0, parser);
        		this.state = PAIR_STATE;
        	} else {

        		// UNKNOWN
        		this.value = new ConstructedObject(CONTEXT_TAG_0, parser);
        		// Unknown OIDs are kept as raw constructed objects for a lossless round trip.
        		this.state = NO_VALUE;
        	}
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
            // Skipped when there is no value, so an attribute decoded without a value re-encodes
            // without one.
            this.value.encodeExplicit(out, CONTEXT_TAG_0);
        }
    }

    /**
     * Get the OCTET STRING value as Certificate2; null otherwise.
     * @return Certificate
     * @exception PemFormatException Parse or I/O error
     */
    public final Certificate2 getCertificate()
        throws PemFormatException {

        Certificate2 certificate = null;
        if (this.value != null) {
            try {
                if (this.value instanceof Asn1OctetString) {
                    Asn1OctetString octetString = (Asn1OctetString) this.value;
                    // Parse and I/O failures are wrapped as PemFormatException; values that are
                    // not OCTET STRINGs give null.
                    certificate = new Certificate2(octetString.getOctets());
                }
            } catch (IOException e) {
                throw new PemFormatException(e);
            } catch (Asn1ParseException e) {
                throw new PemFormatException(e);
            }
        }

        return certificate;
    }

}
