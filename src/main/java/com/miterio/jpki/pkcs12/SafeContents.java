/*
 * A sequence of SafeBag elements, built either from a list or an array of bags, or by parsing
 * bytes or a tagged stream. The ASN1Sequence2 base drives parsing and calls parseElement once per
 * element, so each parsed element is a SafeBag, which getBag relies on when it casts.
 */
package com.miterio.jpki.pkcs12;

import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.util.List;

public final class SafeContents extends ASN1Sequence2 {

    public SafeContents(Identifier expectTag, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(expectTag, parser, TAG);
    }

    private SafeContents(Asn1Parser asn) throws Asn1ParseException, IOException {
        super(asn, TAG);
    }

    private SafeContents(Asn1Parser parser, Identifier expectTag) throws Asn1ParseException, IOException {
        super(parser, expectTag);
    }

    private SafeContents(SafeBag[] sc) {
        super(TAG, sc);
    }

    public SafeContents(List sc) {
        super(TAG, sc);
    }

    public SafeContents(byte[] safeContentData) throws Asn1ParseException, IOException {
        this(new Asn1Parser(safeContentData));
    }

    @Override
    protected final Asn1Object parseElement(Asn1Parser asn) throws Asn1ParseException, IOException {
        return new SafeBag(asn);
    }

    /**
     * Returns an empty array rather than null when no elements list exists.
     */
    private SafeBag[] toBagArray() {
        SafeBag[] ia = null;
        if (this.elements == null) {
            ia = new SafeBag[0];
        } else {
            ia = new SafeBag[this.elements.size()];
            this.elements.toArray(ia);
        }
        return ia;
    }

    /**
     * An index outside 0 to size minus one throws IndexOutOfBoundsException, and a list built from
     * non-SafeBag objects fails the cast with ClassCastException.
     */
    public final SafeBag getBag(int index) {
        return (SafeBag) this.elements.get(index);
    }
}
