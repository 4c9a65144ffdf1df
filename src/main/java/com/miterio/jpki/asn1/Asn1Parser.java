/*
 * Reads BER/DER items and counts the octets consumed in position, which every parse error quotes.
 * The stream is wrapped with an eight-octet pushback buffer so peekTag can read a whole tag and
 * put it back. readObject lets ConstructedObject read one complete item. For universal primitive
 * tags it then rebuilds that item as the matching typed class from its content octets.
 */
package com.miterio.jpki.asn1;

import com.miterio.jpki.oid.CipherInfoLookup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads BER/DER (X.690) tag, length and content octets from a byte array or a stream, keeping
 * the count of octets read as the position. Running out of input raises Asn1ParseException.
 */
public final class Asn1Parser {
	private final PushbackInputStream in;
	private int position;

	public Asn1Parser(byte[] data) {
		this(new ByteArrayInputStream(data));
	}

	public Asn1Parser(InputStream in) {
		this.in = new PushbackInputStream(in, 8);
	}

	public final int getPosition() {
		return position;
	}

	public final int readByte() throws Asn1ParseException, IOException {
		int b = in.read();
		// Position advances only after a byte arrives, so the error reports the offset of the
		// missing byte.
		if (b < 0) {
			throw new Asn1ParseException("Unexpected end of data", position);
		}
		position++;
		return b;
	}

	public final byte[] readBytes(int count) throws Asn1ParseException, IOException {
		if (count < 0) {
			throw new Asn1ParseException("Invalid length", position);
		}
		// The buffer is capped at 8192 octets, so a huge declared length allocates nothing up
		// front and memory grows only with the data that arrives. For a count of 20000 the reads
		// take at most 8192, 8192 and 3616 octets. A count of 0 returns an empty array without
		// reading.
		byte[] buf = new byte[Math.min(count, 8192)];
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(buf.length);
		int off = 0;
		while (off < count) {
			int n = in.read(buf, 0, Math.min(buf.length, count - off));
			if (n < 0) {
				throw new Asn1ParseException("Unexpected end of data", position + off);
			}
			bytes.write(buf, 0, n);
			off += n;
		}
		position += count;
		return bytes.toByteArray();
	}

	/**
	 * Low five bits 31 mean a high tag number in base-128 octets that follow.
	 */
	public final Identifier readTag() throws Asn1ParseException, IOException {
		int b = readByte();
		// The class bits stay in place (b & 0xc0, e.g. 0x80 for context-specific), bit 0x20 marks
		// constructed and the low five bits hold the number.
		int number = b & 0x1f;
		if (number == 0x1f) {
			number = 0;
			int next;
			int count = 0;
			do {
				next = readByte();
				// At most four base-128 octets give 28 bits, which keeps the number a positive
				// int. Example: 1f 81 00 gives (1 << 7) | 0 = 128.
				if (++count > 4) {
					throw new Asn1ParseException("Tag number too large", position);
				}
				number = (number << 7) | (next & 0x7f);
			} while ((next & 0x80) != 0);
		}
		return new Identifier(b & 0xc0, (b & 0x20) != 0, number);
	}

	public final Identifier peekTag() throws Asn1ParseException, IOException {
		int start = position;
		// The first octet plus at most four number octets fit both this array and the pushback
		// capacity of eight.
		byte[] tagBytes = new byte[6];
		int count = 0;
		Identifier tag;
		try {
			// Reads the stream directly rather than through readByte, so position does not move
			// while peeking.
			int b = in.read();
			if (b < 0) {
				throw new Asn1ParseException("Unexpected end of data", position);
			}
			tagBytes[count++] = (byte) b;
			int number = b & 0x1f;
			if (number == 0x1f) {
				number = 0;
				int next;
				do {
					next = in.read();
					if (next < 0 || count >= 5) {
						throw new Asn1ParseException("Invalid tag", position + count);
					}
					tagBytes[count++] = (byte) next;
					number = (number << 7) | (next & 0x7f);
				} while ((next & 0x80) != 0);
			}
			tag = new Identifier(b & 0xc0, (b & 0x20) != 0, number);
		} finally {
			// Runs on failure too, so the octets read so far go back to the stream and a later
			// readTag sees them again.
			in.unread(tagBytes, 0, count);
			position = start;
		}
		return tag;
	}

	/**
	 * Short form below 128, 0x80 for indefinite (returned as -1), else 0x8n and n big-endian octets.
	 */
	public final int readLength() throws Asn1ParseException, IOException {
		int b = readByte();
		if (b < 0x80) {
			return b;
		}
		if (b == 0x80) {
			// Callers must handle -1, which marks an indefinite length instead of a count.
			return -1;
		}
		// Long form: the low seven bits tell how many length octets follow. Example: 82 01 00
		// gives (1 << 8) | 0 = 256.
		int n = b & 0x7f;
		if (n > 4) {
			throw new Asn1ParseException("Length too large", position);
		}
		int length = 0;
		for (int i = 0; i < n; i++) {
			length = (length << 8) | readByte();
		}
		// Four octets with the top bit set overflow to a negative int, e.g. 84 80 00 00 00, and
		// are rejected like more than four octets.
		if (length < 0) {
			throw new Asn1ParseException("Length too large", position);
		}
		return length;
	}

	/**
	 * Reads the next value, as its own type for the universal primitive tags and as a
	 * ConstructedObject otherwise.
	 */
	public final Asn1Object readObject() throws Asn1ParseException, IOException {
		ConstructedObject object = new ConstructedObject(this);
		Identifier tag = object.getDecodedTag();
		if (tag.getTagClass() != 0 || tag.isConstructed()) {
			return object;
		}
		byte[] c = object.getContent();
		try {
			// Cases follow the X.690 universal numbers, e.g. 2 INTEGER and 6 OBJECT IDENTIFIER.
			// Any other number keeps the generic object.
			switch (tag.getTagNumber()) {
			case 1:
				return BooleanValue.fromBytes(c);
			case 2:
				return Asn1Integer.fromBytes(c);
			case 3:
				return BitString.fromBytes(c);
			case 4:
				return new Asn1OctetString(c);
			case 5:
				return new Asn1Null(c);
			case 6:
				return Asn1ObjectIdentifier.fromString(CipherInfoLookup.lookup(c));
			case 10:
				return Enumerated.fromBytes(c);
			case 12:
				return UTF8String.fromBytes(c);
			case 19:
				return Asn1PrintableString.fromBytes(c);
			case 20:
				return TeletexString.fromBytes(c);
			case 22:
				return Asn1IA5String.fromBytes(c);
			case 23:
				return UTCTime.fromBytes(c);
			case 24:
				return GeneralizedTime.fromBytes(c);
			case 26:
				return VisibleString.fromBytes(c);
			case 30:
				return BMPString.fromBytes(c);
			default:
				return object;
			}
		} catch (RuntimeException e) {
			throw new Asn1ParseException("Invalid content: " + e.getMessage(), position);
		}
	}
}
