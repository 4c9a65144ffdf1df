/*
 * ByteArrayOutputStream whose toByteArray hands back the internal buffer itself when it is exactly
 * full, and a trimmed copy otherwise.
 */
package com.miterio.jpki.asn1;

import java.io.ByteArrayOutputStream;

final class ExactByteArrayOutputStream extends ByteArrayOutputStream {
	protected ExactByteArrayOutputStream() {
		super();
	}

	private ExactByteArrayOutputStream(int size) {
		super(size);
	}

	public final byte[] toByteArray() {
		byte[] bytes = null;
		if (buf.length == count) {
			bytes = buf;
		} else {
			bytes = new byte[count];
			System.arraycopy(buf, 0, bytes, 0, count);
		}
		return bytes;
	}
}
