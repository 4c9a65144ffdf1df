package com.miterio.jpki.pkcs12;

import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.pkcs7.ContentInfo;

import java.io.IOException;
import java.util.List;

/**
 * Sequence of ContentInfo elements.
 *
 */
public final class AttributeList
    extends ASN1Sequence2 {

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param tag Tag
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private AttributeList(final Identifier tag, final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        // Parses under a caller-given outer tag while checking the default sequence tag.
        super(tag, parser, TAG);
    }

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private AttributeList(final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    /**
     * Constructor.
     * @param parser Parser
     * @param tag Identifier
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private AttributeList(final Asn1Parser parser, final Identifier tag)
        throws Asn1ParseException, IOException {
        super(parser, tag);
    }

    /**
     * Constructor.
     * @param elements Elements
     */
    private AttributeList(final List elements) {
        super(TAG, elements);
    }

    /**
     * Constructor.
     * @param data Data
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    public AttributeList(final byte[] data) throws Asn1ParseException, IOException {
        // Parses a full encoded sequence from bytes.
        this(new Asn1Parser(data));
    }

    /**
     * Constructor.
     * @param items Array of ContentInfo
     */
    public AttributeList(final ContentInfo[] items) {
        // Each element is expected to be a ContentInfo; getItem casts without checking.
        super(TAG, items);
    }

    /**
     * Get the array of elements.
     * @return Array of ContentInfo
     */
    private ContentInfo[] toArray() {

        // Return empty array
        if (this.elements == null) {
            // A list that was never filled gives an empty array instead of null.
            return (new ContentInfo[0]);
        }

        // Array of ContentInfo
        ContentInfo[] attribute = new ContentInfo[this.elements.size()];
        this.elements.toArray(attribute);

        return attribute;
    }

    /**
     * Create new ContentInfo object.
     */
    @Override
    protected final Asn1Object parseElement(final Asn1Parser parser)
        throws Asn1ParseException, IOException {

            // Every element of the sequence is decoded as ContentInfo.
            return new ContentInfo(parser);
    }

    /**
     * Get the ContentInfo element.
     * @param index Element index
     * @return Element
     */
    public final ContentInfo getItem(final int index) {
        // Throws if the index is out of range or if elements is null.
        return (ContentInfo) this.elements.get(index);
    }

}
