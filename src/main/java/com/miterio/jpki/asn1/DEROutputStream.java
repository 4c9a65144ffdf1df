/*
 * Writes DER identifier, length and content bytes directly to the wrapped stream. Each write
 * method returns the number of bytes it emitted, so callers can sum encoded sizes. wrapStream and
 * subStream both return a new DEROutputStream over the given stream, sharing no state with this
 * one.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.io.OutputStream;

public final class DEROutputStream implements ASN1OutputStream {
	private OutputStream out;

	public DEROutputStream(OutputStream out) {
		this.out = out;
	}

	private int writeRange(byte[] content, int offset, int length) throws IOException {
		out.write(content, offset, length);
		return length;
	}

	public final int writeLength(int length) throws IOException {
		// Long form, e.g. for 300 (0x012C) the loop stores 0x2C and then 0x01 from the end of
		// tmpBuf, leaving pos at 2 and size at 2. It writes 0x82 0x01 0x2C and returns 3.
		if (length > 127) {
			byte[] tmpBuf = new byte[5];
			int pos = 4;

			while(length > 0) {
				tmpBuf[pos] = (byte)length;
				length >>= 8;
				pos--;
			}

			int size = 4 - pos;
			out.write(size | 0x0080);
			out.write(tmpBuf, pos + 1, size);

			return size + 1;
		}
		
		// A negative length is written as the single byte 0x80, the indefinite-length form.
		if (length < 0) {
			out.write(0x0080);
		} else {
			out.write(length);
		}

		return 1;
	}

	public final int writeTag(Identifier ident) throws IOException {
		int cls = ident.getTagClass();
		int num = ident.getTagNumber();

		// High tag numbers take a leading byte of the class with 0x1F, then base-128 digits with
		// bit 7 set on all but the last. For 40 the loop stores 0xA8, and the final mask clears
		// bit 7 to give 0x28, so 2 is returned.
		if (num >= 31) {
			int b = cls | 0x1f;

			if (ident.isConstructed())
				b |= 0x20;

			out.write(b);

			byte[] tmpBuf = new byte[5];
			int pos = 4;

			while(num > 0) {
				tmpBuf[pos] = (byte)((num & 0x7f) | 0x0080);
				num >>= 7;
				pos--;
			}

			tmpBuf[4] &= 0x7f;

			out.write(tmpBuf, pos + 1, 4 - pos);

			return (4 - pos) + 1;
		}

		// Tag numbers below 31 fit in the Identifier's precomputed first byte.
		int b = ident.getTag();

		out.write(b);

		return 1;
	}

	public final int writeBytes(byte[] value) throws IOException {
		out.write(value);
		return value.length;
	}

	public final int writeEndOfContents(int state) throws IOException {
		out.write(0);
		return 1;
	}

	public final int writeByte(int b) throws IOException {
		out.write(b);
		return 1;
	}

	public final ASN1OutputStream wrapStream(OutputStream out) {
		return new DEROutputStream(out);
	}

	public final ASN1OutputStream subStream(OutputStream out) {
		return new DEROutputStream(out);
	}
}
