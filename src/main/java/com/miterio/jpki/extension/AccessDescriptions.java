/*
 * Holds a sequence whose elements are each parsed as ValueWithDigest, with ASN1Sequence2 driving
 * the loop and calling parseElement once per element. Instances come from a parser or from a list
 * or array of elements, and the typed getters cast the stored elements back.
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
 * A sequence of ValueWithDigest elements.
 *
 */
public final class AccessDescriptions extends ASN1Sequence2 {
    public AccessDescriptions(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private AccessDescriptions(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private AccessDescriptions(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private AccessDescriptions(List elements) {
        super(TAG, elements);
    }

    private AccessDescriptions(ValueWithDigest[] elements) {
        super(TAG, elements);
    }

    private ValueWithDigest getValue(int index) {
        return (ValueWithDigest) this.elements.get(index);
    }

    /**
     * Returns an empty array rather than null when no element list exists; otherwise it copies the
     * elements into an array sized to the list, so toArray fills that array in place.
     */
    private ValueWithDigest[] getValues() {
        if (elements == null)
            return new ValueWithDigest[0];
        ValueWithDigest[] values = new ValueWithDigest[this.elements.size()];
        return (ValueWithDigest[]) this.elements.toArray(values);
    }

    @Override
    protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
        return new ValueWithDigest(parser);
    }
}
