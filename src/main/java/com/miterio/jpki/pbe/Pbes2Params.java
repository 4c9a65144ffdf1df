/*
 * ASN.1 sequence of two algorithm identifiers, the key derivation function and the encryption
 * scheme. Parsing also extracts derived values: the KDF parameters re-parsed as Pbkdf2Params and
 * the scheme parameters read as an octet-string IV. Objects built from two identifiers skip that
 * step, so getKdfParams and getIv carry data only for parsed instances. encodeContent writes just
 * the two identifiers in both cases.
 */
package com.miterio.jpki.pbe;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.x509.AlgorithmIdentifier;

/**
 * PBES2 parameters: key derivation function and encryption scheme.
 */
public final class Pbes2Params extends Asn1AbstractSequence implements EncodableParams {
    private AlgorithmIdentifier keyDerivationFunc;
    private AlgorithmIdentifier encryptionScheme;

    /**
     * Set only by decodeContent; encodeContent never writes these two fields.
     */
    private Asn1OctetString iv;
    private Pbkdf2Params kdfParams;

    private Pbes2Params(Identifier tag, Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        super(tag, parser, TAG);
    }

    private Pbes2Params(Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        super(parser, TAG);
    }

    private Pbes2Params(Asn1Parser parser, Identifier tag) throws Asn1ParseException, java.io.IOException {
        super(parser, tag);
    }

    public Pbes2Params(AlgorithmIdentifier keyDerivationFunc, AlgorithmIdentifier encryptionScheme) {
        this.keyDerivationFunc = keyDerivationFunc;
        this.encryptionScheme = encryptionScheme;
    }

    public Pbes2Params(byte[] encoded) throws Asn1ParseException, java.io.IOException {
        this(new Asn1Parser(encoded));
    }

    private AlgorithmIdentifier getKeyDerivationFunc() {
        return keyDerivationFunc;
    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, java.io.IOException {
        keyDerivationFunc = new AlgorithmIdentifier(parser);
        encryptionScheme = new AlgorithmIdentifier(parser);

        // The KDF parameters are re-encoded and parsed again as Pbkdf2Params; when they are
        // absent, kdfParams stays null.
        ConstructedObject kdfParamsObj = (ConstructedObject) keyDerivationFunc.getParameters();
        if (kdfParamsObj != null) {
            kdfParams = new Pbkdf2Params(kdfParamsObj.getEncoded());
        }

        // The scheme parameters are taken as the IV; when they are absent, iv stays null.
        ConstructedObject ivObj = (ConstructedObject) encryptionScheme.getParameters();
        if (ivObj != null) {
            iv = ivObj.asOctetString();
        }
    }

    @Override
    public final void encodeContent(ASN1OutputStream out) throws java.io.IOException {
        keyDerivationFunc.encode(out);
        encryptionScheme.encode(out);
    }

    public final AlgorithmIdentifier getEncryptionScheme() {
        return encryptionScheme;
    }

    public final Pbkdf2Params getKdfParams() {
        return kdfParams;
    }

    public final byte[] getIv() {
        // Requires an IV to have been decoded.
        return iv.getOctets();
    }

}
