/*
 * Holds a certificate's extensions as an ASN.1 sequence whose elements ASN1Sequence2 parses one by
 * one through parseElement. getExtension finds an extension by OID in one of two ways. It uses a
 * HashMap keyed by OID when buildIndex has filled it, and otherwise scans the elements in order.
 * getExtensionArray copies the elements into an array.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class Extensions extends ASN1Sequence2 {
	/**
	 * OID-to-Extension index; it stays null until buildIndex runs, which switches getExtension
	 * from scanning to a map lookup.
	 */
	private HashMap extensionsByOid;


	public Extensions(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public Extensions(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	private Extensions(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}

	private Extensions(List elements) {
		super(TAG);
		this.elements = elements;
	}

	private Extensions(Extension[] extensions) {
		super(TAG);
		// Arrays.asList gives a fixed-size list backed by the given array, so later writes to that
		// array show through in elements.
		this.elements = Arrays.asList(extensions);
	}

	private Extension getExtensionAt(int index) {
		return (Extension)this.elements.get(index);
	}

	private void buildIndex() {
		this.extensionsByOid = new HashMap();
		int index = 0;

		while(true) {
			if(index >= this.getElementCount()) {
				return;
			}
			Extension extension = this.getExtensionAt(index);
			// With a duplicated OID the later extension replaces the earlier one in the map,
			// whereas the scan in getExtension returns the first match.
			this.extensionsByOid.put(extension.getExtnId(), extension);
			++index;
		}
	}

	// Uses the OID index when built, otherwise scans the elements.
	public final Extension getExtension(CipherInfo oid) {
		Extension extension;
		// Returns null when no element matches or the index has no entry for the OID; both paths
		// rely on CipherInfo's equals, and the map also relies on its hashCode.
		if(this.extensionsByOid == null) {
			int index = 0;
			while(true) {
				if(index >= this.getElementCount()) {
					return null;
				}

				extension = this.getExtensionAt(index);
				if(oid.equals(extension.getExtnId())) {
					break;
				}
				++index;
			}
		} else {
			extension = (Extension)this.extensionsByOid.get(oid);
		}
		return extension;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
		// Each element of the sequence is decoded as an Extension, which is what the cast in
		// getExtensionAt relies on.
		return new Extension(parser);
	}

	public final Extension[] getExtensionArray() {
		Extension[] extensions;
		// An instance with no element list yields an empty array rather than null.
		if(this.elements == null) {
			extensions = new Extension[0];
		} else {
			extensions = new Extension[this.elements.size()];
			this.elements.toArray(extensions);
		}
		return extensions;
	}
}
