/*
 * Puts SET_TAG as the default identifier on top of Asn1AbstractSequence, passing each parsing
 * constructor through with that tag or a given one.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;

public abstract class ASN1Set2 extends Asn1AbstractSequence {
    private static Identifier SET_TAG = new Identifier(0, true, 17);

    protected ASN1Set2() {
        super(SET_TAG);
    }

    private ASN1Set2(Identifier tag) {
        super(tag);
    }

    private ASN1Set2(Identifier outerTag, Asn1Parser in, Identifier innerTag)
            throws Asn1ParseException, IOException {
        super(outerTag, in, innerTag);
    }

    private ASN1Set2(Asn1Parser in) throws Asn1ParseException, IOException {
        super(in, SET_TAG);
    }

    private ASN1Set2(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
        super(in, tag);
    }

    /**
     * Reports SET_TAG even when another tag was given at construction.
     */
    @Override
    public final Identifier getTag() {
        return SET_TAG;
    }
}
