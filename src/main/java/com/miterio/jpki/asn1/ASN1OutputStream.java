package com.miterio.jpki.asn1;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes tags, lengths and content octets; DEROutputStream is the DER implementation.
 */
public interface ASN1OutputStream {
	int writeTag(Identifier tag) throws IOException;

	/**
	 * Written before the content, so the content of a constructed value must be fully built first
	 * to know its length.
	 */
	int writeLength(int length) throws IOException;

	int writeBytes(byte[] value) throws IOException;

	int writeByte(int b) throws IOException;

	/** A stream of the same encoding rules writing to out. */
	ASN1OutputStream wrapStream(OutputStream out);

	/** A stream for the children of a constructed value, writing to out. */
	ASN1OutputStream subStream(OutputStream out);
}
