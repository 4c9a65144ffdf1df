/*
 * Models a constructed ASN.1 value whose content is a list of child objects, read and written
 * through the elements list. The parsing constructors read a tag and a length, optionally inside
 * an outer explicit tag. decodeContent then calls the subclass's parseElement once per child until
 * the length is used up or a zero tag byte appears. Writing goes the other way: encodeChildren
 * encodes each element into a buffer, and the bytes are cached, in encodedContent for DER streams
 * and in content for getContent and encodeWithTag. equals, hashCode and toString all work from the
 * elements.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ASN1Sequence2 extends Asn1Object {
	/**
	 * Default identifier for parsing and writing; getTag returns it whatever tag an instance was
	 * built with.
	 */
	public static final Identifier TAG = new Identifier(0, true, 16);

	/**
	 * Absolute parser position where definite-length content ends, set by decodeContent; for
	 * example, a length of 10 read with the parser at 2 gives 12.
	 */
	private int contentEnd;

	// content as written to a DEROutputStream, kept apart from the parsed content
	private byte[] encodedContent;

	protected ASN1Sequence2() {
		super(TAG);
	}

	protected ASN1Sequence2(Identifier tag) {
		super(tag);
	}

	/**
	 * Copies the list, so later changes to the caller's list do not reach this sequence; a null
	 * list leaves elements unset and the count at zero.
	 */
	protected ASN1Sequence2(Identifier tag, List elements) {
		super(tag);
		if (elements != null) {
			this.elements = new ArrayList(elements);
		}
	}

	/**
	 * Arrays.asList gives a fixed-size view backed by the array, so writes to the caller's array
	 * show up in the elements.
	 */
	protected ASN1Sequence2(Identifier tag, Asn1Object[] elements) {
		super(tag);
		if (elements != null) {
			this.elements = Arrays.asList(elements);
		}
	}

	private ASN1Sequence2(Asn1Parser parser) throws Asn1ParseException, IOException {
		this(parser, TAG);
	}

	/**
	 * A zero length yields empty content and no elements; any other length, including a negative
	 * one for indefinite form, goes to decodeContent.
	 */
	protected ASN1Sequence2(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		this.tag = in.readTag();
		if (!this.tag.equals(tag)) {
			throw new Asn1ParseException("Unexpected tag", in.getPosition());
		}
		this.length = in.readLength();
		if (this.length == 0) {
			this.content = new byte[0];
		} else {
			decodeContent(in);
		}
	}

	protected ASN1Sequence2(Identifier outerTag, Asn1Parser in, Identifier innerTag)
			throws Asn1ParseException, IOException {
		this.outerTag = in.readTag();
		if (!this.outerTag.equals(outerTag)) {
			throw new Asn1ParseException("Unexpected tag", in.getPosition());
		}
		this.explicitLength = in.readLength();
		if (this.explicitLength == 0) {
			throw new Asn1ParseException("Invalid explicit tagged object length", in.getPosition());
		}
		// Computed before the inner tag is read so that it covers the whole inner encoding; with
		// the parser at 5 after the outer length and an explicit length of 20, the inner value
		// must end at 25.
		int endOfExplicit = in.getPosition() + this.explicitLength;
		this.tag = in.readTag();
		if (!this.tag.equals(innerTag)) {
			throw new Asn1ParseException("Unexpected tag", in.getPosition());
		}
		this.length = in.readLength();
		if (this.length == 0) {
			this.content = new byte[0];
		} else {
			decodeContent(in);
		}
		if (this.explicitLength < 0) {
			// indefinite outer length: expect the two end-of-contents octets
			if (in.readByte() != 0 || in.readByte() != 0) {
				throw new Asn1ParseException("EOC not found", in.getPosition());
			}
		} else {
			int endOfChild = in.getPosition();
			if (endOfChild != endOfExplicit) {
				if (endOfChild < endOfExplicit) {
					throw new Asn1ParseException("Tagged content too short", in.getPosition());
				}
				throw new Asn1ParseException("Tagged content too long", in.getPosition());
			}
		}
	}

	/**
	 * Writes children in list order; each element must be an Asn1Object or the cast throws.
	 */
	private void encodeChildren(ASN1OutputStream out) throws IOException {
		if (this.elements != null) {
			int size = this.elements.size();
			for (int i = 0; i < size; i++) {
				((Asn1Object) this.elements.get(i)).encode(out);
			}
		}
	}

	public final Asn1Object getElement(int index) {
		return (Asn1Object) this.elements.get(index);
	}

	/**
	 * Builds the list locally and assigns it only after every child parses, so a parse failure
	 * leaves elements unchanged.
	 */
	@Override
	protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
		ArrayList elements = new ArrayList();
		if (this.length < 0) {
			// indefinite length: read children up to the end-of-contents marker
			while (in.peekTag().tagByte != 0) {
				elements.add(parseElement(in));
			}
			// The loop stops at a zero tag byte, and a ConstructedObject is then built on the
			// parser at that marker.
			new ConstructedObject(in).isEndOfContents();
		} else {
			this.contentEnd = in.getPosition() + this.length;
			int endOfChild;
			// The do-while parses at least one child, which holds because the constructors reach
			// here only with a nonzero length.
			do {
				elements.add(parseElement(in));
				endOfChild = in.getPosition();
			} while (endOfChild < this.contentEnd);
			// A position equal to contentEnd means the children filled the length exactly; with
			// contentEnd 12, a last child ending at 13 throws too long.
			if (endOfChild != this.contentEnd) {
				if (endOfChild < this.contentEnd) {
					throw new Asn1ParseException("Tagged content too short", in.getPosition());
				}
				throw new Asn1ParseException("Tagged content too long", in.getPosition());
			}
		}
		this.elements = elements;
	}

	@Override
	public final void encode(ASN1OutputStream out) throws IOException {
		out.writeTag(this.tag);
		byte[] content = this.content;
		// DER output uses its own cache, so bytes built for another stream type are never reused
		// for DER.
		if (out instanceof DEROutputStream) {
			content = this.encodedContent;
		}
		if (content == null) {
			ExactByteArrayOutputStream buffer = new ExactByteArrayOutputStream();
			this.encodeChildren(out.wrapStream(buffer));
			content = buffer.toByteArray();
			if (out instanceof DEROutputStream) {
				this.encodedContent = content;
			}
		}
		// Indefinite form writes the negative length as given, then the content, then two zero
		// octets to close it.
		if (this.length < 0) {
			out.writeLength(this.length);
			out.writeBytes(content);
			out.writeByte(0);
			out.writeByte(0);
			return;
		}
		// Definite form writes the buffered byte count rather than the length field, so the header
		// matches the bytes written.
		out.writeLength(content.length);
		out.writeBytes(content);
	}

	/**
	 * Writes the caller's tag in place of this object's tag and caches the content in the field
	 * that getContent also returns, whatever stream type built it.
	 */
	@Override
	public final void encodeWithTag(ASN1OutputStream out, Identifier tag) throws IOException {
		out.writeTag(tag);
		if (this.content == null) {
			ExactByteArrayOutputStream buffer = new ExactByteArrayOutputStream();
			this.encodeChildren(out.wrapStream(buffer));
			this.content = buffer.toByteArray();
		}
		if (this.length < 0) {
			out.writeLength(this.length);
			out.writeBytes(this.content);
			out.writeByte(0);
			out.writeByte(0);
			return;
		}
		// Stores the content size as the length so that later writes agree with it.
		this.length = this.content.length;
		out.writeLength(this.length);
		out.writeBytes(this.content);
	}

	/**
	 * Called once per child by decodeContent; each subclass decides which type its children are
	 * parsed as.
	 */
	protected abstract Asn1Object parseElement(Asn1Parser asn1Parser) throws Asn1ParseException, IOException;

	/**
	 * Encodes with a DEROutputStream on first use and caches the bytes; an IOException is wrapped
	 * in EncodingException.
	 */
	@Override
	public final byte[] getContent() {
		if (this.content == null) {
			ExactByteArrayOutputStream buffer = new ExactByteArrayOutputStream();
			DEROutputStream out = new DEROutputStream(buffer);
			try {
				this.encodeChildren(out);
				this.content = buffer.toByteArray();
			} catch (IOException ex) {
				throw new EncodingException(ex);
			}
		}
		return this.content;
	}

	@Override
	public Identifier getTag() {
		return TAG;
	}

	public final int getElementCount() {
		return this.elements == null ? 0 : this.elements.size();
	}

	/**
	 * Equal when both are the same class and hold equal elements in the same order; two empty
	 * sequences are equal even if one list is null and the other empty.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!getClass().equals(obj.getClass())) {
			return false;
		}
		ASN1Sequence2 other = (ASN1Sequence2) obj;
		int count = getElementCount();
		if (count != other.getElementCount()) {
			return false;
		}
		if (count == 0) {
			return true;
		}
		return this.elements.equals(other.elements);
	}

	public int size() {
		return getElementCount();
	}

	/**
	 * Returns a new list each time, so callers may change it without touching this sequence.
	 */
	public final List getElements() {
		return this.elements == null ? new ArrayList() : new ArrayList(this.elements);
	}

	/**
	 * Sums the element hash codes, which ignores order; a sum of zero is recomputed on every call
	 * because zero marks an empty cache.
	 */
	@Override
	public int hashCode() {
		if (this.hashCodeCache == 0) {
			int size = getElementCount();
			int hashCodeSum = 0;
			for (int i = 0; i < size; i++) {
				hashCodeSum += this.elements.get(i).hashCode();
			}
			this.hashCodeCache = hashCodeSum;
		}
		return this.hashCodeCache;
	}

	/**
	 * Joins the element strings with a comma and a space, and returns null rather than an empty
	 * string when there are no elements.
	 */
	@Override
	public String toString() {
		if (this.elements == null || this.elements.size() == 0) {
			return null;
		}
		String ret = this.elements.get(0).toString();
		for (int i = 1; i < this.elements.size(); i++) {
			ret = new StringBuilder(String.valueOf(ret)).append(", ").append(this.elements.get(i).toString())
					.toString();
		}
		return ret;
	}
}
