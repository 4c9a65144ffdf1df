/*
 * Represents an extension value that is a list of RelativeDistinguishedName entries, built on
 * ASN1Sequence2. parseElement reads every child as that type, and findAttribute, getAttribute and
 * getAttributes cast the elements back to it. Instances come from parser input, from extnValue or
 * other encoded bytes, from a list or from an array. getOid reports the fixed identifier looked up
 * at class load.
 */
package com.miterio.jpki.extension;

import java.io.IOException;
import java.util.List;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x500.RelativeDistinguishedName;
import com.miterio.jpki.x509.Extension;

public final class SubjectDirectoryAttributes extends ASN1Sequence2 implements ExtensionValue {
    private static final CipherInfo SUBJECT_DIRECTORY_ATTRIBUTES_OID = CipherInfoLookup.lookup("2.5.29.9");

    private SubjectDirectoryAttributes(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
        super(tag, in, TAG);
    }

    private SubjectDirectoryAttributes(Asn1Parser in) throws Asn1ParseException, IOException {
        super(in, TAG);
    }

    private SubjectDirectoryAttributes(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
        super(in, tag);
    }

    private SubjectDirectoryAttributes(Extension extension) throws Asn1ParseException, IOException {
        this(new Asn1Parser(extension.getExtnValue()));
    }

    private SubjectDirectoryAttributes(List elements) {
        // The superclass copies this list, so the caller keeps ownership of the original.
        super(TAG, elements);
    }

    private SubjectDirectoryAttributes(byte[] encoded) throws Asn1ParseException, IOException {
        // Parses a standalone encoding whose identifier must match TAG, or the superclass throws
        // Unexpected tag.
        super(new Asn1Parser(encoded), TAG);
    }

    private SubjectDirectoryAttributes(RelativeDistinguishedName[] attributes) {
        // The superclass wraps this array with Arrays.asList, so the array backs the elements and
        // their count is fixed.
        super(TAG, attributes);
    }

    /**
     * Returns the first element whose getType result equals the OID object for type, or null
     * when none match or the list is null.
     */
    private RelativeDistinguishedName findAttribute(CipherInfo type) {
        if (this.elements == null) {
            return null;
        }
        for (int i = 0; i < this.elements.size(); i++) {
            RelativeDistinguishedName attr = (RelativeDistinguishedName) this.elements.get(i);
            // Builds the identifier for type on each pass and compares it with equals against each
            // element's getType result; the first match wins, so later duplicates are never
            // returned.
            if (attr.getType().equals(Asn1ObjectIdentifier.getInstance(type))) {
                return attr;
            }
        }
        return null;
    }

    private RelativeDistinguishedName getAttribute(int index) {
        // Throws when elements is null or the index is out of range.
        return (RelativeDistinguishedName) this.elements.get(index);
    }

    private RelativeDistinguishedName[] getAttributes() {
        RelativeDistinguishedName[] ret;
        if (this.elements == null) {
            ret = new RelativeDistinguishedName[0];
        } else {
            ret = new RelativeDistinguishedName[this.elements.size()];
            // Throws ArrayStoreException if an element is not a RelativeDistinguishedName, as can
            // happen with a list passed in directly.
            this.elements.toArray(ret);
        }
        return ret;
    }

    private static CipherInfo getOidStatic() {
        return SUBJECT_DIRECTORY_ATTRIBUTES_OID;
    }

    @Override
    protected final Asn1Object parseElement(Asn1Parser in) throws Asn1ParseException, IOException {
        return new RelativeDistinguishedName(in);
    }

    @Override
    public final CipherInfo getOid() {
        return SUBJECT_DIRECTORY_ATTRIBUTES_OID;
    }
}
