/*
 * Holds the sequence of PolicyQualifierInfo entries that follows a policy identifier in
 * PolicyInformation, with ASN1Sequence2 calling parseElement to read each entry. It can also be
 * built from a list or array of entries.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

/**
 * A sequence of PolicyQualifierInfo elements.
 *
 */
public final class PolicyQualifiers extends ASN1Sequence2 {
    public PolicyQualifiers(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private PolicyQualifiers(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private PolicyQualifiers(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private PolicyQualifiers(List elements) {
        super(TAG, elements);
    }

    private PolicyQualifiers(PolicyQualifierInfo[] elements) {
        super(TAG, elements);
    }

    private PolicyQualifierInfo getPolicyQualifier(int index) {
        return (PolicyQualifierInfo) this.elements.get(index);
    }

    /**
     * Gives an empty array when no element list exists; otherwise it copies the elements into a
     * presized array, so callers can change the returned array without altering the sequence.
     */
    private PolicyQualifierInfo[] getPolicyQualifiers() {
        if (elements == null)
            return new PolicyQualifierInfo[0];
        PolicyQualifierInfo[] values = new PolicyQualifierInfo[this.elements.size()];
        return (PolicyQualifierInfo[]) this.elements.toArray(values);
    }

    @Override
    protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
        // Every element is read as a PolicyQualifierInfo, which then picks the qualifier's type
        // from its own identifier.
        return new PolicyQualifierInfo(parser);
    }
}
