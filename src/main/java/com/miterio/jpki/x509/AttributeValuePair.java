/*
 * Models an ASN.1 sequence that holds two directory string values. decodeContent reads each value
 * by peeking at its tag. It checks that the tag is universal and primitive and that its bit in
 * Identifier.TAG_BIT_MASKS falls inside the allowed set, then builds the string type that matches
 * the tag number. encodeContent writes the two values back in the same order. A pair can come from
 * a parser, from an encoded byte array, or from two values directly, where plain Java strings
 * become PrintableString values; equals compares the first values and then the second.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1String;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Asn1PrintableString;
import com.miterio.jpki.asn1.BMPString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.TeletexString;
import com.miterio.jpki.asn1.UTF8String;

import java.io.IOException;

public final class AttributeValuePair extends Asn1AbstractSequence {
	/**
	 * Bit set of permitted tag numbers; decodeContent applies the same value as a literal, ANDing
	 * it with Identifier.TAG_BIT_MASKS[tagNumber].
	 */
	private static final long allowedTagMask = 405538816L;
	private ASN1String first;
	private ASN1String second;

	private AttributeValuePair(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	private AttributeValuePair(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public AttributeValuePair(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}

	private AttributeValuePair(ASN1String first, ASN1String second) {
		super(TAG);
		this.first = first;
		this.second = second;
	}

	/**
	 * Both strings are wrapped as PrintableString whatever their content; no other string type is
	 * chosen on this path.
	 */
	private AttributeValuePair(String first, String second) {
		super(TAG);
		this.first = new Asn1PrintableString(first);
		this.second = new Asn1PrintableString(second);
	}

	/**
	 * Parses the given encoding through a fresh Asn1Parser positioned at its start.
	 */
	private AttributeValuePair(byte[] encoded) throws Asn1ParseException, IOException {
		super(new Asn1Parser(encoded), TAG);
	}

	/**
	 * Returns the text of the first value; the field holds no value until decoding or a value
	 * constructor has set it.
	 */
	private String getFirst() {
		return this.first.getString();
	}

	private String getSecond() {
		return this.second.getString();
	}

	// Each value must be a universal, primitive string type allowed by the tag mask.
	@Override
	public final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		Identifier tag;
		int tagNumber;
		// The labelled block lets each handled case leave once the first value is set, so control
		// moves on to the second value.
		readFirst: {
			tag = parser.peekTag();
			tagNumber = tag.getTagNumber();
			// Only universal-class (class 0), primitive tags are accepted, and the length check
			// keeps tagNumber inside TAG_BIT_MASKS before it is used as an index; any other tag
			// raises Asn1ParseException at the parser's current position.
			if(tag.getTagClass() == 0 && !tag.isConstructed() && tagNumber < Identifier.TAG_BIT_MASKS.length) {
				// A tag whose mask bit is outside the allowed set is rejected before any bytes are
				// consumed, since only peekTag has run so far.
				if((Identifier.TAG_BIT_MASKS[tagNumber] & 405538816L) == 0L) {
					throw new Asn1ParseException("Unexpected tag", parser.getPosition());
				}
				// Tag numbers 12, 19, 20 and 22 map to UTF8String, PrintableString, TeletexString
				// and IA5String; 28 and 30 both build a BMPString.
				switch(tagNumber) {
					case 12:
						this.first = new UTF8String(parser);
						break;
					case 19:
						this.first = new Asn1PrintableString(parser);
						break;
					case 20:
						this.first = new TeletexString(parser);
						break;
					case 22:
						this.first = new Asn1IA5String(parser);
						break;
					case 28:
					case 30:
						this.first = new BMPString(parser);
					case 21:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 29:
					default:
						break readFirst;
				}
			} else {
				throw new Asn1ParseException("Unexpected tag", parser.getPosition());
			}
		}
		// The second value goes through the same checks as the first, peeking at the element that
		// follows the first one.
		tag = parser.peekTag();
		tagNumber = tag.getTagNumber();
		if(tag.getTagClass() == 0 && !tag.isConstructed() && tagNumber < Identifier.TAG_BIT_MASKS.length) {
			if((Identifier.TAG_BIT_MASKS[tagNumber] & 405538816L) == 0L) {
				throw new Asn1ParseException("Unexpected tag", parser.getPosition());
			}
			switch(tagNumber) {
				case 12:
					this.second = new UTF8String(parser);
					return;
				case 19:
					this.second = new Asn1PrintableString(parser);
					return;
				case 20:
					this.second = new TeletexString(parser);
					return;
				case 22:
					this.second = new Asn1IA5String(parser);
					return;
				case 28:
				case 30:
					this.second = new BMPString(parser);
					return;
				case 21:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 29:
				// Returning ends decoding; nothing after the second value is read here.
				default:
					return;
			}
		} else {
			throw new Asn1ParseException("Unexpected tag", parser.getPosition());
		}
	}

	@Override
	public final void encodeContent(ASN1OutputStream out) throws IOException {
		// The order must match decodeContent, so that an encoded pair decodes back to the same
		// first and second values.
		this.first.encode(out);
		this.second.encode(out);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		// The same reference counts as equal without comparing fields; an object of any other
		// class is never equal.
		if(other != this) {
			if(!(other instanceof AttributeValuePair)) {
				equal = false;
			} else {
				AttributeValuePair pair = (AttributeValuePair)other;
				if(!this.first.equals(pair.first)) {
					equal = false;
				} else if(!this.second.equals(pair.second)) {
					equal = false;
				}
			}
		}
		return equal;
	}
}
