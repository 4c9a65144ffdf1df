/*
 * Holds a private key as an ASN.1 sequence made of a version, an algorithm identifier, the key
 * octets and an optional attribute set under attributesTag, and converts it to a JCE PrivateKey.
 * It is built by parsing bytes or a parser, where decodeContent fills the fields, or privately
 * from a PrivateKeyEncoding. getPrivateKey hands the whole encoded sequence to an RSA or DSA
 * KeyFactory. The factory is chosen by comparing the algorithm with the two CipherInfo constants.
 */
package com.miterio.jpki.pkcs8;

import com.miterio.jpki.WrappedRuntimeException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.key.PrivateKeyEncoding;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x500.RdnSet;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;

public final class PrivateKeyInfo extends Asn1AbstractSequence {

    private static final Identifier attributesTag = new Identifier(128, true, 0);
    /**
     * These constants are looked up once when the class loads; getPrivateKey compares the parsed
     * algorithm with them using equals.
     */
    private static final CipherInfo rsaOid = CipherInfoLookup.lookup("1.2.840.113549.1.1.1");
    private static final CipherInfo dsaOid = CipherInfoLookup.lookup("1.2.840.10040.4.1");
    private Asn1Integer version;
    private AlgorithmIdentifier algorithm;
    private Asn1OctetString keyBytes;
    private RdnSet attributes;
    /**
     * Cache of getEncoded, filled on the first getPrivateKey call and reused after that.
     */
    private byte[] encoded;

    private PrivateKeyInfo(int versionNumber, AlgorithmIdentifier algorithm, byte[] keyBytes, RdnSet attributes) {

        // The version field is always 0 on this path.
        version = new Asn1Integer(0);
        this.algorithm = algorithm;
        this.keyBytes = new Asn1OctetString(keyBytes);
        this.attributes = attributes;

    }

    public PrivateKeyInfo(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException { super(identifier, parser, TAG); }

    private PrivateKeyInfo(Asn1Parser parser) throws Asn1ParseException, IOException { super(parser, TAG); }

    private PrivateKeyInfo(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException { super(parser, identifier); }

    private PrivateKeyInfo(PrivateKeyEncoding privateKeyEncoding) { this(privateKeyEncoding, null); }

    private PrivateKeyInfo(PrivateKeyEncoding privateKeyEncoding, List attributes) {

        this(0, new AlgorithmIdentifier(rsaOid), privateKeyEncoding.getEncoded(), new RdnSet((List) null));

    }

    /**
     * Parses a complete encoding, such as the plaintext that EncryptedPrivateKey.decrypt produces.
     */
    public PrivateKeyInfo(byte[] bytes) throws Asn1ParseException, IOException { this(new Asn1Parser(bytes)); }

    private int getVersion() { return version.getValue().intValue(); }

    private AlgorithmIdentifier getAlgorithm() { return algorithm; }

    private byte[] getKeyBytes() { return keyBytes.getOctets(); }

    /**
     * Returns null, not an empty list, when no attribute set was present.
     */
    private List getAttributes() { return attributes == null ? null : attributes.getElements(); }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {

        version = new Asn1Integer(parser);
        algorithm = new AlgorithmIdentifier(parser);
        keyBytes = new Asn1OctetString(parser);

        // Anything after the key octets is read as the attribute set under attributesTag, with no
        // tag check first.
        if (!isEndOfSequence(parser))
            attributes = new RdnSet(parser, attributesTag);

    }

    @Override
    public final void encodeContent(ASN1OutputStream outputStream) throws IOException {

        version.encode(outputStream);
        algorithm.encode(outputStream);
        keyBytes.encode(outputStream);

        // A null set is left out, so the encoding parses back with attributes still null.
        if (attributes != null)
            attributes.encodeWithTag(outputStream, attributesTag);

    }

    public final PrivateKey getPrivateKey() throws NoSuchAlgorithmException {

        KeyFactory keyFactory;
        PKCS8EncodedKeySpec keySpec;
        CipherInfo cipherInfo = algorithm.getAlgorithm();

        // The whole encoded structure is cached and handed to the key factory.
        if (encoded == null)
            encoded = getEncoded();

        if (cipherInfo.equals(rsaOid)) {

            keyFactory = KeyFactory.getInstance("RSA");

        } else {

            // For example, an algorithm equal to rsaOid selects the "RSA" factory, one equal to
            // dsaOid selects "DSA", and any other algorithm throws with its name.
            if (!cipherInfo.equals(dsaOid))
                throw new NoSuchAlgorithmException(cipherInfo.getName());

            keyFactory = KeyFactory.getInstance("DSA");

        }

        // The spec gets the whole sequence rather than keyBytes alone, because PKCS8EncodedKeySpec
        // expects the full PrivateKeyInfo encoding.
        keySpec = new PKCS8EncodedKeySpec(encoded);

        try {

            // An invalid spec becomes an unchecked WrappedRuntimeException that carries only the
            // exception's string form, not the exception itself.
            return keyFactory.generatePrivate(keySpec);

        } catch (InvalidKeySpecException exception) { throw new WrappedRuntimeException(exception.toString()); }

    }

}
