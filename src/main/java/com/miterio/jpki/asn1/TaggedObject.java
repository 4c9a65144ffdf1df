/*
 * Base for tagged values whose content is a single inner object parsed by the subclass hook
 * parseInner. The explicit constructors read an outer tag and length, check the outer tag and
 * parse the inner object. They then verify that it ended exactly where the length said, or at a 00
 * 00 marker for indefinite length. The other constructors parse the inner object straight from the
 * current position. Content, tag, length and string form all delegate to inner.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

public abstract class TaggedObject extends Asn1Object {
	protected Asn1Object inner;

	protected TaggedObject() {
	}

	protected TaggedObject(Identifier objectTag) {
		super(objectTag);
	}

	protected TaggedObject(Identifier objectTag, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		this.outerTag = parser.readTag();
		if (!outerTag.equals(objectTag))
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		explicitLength = parser.readLength();
		// A zero length is rejected, as there would be no inner object to parse.
		if (explicitLength == 0)
			throw new Asn1ParseException("Invalid explicit tagged object length", parser.getPosition());
		// An outer length of 5 read when the position is 2 gives 7; an inner object ending at 6 is
		// too short, and one ending at 8 is too long.
		int expectedData = parser.getPosition() + explicitLength;
		// Peeked, not consumed, so parseInner reads the inner object starting from its own tag.
		tag = parser.peekTag();
		inner = parseInner(parser, tag);
		if (inner == null)
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		if (explicitLength < 0) {
			if (parser.readByte() != 0 || parser.readByte() != 0)
				throw new Asn1ParseException("EOC not found", parser.getPosition());
		} else {
			int position = parser.getPosition();
			if (position != expectedData)
				if (position < expectedData)
					throw new Asn1ParseException("Tagged content too short", parser.getPosition());
				else
					throw new Asn1ParseException("Tagged content too long", parser.getPosition());
		}
	}

	private TaggedObject(Identifier objectTag, Asn1Parser parser, Identifier expectedTag)
			throws Asn1ParseException, IOException {
		outerTag = parser.readTag();
		if (!outerTag.equals(objectTag))
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		explicitLength = parser.readLength();
		if (explicitLength == 0)
			throw new Asn1ParseException("Invalid explicit tagged object length", parser.getPosition());
		int expectedData = parser.getPosition() + explicitLength;
		tag = parser.peekTag();
		// Here the inner tag must equal expectedTag before the inner object is parsed.
		if (!tag.equals(expectedTag))
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		inner = parseInner(parser, expectedTag);
		if (explicitLength < 0) {
			if (parser.readByte() != 0 || parser.readByte() != 0)
				throw new Asn1ParseException("EOC not found", parser.getPosition());
		} else {
			int pos = parser.getPosition();
			if (pos != expectedData)
				if (pos < expectedData)
					throw new Asn1ParseException("Tagged content too short", parser.getPosition());
				else
					throw new Asn1ParseException("Tagged content too long", parser.getPosition());
		}
	}

	protected TaggedObject(Asn1Parser parser)
			throws Asn1ParseException, IOException {
		tag = parser.peekTag();
		inner = parseInner(parser, tag);
		if (inner == null)
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
	}

	private TaggedObject(Asn1Parser parser, Identifier expectedTag)
			throws Asn1ParseException, IOException {
		tag = parser.peekTag();
		if (!tag.equals(expectedTag))
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		inner = parseInner(parser, expectedTag);
		if (inner == null)
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
	}

	protected abstract Asn1Object parseInner(Asn1Parser parser, Identifier identifier)
			throws Asn1ParseException, IOException;

	@Override
	public void encode(ASN1OutputStream asn1outputstream) throws IOException {
		// Only inner is written, under the tag held in the tag field; this method emits neither
		// outerTag nor explicitLength.
		inner.encodeWithTag(asn1outputstream, tag);
	}

	@Override
	public final void encodeWithTag(ASN1OutputStream asn1outputstream, Identifier tag) throws IOException {
		inner.encodeWithTag(asn1outputstream, tag);
	}

	@Override
	public final byte[] getContent() {
		return inner.getContent();
	}

	/**
	 * Reports the inner object's tag, so the outer tag is not visible through this accessor.
	 */
	@Override
	public final Identifier getTag() {
		return inner.getTag();
	}

	@Override
	public final int getLength() {
		return inner.getLength();
	}

	@Override
	public String toString() {
		return inner.toString();
	}
}
