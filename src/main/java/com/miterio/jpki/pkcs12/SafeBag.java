/*
 * Represents one bag entry: an object identifier choosing the bag kind, the bag's value wrapped in
 * an explicit tag, and an optional attribute set. A bag comes either from a typed constructor,
 * which sets the identifier, the matching typed field, bagValue and bagType together, or from
 * decodeContent, which picks the value class from the identifier. encodeContent writes only
 * contentType, bagValue and attributes, so the typed fields serve readers while bagValue carries
 * the encoding. Typed getters return null for bags of another kind.
 */
package com.miterio.jpki.pkcs12;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.pkcs8.EncryptedPrivateKey;
import com.miterio.jpki.pkcs8.PrivateKeyInfo;
import com.miterio.jpki.x500.RdnSet;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.X509Certificate;

import java.io.IOException;
import java.util.List;

/**
 * Bag kinds are numbered 0 to 6, and getBagType returns them. Pfx.processSafeBags switches on these
 * exact values, so they must stay in step.
 */
public final class SafeBag extends Asn1AbstractSequence {

    private static int TYPE_NONE = 0;
    private static int TYPE_KEY_BAG = 1;
    private static int TYPE_SHROUDED_KEY_BAG = 2;
    private static int TYPE_CERT_BAG = 3;
    private static int TYPE_CRL_BAG = 4;
    private static int TYPE_SECRET_BAG = 5;
    private static int TYPE_SAFE_CONTENTS = 6;


    private Asn1ObjectIdentifier contentType;
    private Asn1Object bagValue;
    /**
     * This is null after decoding a bag that had no attribute set, while the constructors always
     * create one.
     */
    private RdnSet attributes;
    /**
     * Holds one of the TYPE_ constants and is set to 0 for unrecognised identifiers.
     */
    private int bagType;
    private PrivateKeyInfo keyBag;
    private EncryptedPrivateKey shroudedKeyBag;
    private TextAttribute certBag;
    private ObjectAttribute crlBag;
    private EncryptedContent secretBag;
    private SafeContents safeContents;

    /**
     * Plain key bag. The constructors differ only in the identifier, typed field and type number
     * they set, and each wraps the given attribute list in an RdnSet.
     */
    private SafeBag(PrivateKeyInfo pki, List attributes) {
        this.contentType = Asn1ObjectIdentifier.getInstance(keyBagOid);
        this.keyBag = pki;
        this.bagValue = this.keyBag;
        this.attributes = new RdnSet(attributes);
        this.bagType = TYPE_KEY_BAG;
    }

    public SafeBag(EncryptedPrivateKey skb, List attributes) {
        this.contentType = Asn1ObjectIdentifier.getInstance(shroudedKeyBagOid);
        this.shroudedKeyBag = skb;
        this.bagValue = this.shroudedKeyBag;
        this.attributes = new RdnSet(attributes);
        this.bagType = TYPE_SHROUDED_KEY_BAG;
    }

    public SafeBag(TextAttribute certBag, List attributes) {
        this.contentType = Asn1ObjectIdentifier.getInstance(certBagOid);
        this.certBag = certBag;
        this.bagValue = this.certBag;
        this.attributes = new RdnSet(attributes);
        this.bagType = TYPE_CERT_BAG;
    }

    private SafeBag(ObjectAttribute crlBag, List attributes) {
        this.contentType = Asn1ObjectIdentifier.getInstance(crlBagOid);
        this.crlBag = crlBag;
        this.bagValue = this.crlBag;
        this.attributes = new RdnSet(attributes);
        this.bagType = TYPE_CRL_BAG;
    }

    private SafeBag(SafeContents safeContents, List attributes) {
        this.contentType = Asn1ObjectIdentifier.getInstance(safeContentsOid);
        this.safeContents = safeContents;
        this.bagValue = this.safeContents;
        this.attributes = new RdnSet(attributes);
        this.bagType = TYPE_SAFE_CONTENTS;
    }

    private CipherInfo getContentType() {
        return this.contentType.getOid();
    }

    private Asn1Object getBagValue() {
        return this.bagValue;
    }

    private RdnSet getAttributes() {
        return this.attributes;
    }

