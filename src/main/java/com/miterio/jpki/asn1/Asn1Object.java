package com.miterio.jpki.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Base of every ASN.1 value: the tag as decoded or given, the length (negative for indefinite),
 * the content octets and, for constructed values, the child list. An explicitly tagged value
 * also keeps the outer tag and its length.
 */
public abstract class Asn1Object implements Serializable {
	protected Identifier tag;
	protected int length;
	protected byte[] content;
	protected List elements;
	protected Identifier outerTag;
	/**
	 * Negative when the explicit wrapper has indefinite length and ends with end-of-contents
	 * octets.
	 */
	protected int explicitLength;
	protected int hashCodeCache;

	// end of the content octets while decoding a definite length value, -1 otherwise
	int contentEnd = -1;

	protected Asn1Object() {
	}

	protected Asn1Object(Identifier tag) {
		this.tag = tag;
	}

	protected Asn1Object(Identifier tag, int length, byte[] content) {
		this.tag = tag;
		this.length = length;
		this.content = content;
	}

	protected Asn1Object(Identifier tag, byte[] content) {
		// A null content gives length 0.
		this(tag, content == null ? 0 : content.length, content);
	}

	/** Any tag. */
	protected Asn1Object(Asn1Parser parser) throws Asn1ParseException, IOException {
		this.tag = parser.readTag();
		decodeBody(parser);
	}

	/** The tag read must equal the given one (universal or implicit tagging). */
	protected Asn1Object(Asn1Parser parser, Identifier expected) throws Asn1ParseException, IOException {
		this.tag = parser.readTag();
		if (!this.tag.equals(expected)) {
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		}
		decodeBody(parser);
	}

	/** Explicit tagging around a value of any tag. */
	protected Asn1Object(Identifier outer, Asn1Parser parser) throws Asn1ParseException, IOException {
		this(outer, parser, null);
	}

	/** Explicit tagging: the outer tag, its length, then the inner value with the given tag. */
	protected Asn1Object(Identifier outer, Asn1Parser parser, Identifier inner)
			throws Asn1ParseException, IOException {
		this.outerTag = parser.readTag();
		if (!this.outerTag.equals(outer)) {
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		}
		this.explicitLength = parser.readLength();
		// An explicit wrapper must hold at least the inner tag and length, so a zero length is
		// refused.
		if (this.explicitLength == 0) {
			throw new Asn1ParseException("Invalid explicit tagged object length", parser.getPosition());
		}
		// Position just past the wrapper, e.g. 10 + 5 = 15 when its length octets end at 10 and it
		// holds 5 octets; used only for a definite length.
		int endOfExplicit = parser.getPosition() + this.explicitLength;
		this.tag = parser.readTag();
		// A null inner tag accepts whatever tag follows.
		if (inner != null && !this.tag.equals(inner)) {
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		}
		decodeBody(parser);
		if (this.explicitLength < 0) {
			// An indefinite wrapper must be closed by two zero octets after the inner value.
			if (parser.readByte() != 0 || parser.readByte() != 0) {
				throw new Asn1ParseException("EOC not found", parser.getPosition());
			}
		} else {
			checkEnd(parser, endOfExplicit);
		}
	}

	/**
	 * Reads the length and content, then requires the position to land exactly on the declared
	 * end; an indefinite value is closed by endIndefinite instead.
	 */
	private void decodeBody(Asn1Parser parser) throws Asn1ParseException, IOException {
		this.length = parser.readLength();
		this.contentEnd = this.length < 0 ? -1 : parser.getPosition() + this.length;
		// Taken before decodeContent runs, and compared only after it returns.
		int end = this.contentEnd;
		decodeContent(parser);
		if (end >= 0) {
			checkEnd(parser, end);
		} else {
			endIndefinite(parser);
		}
	}

