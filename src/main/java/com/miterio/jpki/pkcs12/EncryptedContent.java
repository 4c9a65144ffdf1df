/*
 * Models a two-part ASN.1 sequence: an object identifier naming the content type, followed by an
 * optional explicitly tagged content value. decodeContent reads the identifier, then reads the
 * content only when bytes remain in the sequence, and records in state whether the content was
 * absent. encodeContent writes the same parts back and skips the content when it is null, so a
 * decoded value re-encodes with the same shape.
 */
package com.miterio.jpki.pkcs12;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;

public final class EncryptedContent extends Asn1AbstractSequence {

    private static int UNSET_STATE = -1;
    private static int ZERO_STATE = 0;
    /**
     * The same tag is used to read and to write the optional content, which keeps decoding and
     * encoding symmetric.
     */
    private static final Identifier contextTag = new Identifier(128, true, 0);
    private Asn1ObjectIdentifier contentType;
    private Asn1Object encryptedContent;
    private int state;

    public EncryptedContent(Identifier expectTag, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(expectTag, parser, TAG);
    }

    private EncryptedContent(Asn1Parser asn) throws Asn1ParseException, IOException {
        super(asn, TAG);
    }

    private EncryptedContent(Asn1Parser parser, Identifier expectTag) throws Asn1ParseException, IOException {
        super(parser, expectTag);
    }

    /**
     * Returns ZERO_STATE when decoding found no content, and also before any decode because int
     * fields start at 0; returns UNSET_STATE when content was read.
     */
    private int getState() {
        int der = this.UNSET_STATE;
        if (this.state != this.UNSET_STATE) {
            return this.state;
        }
        return der;
    }

    private CipherInfo getContentType() {
        return this.contentType.getOid();
    }

    private Asn1Object getEncryptedContent() {
        return this.encryptedContent;
    }

    @Override
    protected final void decodeContent(Asn1Parser asn) throws Asn1ParseException, IOException {
        this.contentType = new Asn1ObjectIdentifier(asn);

        // When the content is absent, encryptedContent stays null, and encodeContent relies on
        // that to leave it out.
        if (this.isEndOfSequence(asn) == false) {
            this.encryptedContent = new ConstructedObject(contextTag, asn);
            this.state = this.UNSET_STATE;
        } else {
            this.state = this.ZERO_STATE;
        }

    }

    @Override
    public final void encodeContent(ASN1OutputStream asn) throws IOException {
        this.contentType.encode(asn);

        if (this.encryptedContent != null) {
            this.encryptedContent.encodeExplicit(asn, contextTag);
        }
    }
}