    /**
     * The explicit tag around every bag value, used by both decode and encode.
     */
    private static final Identifier contextTag = new Identifier(128, true, 0);
    /**
     * The identifiers are resolved once at class load and compared with equals in decodeContent.
     */
    private static final CipherInfo keyBagOid = CipherInfoLookup.lookup("1.2.840.113549.1.12.10.1.1");
    private static final CipherInfo shroudedKeyBagOid = CipherInfoLookup.lookup("1.2.840.113549.1.12.10.1.2");
    private static final CipherInfo certBagOid = CipherInfoLookup.lookup("1.2.840.113549.1.12.10.1.3");
    private static final CipherInfo crlBagOid = CipherInfoLookup.lookup("1.2.840.113549.1.12.10.1.4");
    private static final CipherInfo secretBagOid = CipherInfoLookup.lookup("1.2.840.113549.1.12.10.1.5");
    private static final CipherInfo safeContentsOid = CipherInfoLookup.lookup("1.2.840.113549.1.12.10.1.6");

    private SafeBag(Identifier expectTag, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(expectTag, parser, TAG);
    }

    public SafeBag(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private SafeBag(Asn1Parser parser, Identifier expectTag) throws Asn1ParseException, IOException {
        super(parser, expectTag);
    }

    /**
     * Exactly one typed field is filled according to the bag OID, and bagValue always mirrors it
     * for encoding. An unrecognised OID keeps its content as a raw constructed object with type 0,
     * so the bag still re-encodes.
     */
    @Override
    protected final void decodeContent(Asn1Parser asn) throws Asn1ParseException, IOException {
        this.contentType = new Asn1ObjectIdentifier(asn);
        CipherInfo bagType = this.contentType.getOid();

        if (bagType.equals(keyBagOid)) {
            this.keyBag = new PrivateKeyInfo(contextTag, asn);
            this.bagValue = this.keyBag;
            this.bagType = TYPE_KEY_BAG;

        } else if (bagType.equals(shroudedKeyBagOid)) {
            this.shroudedKeyBag = new EncryptedPrivateKey(contextTag, asn);
            this.bagValue = this.shroudedKeyBag;
            this.bagType = TYPE_SHROUDED_KEY_BAG;

        } else if (bagType.equals(certBagOid)) {
            this.certBag = new TextAttribute(contextTag, asn);
            this.bagValue = this.certBag;
            this.bagType = TYPE_CERT_BAG;

        } else if (bagType.equals(crlBagOid)) {
            this.crlBag = new ObjectAttribute(contextTag, asn);
            this.bagValue = this.crlBag;
            this.bagType = TYPE_CRL_BAG;

        } else if (bagType.equals(secretBagOid)) {
            this.secretBag = new EncryptedContent(contextTag, asn);
            this.bagValue = this.secretBag;
            this.bagType = TYPE_SECRET_BAG;

        } else if (bagType.equals(safeContentsOid)) {
            this.safeContents = new SafeContents(contextTag, asn);
            this.bagValue = this.safeContents;
            this.bagType = TYPE_SAFE_CONTENTS;

        } else {
            this.bagValue = new ConstructedObject(contextTag, asn);
            this.bagType = TYPE_NONE;
        }

        // Attributes are optional: they are read only when bytes remain in the sequence; otherwise
        // attributes stays null and encodeContent writes none.
        if (this.isEndOfSequence(asn) == false) {
            this.attributes = new RdnSet(asn);
        }
    }

    @Override
    public final void encodeContent(ASN1OutputStream asn) throws IOException {
        this.contentType.encode(asn);
        // bagValue must be set here; each constructor and each branch of decodeContent assigns it.
        this.bagValue.encodeExplicit(asn, contextTag);

        if (this.attributes != null) {
            this.attributes.encode(asn);
        }
        return;
    }

    public final int getBagType() {
        return this.bagType;
    }

    public final PrivateKeyInfo getKeyBag() {
        return this.keyBag;
    }

    public final EncryptedPrivateKey getShroudedKeyBag() {
        return this.shroudedKeyBag;
    }

    /**
     * Returns null for bags of any other kind; otherwise it asks the TextAttribute for the
     * certificate, which may throw PemFormatException.
     */
    public final Certificate2 getCertBag() throws PemFormatException {
        return this.certBag == null ? null : this.certBag.getCertificate();
    }

    /**
     * Returns null unless this is a CRL bag; otherwise it takes the certificate from the
     * ObjectAttribute, which Pfx stores among its secrets.
     */
    public final X509Certificate getCrlBag() throws PemFormatException {
        return this.crlBag == null ? null : this.crlBag.getCertificate();
    }

    /**
     * Set only when decoding a bag of the secret kind, since no constructor fills it.
     */
    public final EncryptedContent getSecretBag() {
        return this.secretBag;
    }

    /**
     * The nested bag list that Pfx.processSafeBags walks recursively.
     */
    public final SafeContents getSafeContents() {
        return this.safeContents;
    }
}
