/*
 * Holds a sequence whose elements are each parsed as AccessDescription, with ASN1Sequence2 calling
 * parseElement for every element it reads. AccessDescription2 builds one from its parser when
 * content follows the distinguished name.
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
 * A sequence of AccessDescription elements.
 *
 */
public final class GeneralNames extends ASN1Sequence2 {
    public GeneralNames(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private GeneralNames(Identifier id, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(id, parser, TAG);
    }

    private GeneralNames(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
        super(parser, id);
    }

    private GeneralNames(List elements) {
        super(TAG, elements);
    }

    private GeneralNames(AccessDescription[] elements) {
        super(TAG, elements);
    }

    private AccessDescription getName(int index) {
        return (AccessDescription) this.elements.get(index);
    }

    /**
     * A null element list yields an empty array; otherwise the list is copied into a presized
     * array, so callers get a separate array whose changes do not alter the sequence.
     */
    private AccessDescription[] getNames() {
        if (elements == null)
            return new AccessDescription[0];
        AccessDescription[] values = new AccessDescription[this.elements.size()];
        return (AccessDescription[]) this.elements.toArray(values);
    }

    @Override
    protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
        return new AccessDescription(parser);
    }
}
