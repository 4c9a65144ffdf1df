/*
 * Generic ASN.1 node used for any tag. Primitive values keep their raw content octets, while
 * constructed values are parsed into a list of child ConstructedObject nodes and the content field
 * is dropped. decodeContent builds that tree from the parser. encode re-serialises the children
 * through a sub-stream to learn their total length before writing it. toString dispatches on the
 * decoded tag to the matching typed class to render the content.
 */
package com.miterio.jpki.asn1;

import com.miterio.jpki.oid.CipherInfoLookup;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ConstructedObject extends Asn1Object {
	// content bytes cached after the first DER encoding of a constructed value
	private byte[] encodedCache;

	private ConstructedObject(Identifier identifier, int length,
			byte[] content) {
		super(identifier, length, content);
	}

	public ConstructedObject(Identifier identifier, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		super(identifier, parser);
	}

	public ConstructedObject(Identifier identifier, byte[] content) {
		super(identifier, content);
	}

	private ConstructedObject(Identifier identifier, Asn1Object[] contents) {
		// Null content leaves the bytes to be produced from the elements list on encode.
		super(identifier, (byte[]) null);
		elements = Arrays.asList(contents);
	}

	public ConstructedObject(Asn1Parser parser) throws Asn1ParseException,
			IOException {
		super(parser);
	}

	public ConstructedObject(Asn1Parser parser, Identifier expectedIdentifier)
			throws Asn1ParseException, IOException {
		super(parser, expectedIdentifier);
	}

	private void encodeContents(ASN1OutputStream out) throws IOException {
		if (tag.constructed) {
			if (elements != null) {
				for (int i = 0, size = elements.size(); i < size; i++) {
					// Every element must be a ConstructedObject, which holds for children built by
					// decodeContent; any other Asn1Object type here raises ClassCastException.
					ConstructedObject co = (ConstructedObject) elements.get(i);
					co.encode(out);
				}
			} else {
				out.writeBytes(getContent());
			}
		} else {
			out.writeBytes(getContent());
		}
	}

	private Asn1Object[] getElements() {
		Asn1Object[] objs;
		if (elements == null) {
			objs = null;
		} else {
			objs = new Asn1Object[elements.size()];
			elements.toArray(objs);
		}

		return objs;
	}

	private BooleanValue asBoolean() {
		return BooleanValue.fromBytes(getContent());
	}

	private Asn1Integer asInteger() {
		return Asn1Integer.fromBytes(getContent());
	}

	private BitString asBitString() {
		return new BitString(getDecodedTag(), getLength(), getContent());
	}

	private Asn1Null asNull() {
		return new Asn1Null(getContent());
	}

	/**
	 * The content bytes pass through CipherInfoLookup.lookup and the resulting string is parsed
	 * back, the same path toString takes.
	 */
	private Asn1ObjectIdentifier asObjectIdentifier() {
		return Asn1ObjectIdentifier
				.fromString(CipherInfoLookup.lookup(getContent()));
	}

	private Enumerated asEnumerated() {
		return Enumerated.fromBytes(getContent());
	}

	private UTF8String asUtf8String() {
		return UTF8String.fromBytes(getContent());
	}

	private Asn1PrintableString asPrintableString() {
		return Asn1PrintableString.fromBytes(getContent());
	}

	private TeletexString asTeletexString() {
		return TeletexString.fromBytes(getContent());
	}

	private Asn1IA5String asIa5String() {
		return Asn1IA5String.fromBytes(getContent());
	}

	private UTCTime asUtcTime() {
		return UTCTime.fromBytes(getContent());
	}

	private GeneralizedTime asGeneralizedTime() {
		return GeneralizedTime.fromBytes(getContent());
	}

	private VisibleString asVisibleString() {
		return VisibleString.fromBytes(getContent());
	}

	private BMPString asBmpString() {
		return BMPString.fromBytes(getContent());
	}

	/**
	 * Valid indexes run from 0 to size() - 1, and the list throws IndexOutOfBoundsException
	 * outside that range.
	 */
	public final Asn1Object getChild(int index) {
		return (Asn1Object) elements.get(index);
	}

	@Override
	protected final void decodeContent(Asn1Parser parser)
			throws Asn1ParseException, IOException {
		// A zero length gives empty content and, for constructed tags, an empty child list, so
		// size() returns 0 and no child is read.
		if (length == 0) {
			content = new byte[0];
			if (tag.constructed) {
				elements = new ArrayList();
			}
		} else if (tag.constructed) {
			ArrayList children = new ArrayList();
			if (length < 0) {
				// indefinite length: children up to the end-of-contents marker
				ConstructedObject child = new ConstructedObject(parser);
				while (!child.isEndOfContents()) {
					children.add(child);
					child = new ConstructedObject(parser);
				}
				elements = children;
			} else {
				// One child is read before the limit is tested and the last child is added after
				// the loop, so at least one child is always taken. A length of 6 starting at
				// position 10 gives limit 16: a 3-byte child ends at 13, below 16, so a second is
				// read and ends at 16. The loop then stops and both children are kept.
				int limit = parser.getPosition() + length;
				ConstructedObject child = new ConstructedObject(parser);
				int pos = parser.getPosition();
				while (pos < limit) {
					children.add(child);
					child = new ConstructedObject(parser);
					pos = parser.getPosition();
				}
				children.add(child);
				elements = children;
			}
			// Constructed content is cleared so that encode rebuilds it from the children.
			content = null;
		} else {
			content = parser.readBytes(length);
		}
	}

	@Override
	public final void encode(ASN1OutputStream out) throws IOException {
		out.writeTag(tag);
		byte[] c = content;
		// For DER output the cached encoding replaces content, so the first DER encode of a
		// constructed value fixes the bytes used by every later DER encode. Other streams rebuild
		// the bytes each time content is null.
		if (tag.constructed && out instanceof DEROutputStream) {
			c = encodedCache;
		}

		if (tag.constructed && c == null) {
			// Children are written to a separate buffer first because their total size must be
			// known before the length is written.
			ExactByteArrayOutputStream exactBytes = new ExactByteArrayOutputStream();
			encodeContents(out.subStream(exactBytes));
			c = exactBytes.toByteArray();
			if (out instanceof DEROutputStream) {
				encodedCache = c;
			}
		}

		if (length < 0) {
			// indefinite length, closed by two zero octets
			out.writeLength(length);
			out.writeBytes(c);
			out.writeByte(0);
			out.writeByte(0);
		} else {
			// The definite length written is the size of the bytes actually written, not the
			// stored length.
			out.writeLength(c.length);
			out.writeBytes(c);
		}
	}

	@Override
	public final void encodeWithTag(ASN1OutputStream out, Identifier tag)
			throws IOException {
		out.writeTag(tag);
		// Unlike encode, the stored length is written as is, and contents go straight to the
		// stream with no cache.
		out.writeLength(length);
		encodeContents(out);
		if (length < 0) {
			out.writeByte(0);
			out.writeByte(0);
		}
	}

	@Override
	protected final boolean isEndOfContents() {
		// Matches the two zero octets that close an indefinite-length value.
		return length == 0 && tag.tagByte == 0;
	}

	public final int size() {
		return elements == null ? 0 : elements.size();
	}

	@Override
	public final Identifier getTag() {
		// Returns the tag read from input, unlike the typed classes, which return their fixed TAG.
		return getDecodedTag();
	}

	public final Asn1OctetString asOctetString() {
		return new Asn1OctetString(getContent());
	}

	@Override
	public final String toString() {

		String s = "";
		// Each branch decodes the content with the class whose TAG matches; a tag that matches
		// none falls back to the superclass rendering.
		if (tag.equals(BooleanValue.TAG)) {
			s += BooleanValue.fromBytes(getContent()).toString();
		} else if (tag.equals(Asn1Integer.TAG)) {
			s += Asn1Integer.fromBytes(getContent()).toString();
		} else if (tag.equals(BitString.TAG)) {
			s += new BitString(getDecodedTag(), getLength(), getContent())
					.toString();
		} else if (tag.equals(Asn1OctetString.TAG)) {
			s += asOctetString().toString();
		} else if (tag.equals(Asn1Null.TAG)) {
			s += new Asn1Null(getContent()).toString();
		} else if (tag.equals(Asn1ObjectIdentifier.TAG)) {
			s += Asn1ObjectIdentifier.fromString(
					CipherInfoLookup.lookup(getContent())).toString();
		} else if (tag.equals(Enumerated.TAG)) {
			s += Enumerated.fromBytes(getContent()).toString();
		} else if (tag.equals(UTF8String.TAG)) {
			s += UTF8String.fromBytes(getContent()).toString();
		} else if (tag.equals(Asn1PrintableString.TAG)) {
			s += Asn1PrintableString.fromBytes(getContent()).toString();
		} else if (tag.equals(TeletexString.TAG)) {
			s += TeletexString.fromBytes(getContent()).toString();
		} else if (tag.equals(Asn1IA5String.TAG)) {
			s += Asn1IA5String.fromBytes(getContent()).toString();
		} else if (tag.equals(UTCTime.TAG)) {
			s += UTCTime.fromBytes(getContent()).toString();
		} else if (tag.equals(GeneralizedTime.TAG)) {
			s += GeneralizedTime.fromBytes(getContent()).toString();
		} else if (tag.equals(VisibleString.TAG)) {
			s += VisibleString.fromBytes(getContent()).toString();
		} else if (tag.equals(BMPString.TAG)) {
			s += BMPString.fromBytes(getContent()).toString();
		} else {
			s += super.toString();
		}
		return s;
	}
}
