package com.miterio.jpki.oid;

import java.io.Serializable;

/**
 * An object identifier: its dotted form and, when registered, a short name. Instances come from
 * CipherInfoLookup; two are equal when their dotted forms are.
 */
public final class CipherInfo implements Serializable {
	private final String id;
	/**
	 * Null for identifiers that are not registered.
	 */
	private final String name;

	/**
	 * Package-private, so instances come only from CipherInfoLookup.
	 */
	CipherInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/** The dotted form, e.g. "2.5.4.3". */
	public final String getId() {
		return id;
	}

	/** The dotted form, e.g. "2.5.4.3". */
	public final String getOid() {
		return id;
	}

	/** The dotted form. */
	public final String getOidString() {
		return id;
	}

	/** The dotted form. */
	public final String getIdString() {
		return id;
	}

	/** The registered name, or the dotted form. */
	public final String getName() {
		return name == null ? id : name;
	}

	/** The content octets of the OBJECT IDENTIFIER (X.690 8.19). */
	public final byte[] encode() {
		// Recomputed from the dotted form on every call.
		return CipherInfoLookup.toContent(id);
	}

	@Override
	public final boolean equals(Object obj) {
		// The name is ignored, so an unregistered instance equals the registered one with the same
		// dotted form.
		return obj instanceof CipherInfo && id.equals(((CipherInfo) obj).id);
	}

	@Override
	public final int hashCode() {
		return id.hashCode();
	}

	@Override
	public final String toString() {
		return getName();
	}
}