	/**
	 * Fewer octets consumed than declared leaves trailing content; more means the content ran past
	 * its length. Both are errors.
	 */
	static void checkEnd(Asn1Parser parser, int end) throws Asn1ParseException {
		int pos = parser.getPosition();
		if (pos < end) {
			throw new Asn1ParseException("Tagged content too short", pos);
		}
		if (pos > end) {
			throw new Asn1ParseException("Tagged content too long", pos);
		}
	}

	/** Called after decodeContent of an indefinite length value. */
	void endIndefinite(Asn1Parser parser) throws Asn1ParseException, IOException {
	}

	/**
	 * Reads the content octets; a constructed (BER) string is read as the concatenation of its
	 * segments.
	 */
	protected void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		// A constructed value of length 0 falls to the primitive branch and gets empty content.
		if (this.tag.isConstructed() && this.length != 0) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			ConstructedObject segment;
			while (true) {
				// Definite length stops at contentEnd. Indefinite length stops at the
				// end-of-contents marker, which is consumed but not appended.
				if (this.length >= 0 && parser.getPosition() >= this.contentEnd) {
					break;
				}
				segment = new ConstructedObject(parser);
				if (this.length < 0 && segment.isEndOfContents()) {
					break;
				}
				buffer.write(segment.getContent());
			}
			this.content = buffer.toByteArray();
		} else {
			if (this.length < 0) {
				// Only constructed values may use indefinite length.
				throw new Asn1ParseException("Indefinite length on primitive value", parser.getPosition());
			}
			this.content = parser.readBytes(this.length);
		}
	}

	public void encode(ASN1OutputStream out) throws IOException {
		encodeWithTag(out, this.tag);
	}

	/** Implicit tagging: the content under the given tag. */
	public void encodeWithTag(ASN1OutputStream out, Identifier tag) throws IOException {
		// The given tag replaces the value's own tag, and no wrapper is added.
		byte[] c = getContent();
		out.writeTag(tag);
		out.writeLength(c.length);
		out.writeBytes(c);
	}

	/** Explicit tagging: the whole encoding wrapped in the given outer tag. */
	public final void encodeExplicit(ASN1OutputStream out, Identifier outer) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The inner encoding is buffered first, because the outer length octets come before it and
		// depend on its size.
		encode(out.wrapStream(buffer));
		byte[] inner = buffer.toByteArray();
		out.writeTag(outer);
		out.writeLength(inner.length);
		out.writeBytes(inner);
	}

	public byte[] getContent() {
		return this.content;
	}

	public Identifier getTag() {
		return this.tag;
	}

	/** The tag as read or given, which for implicit tagging differs from getTag. */
	public final Identifier getDecodedTag() {
		return this.tag;
	}

	public int getLength() {
		return this.length;
	}

	protected boolean isEndOfContents() {
		// True for the end-of-contents marker: universal tag number 0 with zero length.
		return this.length == 0 && this.tag != null && this.tag.getTag() == 0 && this.tag.getTagNumber() == 0;
	}

	/** The DER encoding. */
	public byte[] getEncoded() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// The buffer is in memory, so an IOException is rethrown unchecked as
			// EncodingException.
			encode(new DEROutputStream(buffer));
		} catch (IOException e) {
			throw new EncodingException(e);
		}
		return buffer.toByteArray();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Requires the same runtime class and identical content octets. The tag is not compared,
		// so implicitly tagged values equal their universal forms.
		if (obj == null || !getClass().equals(obj.getClass())) {
			return false;
		}
		return Arrays.equals(getContent(), ((Asn1Object) obj).getContent());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(getContent());
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(String.valueOf(this.tag)).append(' ');
		byte[] c = getContent();
		if (c != null) {
			for (int i = 0; i < c.length; i++) {
				// Two hex digits per octet, e.g. 0x3A gives "3a", which is upper-cased below.
				s.append(Character.forDigit((c[i] >> 4) & 15, 16)).append(Character.forDigit(c[i] & 15, 16));
			}
		}
		return s.toString().toUpperCase();
	}
}
