/*
 * Models an OBJECT IDENTIFIER whose content octets map to a CipherInfo through CipherInfoLookup. A
 * parsed instance resolves it in decodeContent, where a lookup IllegalArgumentException becomes an
 * Asn1ParseException at the parser's position. A built instance takes the CipherInfo and uses its
 * encoding as content. getOid resolves lazily for any instance not yet resolved, and equality,
 * hash and text follow the CipherInfo.
 */
package com.miterio.jpki.asn1;

import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

import java.io.IOException;

/**
 * OBJECT IDENTIFIER (universal 6).
 */
public final class Asn1ObjectIdentifier extends Asn1Object {
	public static final Identifier TAG = new Identifier(0, false, 6);

	/**
	 * Set by decodeContent or by the CipherInfo constructor; otherwise the first getOid call fills
	 * it.
	 */
	private CipherInfo oid;

	public Asn1ObjectIdentifier(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public Asn1ObjectIdentifier(Identifier explicitTag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(explicitTag, parser, TAG);
	}

	public Asn1ObjectIdentifier(Asn1Parser parser, Identifier implicitTag) throws Asn1ParseException, IOException {
		super(parser, implicitTag);
	}

	private Asn1ObjectIdentifier(CipherInfo oid) {
		super(TAG, oid.encode());
		this.oid = oid;
	}

	public static Asn1ObjectIdentifier getInstance(CipherInfo oid) {
		return new Asn1ObjectIdentifier(oid);
	}

	/**
	 * Same as getInstance; the argument is a CipherInfo, not text.
	 */
	public static Asn1ObjectIdentifier fromString(CipherInfo oid) {
		return new Asn1ObjectIdentifier(oid);
	}

	@Override
	protected void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		super.decodeContent(parser);
		try {
			this.oid = CipherInfoLookup.lookup(this.content);
		} catch (IllegalArgumentException e) {
			throw new Asn1ParseException(e.getMessage(), parser.getPosition());
		}
	}

	/** The identifier. */
	public final CipherInfo getOid() {
		if (this.oid == null) {
			// Outside decodeContent a lookup failure reaches the caller as the lookup's own
			// exception, not as an Asn1ParseException.
			this.oid = CipherInfoLookup.lookup(getContent());
		}
		return this.oid;
	}

	@Override
	public Identifier getTag() {
		return TAG;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Asn1ObjectIdentifier && getOid().equals(((Asn1ObjectIdentifier) obj).getOid());
	}

	@Override
	public int hashCode() {
		return getOid().hashCode();
	}

	@Override
	public String toString() {
		return getOid().getName();
	}
}
