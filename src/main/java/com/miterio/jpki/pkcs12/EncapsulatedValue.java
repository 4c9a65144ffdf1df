package com.miterio.jpki.pkcs12;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.pkcs7.DigestInfo;

import java.io.IOException;

/**
 * ASN-1 "SEQUENCE" encoder.
 * <pre>
 *    EncapsulatedValue ::= SEQUENCE {
 *        digest        DigestInfo,
 *        data          OCTET STRING,
 *        count         INTEGER OPTIONAL
 *    }
 * </pre>
 */
public final class EncapsulatedValue
    extends Asn1AbstractSequence {

    /**
     * digest info
     */
    private DigestInfo digestInfo;

    /**
     * Data
     */
    private Asn1OctetString data;

    /**
     * INTEGER
     */
    private Asn1Integer count;

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param tag Tag
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private EncapsulatedValue(final Identifier tag, final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        super(tag, parser, TAG);
    }

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param parser Parser
     * @exception Asn1ParseException Parse error
     * @exception IOException I/O error
     */
    public EncapsulatedValue(final Asn1Parser parser)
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
    private EncapsulatedValue(final Asn1Parser parser, final Identifier tag)
        throws Asn1ParseException, IOException {
        super(parser, tag);
    }

    /**
     * Constructor.
     * @param content Digest info
     * @param data Data
     */
	private EncapsulatedValue(final DigestInfo content, final byte[] data) {
		this.digestInfo = content;
		// No count is set, so it is left out of the encoding and getCount reports 1.
		this.data = new Asn1OctetString(data);
	}

    /**
     * Constructor. The count is always set to 1024.
     * @param contents Digest info
     * @param data Data
     * @param unused Not used
     */
	public EncapsulatedValue(final DigestInfo contents, final byte[] data, final int unused) {
		this.digestInfo = contents;
		this.data = new Asn1OctetString(data);
		// The count is always 1024 here; the int argument is ignored.
		this.count = new Asn1Integer(1024);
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

        // digest info
        this.digestInfo =  new DigestInfo(parser);
        this.data = new Asn1OctetString(parser);
        // Count is optional and is read only when bytes remain in the sequence.
        if (!isEndOfSequence(parser)) {
        	this.count = new Asn1Integer(parser);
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

        // Digest info
        this.digestInfo.encode(out);
        this.data.encode(out);
        if (this.count != null) {
        	// Written only when present, so an absent count stays absent after re-encoding.
        	this.count.encode(out);
        }
    }

    /**
     * @return Digest info
     */
    public final DigestInfo getDigestInfo() {
		return this.digestInfo;
	}

	/**
     * @return data
     */
    public final byte[] getData() {
		return this.data.getOctets();
	}

	/**
     * @return count, 1 if absent
     */
    public final int getCount() {
    	int value;
    	if (this.count == null) {
    		// An absent count is reported as 1.
    		value = 1;
    	} else {
    		// Narrows to int; a count larger than an int does not keep its value.
    		value = this.count.getValue().intValue();
    	}
		return value;
	}
}
