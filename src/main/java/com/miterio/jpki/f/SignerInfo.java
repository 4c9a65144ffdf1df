package com.miterio.jpki.f;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Encoding and decoding of the signer information structure.
 * <pre>
 *    SignerInfo ::= SEQUENCE {
 *        signedData          SignedData,
 *        digestAlgorithm     AlgorithmIdentifier,
 *        signature           BIT STRING
 *    }
 * </pre>
 */
public final class SignerInfo
    extends Asn1AbstractSequence {

    /**
     * Signed data
     */
    private SignedData signedData;

    /**
     * Signature algorithm
     */
    private AlgorithmIdentifier digestAlgorithm;

    /**
     * Signature
     */
    private BitString signature;

    /**
     * Saved verification result
     */
    private Boolean verified = null;

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param tag Tag
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private SignerInfo(final Identifier tag, final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        // Parses under a caller-given outer tag while still checking the default sequence tag.
        super(tag, parser, TAG);
    }

    /**
     * Constructor. Parse the ASN-1 structure.
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private SignerInfo(final Asn1Parser parser)
        throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    /**
     * Constructor with identifier.
     * @param parser Parser
     * @param tag Tag
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private SignerInfo(final Asn1Parser parser, final Identifier tag)
        throws Asn1ParseException, IOException {
        super(parser, tag);
    }

    /**
     * Constructor.
     * @param signedData Signed data
     * @param digestAlgorithm Signature algorithm
     * @param signature Signature
     */
    protected SignerInfo(final SignedData signedData, final AlgorithmIdentifier digestAlgorithm,
                  final byte[] signature) {
        this.signedData = signedData;
        this.digestAlgorithm = digestAlgorithm;
        // The trailing 0 is passed along with the signature bytes when the BIT STRING is built.
        this.signature = new BitString(signature, 0);
    }

    /**
     * Constructor.
     * @param data Data
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    private SignerInfo(final byte[] data)
        throws Asn1ParseException, IOException {
        // Parses a complete encoded SignerInfo from a byte array using the default tag.
        super(new Asn1Parser(data), TAG);
    }

    /**
     * Verify the signature using the stored signature algorithm.
     * @param key Public key
     * @return a boolean indicating whether or not the verification succeeded.
     * @exception NoSuchAlgorithmException Wrong algorithm
     * @exception InvalidKeyException Wrong key
     * @exception SignatureException Signature error
     */
    private boolean verify(final PublicKey key)
        throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {

        // if result has been saved
        if (this.verified != null) {
            // Once a result is cached, it is returned for any key, including a different one, and
            // no new check is made.
            return this.verified.booleanValue();
        }

        // Algorithm name
        String algorithmName = OidRegistry.getAlgorithmName(this.digestAlgorithm.getAlgorithm());
        if (algorithmName == null) {
            // Reports the OID text when the registry has no algorithm name for it.
            throw new NoSuchAlgorithmException(this.digestAlgorithm.getAlgorithm().getOidString());
        }

        // if result has been saved
        if (this.verified != null) {
            return this.verified.booleanValue();
        }

        // Verify the signature
        Signature signatureEngine = Signature.getInstance(algorithmName);
        signatureEngine.initVerify(key);
        signatureEngine.update(this.signedData.getEncoded());
        // The signature covers the DER encoding of signedData, not the raw fields, so any change
        // in how it encodes breaks existing signatures.
        this.verified = new Boolean(signatureEngine.verify(this.signature.getBytes()));

        // Verification result
        return this.verified.booleanValue();
    }

    /**
     * Verify the signature with the given signature algorithm name.
     * @param key Public key
     * @param cipherName Signature algorithm name
     * @return a boolean indicating whether or not the verification succeeded.
     * @exception NoSuchAlgorithmException Wrong algorithm
     * @exception InvalidKeyException Wrong key
     * @exception SignatureException Signature error
     */
    private boolean verifyWith(final PublicKey key,
                                final String cipherName)
        throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {

        // if result has been saved
        if (this.verified != null) {
            // The cache is shared with verify, so whichever method runs first decides the result
            // for both.
            return this.verified.booleanValue();
        }

        // Verify the signature
        Signature signatureEngine = Signature.getInstance(cipherName);
        signatureEngine.initVerify(key);
        signatureEngine.update(this.signedData.getEncoded());
        // The algorithm name from the caller replaces the stored identifier; the stored identifier
        // is not compared with it.
        this.verified = new Boolean(signatureEngine.verify(this.signature.getBytes()));

        // Verification result
        return this.verified.booleanValue();
    }

    /**
     * Get SignedData.
     * @return SignedData
     */
    private SignedData getSignedData() {
        return this.signedData;
    }

    /**
     * Get version.
     * @return Version
     */
    private int getVersion() {
        return this.signedData.getVersion();
    }

    /**
     * Get the distinguished name.
     * @return Distinguished name
     */
    private DistinguishedName getSubject() {
        return this.signedData.getSubject();
    }

    /**
     * Get public key.
     * @return Public key
     */
    private PublicKey getPublicKey() {
        // Builds the public key from the embedded key info rather than from any outside
        // certificate.
        return this.signedData.getSubjectPublicKeyInfo().getPublicKey();
    }

    /**
     * Parser.
     * @param parser Parser
     * @exception Asn1ParseException ASN-1 parse error
     * @exception IOException I/O error
     */
    @Override
    protected final void decodeContent(final Asn1Parser parser)
        throws Asn1ParseException, IOException {

        // Signed data
        this.signedData = new SignedData(parser);

        // Signature algorithm
        this.digestAlgorithm = new AlgorithmIdentifier(parser);

        // Signature
        this.signature = new BitString(parser);
    }

    /**
     * Write to the ASN-1 output stream.
     * @param out ASN-1 output stream
     * @exception IOException I/O error
     */
    @Override
    public final void encodeContent(final ASN1OutputStream out)
        throws IOException {

        // Signed data
        this.signedData.encode(out);

        // Signature algorithm
        this.digestAlgorithm.encode(out);

        // Signature
        this.signature.encode(out);
    }

}
