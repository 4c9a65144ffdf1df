package com.miterio.jpki.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of record-style SEQUENCEs: subclasses read their fields in decodeContent, test optional
 * trailing fields with isEndOfSequence, and write them in encodeContent.
 */
public abstract class Asn1AbstractSequence extends Asn1Object {
	public static final Identifier TAG = new Identifier(0, true, 16);

	protected Asn1AbstractSequence() {
		super(TAG);
	}

	protected Asn1AbstractSequence(Identifier tag) {
		super(tag);
	}

	protected Asn1AbstractSequence(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}

	protected Asn1AbstractSequence(Identifier outerTag, Asn1Parser parser, Identifier tag)
			throws Asn1ParseException, IOException {
		super(outerTag, parser, tag);
	}

	protected abstract void encodeContent(ASN1OutputStream out) throws IOException;

	/** True when the content octets (or, for indefinite length, the elements) are used up. */
	protected final boolean isEndOfSequence(Asn1Parser parser) throws Asn1ParseException, IOException {
		// A non-negative contentEnd means definite length. Otherwise the sequence ends only at a
		// zero tag byte, the end-of-contents marker.
		if (this.contentEnd >= 0) {
			return parser.getPosition() >= this.contentEnd;
		}
		return parser.peekTag().tagByte == 0;
	}

	@Override
	final void endIndefinite(Asn1Parser parser) throws Asn1ParseException, IOException {
		// Both zero octets must be consumed so the parser ends past the marker; either one nonzero
		// fails.
		if (parser.readByte() != 0 || parser.readByte() != 0) {
			throw new Asn1ParseException("EOC not found", parser.getPosition());
		}
	}

	@Override
	public byte[] getContent() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// getContent always encodes as DER, whatever stream the value is later written to.
			encodeContent(new DEROutputStream(buffer));
		} catch (IOException e) {
			throw new EncodingException(e);
		}
		return buffer.toByteArray();
	}

	@Override
	public void encodeWithTag(ASN1OutputStream out, Identifier tag) throws IOException {
		// Content is buffered first because the length precedes it and is unknown until all fields
		// are written.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		encodeContent(out.wrapStream(buffer));
		byte[] c = buffer.toByteArray();
		out.writeTag(tag);
		out.writeLength(c.length);
		out.writeBytes(c);
	}

	@Override
	public Identifier getTag() {
		return TAG;
	}
}
