package com.miterio.jpki.f;

import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x500.RdnSet;
import com.miterio.jpki.x509.AlgorithmIdentifier;
import com.miterio.jpki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Util for creating signer information.
 */
public class Signer {

    /**
     * This field is not read by any code in this class.
     */
    private int flags;

	/**
     * Operation mode
     */
    private int mode;

    /**
     * Distinguished name
     */
    private DistinguishedName subject;

    /**
     * Public key information
     */
    private SubjectPublicKeyInfo publicKeyInfo;

    /**
     * Optional attributes
     */
    private RdnSet attributes;

	/**
	 * The no-argument constructor leaves subject and publicKeyInfo null, so sign then builds a
	 * SignedData that cannot be encoded.
	 */
	public Signer() {
		
	}
	
    /**
     * Constructor.
     * @param subject Distinguished name
     * @param publicKey Public key
     */
    public Signer(final DistinguishedName subject, final PublicKey publicKey) {
        // Mode is written as the SignedData version field.
        this.mode = 0;
        this.subject = subject;
        this.publicKeyInfo = new SubjectPublicKeyInfo(publicKey);
    }

	private SignerInfo sign(final PrivateKey privateKey)
	throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
		// Uses SHA1withRSA by default.
		return this.sign(privateKey, "SHA1withRSA");
	}

    /**
     * Parse int from string.
     * @param str String
     */
    private static int parseInt(final String str) {
        return Integer.parseInt(str);
    }

    /**
     * Convert from byte to String.
     * @param source Source byte
     * @return Destination string
     */
    private static String byteToString(final byte source) {
        return String.valueOf(source);
    }

    /**
     * Convert from char to String.
     * @param source Source char
     * @return Destination string
     */
    private static String charToString(final char source) {
        return String.valueOf(source);
    }

    /**
     * Convert from double to String.
     * @param source Source double
     * @return Destination string
     */
    private static String doubleToString(final double source) {
        return String.valueOf(source);
    }

    /**
     * Convert from float to String.
     * @param source Source float
     * @return Destination string
     */
    private static String floatToString(final float source) {
        return String.valueOf(source);
    }

    /**
     * Convert from long to String.
     * @param source Source long
     * @return Destination string
     */
    private static String longToString(final long source) {
        return String.valueOf(source);
    }

    /**
     * Convert from BigInteger to String.
     * @param source Source BigInteger
     * @return Destination string
     */
    public static String bigIntegerToString(final BigInteger source) {
        return source.toString();
    }

    /**
     * Convert from boolean to String
     * @param source Source boolean
     * @return Destination string
     */
    public static String booleanToString(final boolean source) {
        return String.valueOf(source);
    }

    /**
     * Convert from byte array (byte[]) to String.
     * @param source Source byte array
     * @return Destination string
     */
    private static String bytesToString(final byte[] source) {
        // String.valueOf on an array gives its identity text, not its contents.
        return String.valueOf(source);
    }

    /**
     * Set the operation mode.
     * @param mode Operation mode
     */
    private void setMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Set the optional attributes.
     * @param attributes Attributes
     */
    private void setAttributes(final RdnSet attributes) {
        this.attributes = attributes;
    }

    /**
     * Build a bit string with the given bit positions set.
     * @param indexes Bit positions
     * @return Bit string bytes
     */
    public static byte[] bitStringFromIndexes(final int[] indexes) {

        // Highest bit position
        int count = -1;
        // An empty array leaves count at -1, which gives a one-byte zero result.
        for (int index = 0; index < indexes.length; index++) {
            if (count < indexes[index]) {
                count = indexes[index];
            }
        }

        // Allocate a byte array
        byte[] bytes = new byte[count / 8 + 1];

        // Set bits
        for (int index = 0; index < indexes.length; index++) {
            int bit = indexes[index];

            // Bits are numbered from the most significant bit of each byte, so index 0 gives 0x80
            // and index 9 gives bytes {0x00, 0x40}. A negative index throws.
            bytes[bit / 8] = ((byte) ((1 << (7 - (bit % 8))) | bytes[bit / 8]));
        }

        return bytes;
    }

    /**
     * Parse long from string.
     * @param str String
     */
    private static long parseLong(final String str) {
        return Long.parseLong(str);
    }

    /**
     * Convert from int to String.
     * @param source Source int
     * @return Destination string
     */
    private static String intToString(final int source) {
        return String.valueOf(source);
    }

    /**
     * Parse double from string.
     * @param str String
     */
    private static double parseDouble(final String str) {
        return Double.parseDouble(str);
    }

    /**
     * Parse float from string.
     * @param str String
     */
    private static float parseFloat(final String str) {
        return Float.parseFloat(str);
    }

    /**
     * Parse short from string.
     * @param str String
     */
    private static short parseShort(final String str) {
        return Short.parseShort(str);
    }

    /**
     * Convert from String to boolean.
     * @param str String
     */
    private static boolean parseBoolean(final String str) {
        return Boolean.valueOf(str).booleanValue();
    }

    /**
     * Convert from String to byte.
     * @param str String
     * @return Destination byte
     */
    private static byte parseByte(final String str) {
        return Byte.parseByte(str);
    }

    /**
     * Create signer information.
     * @param privateKey Private key
     * @param algorithm Algorithm
     * @return Signer information
     * @exception NoSuchAlgorithmException Wrong algorithm
     * @exception InvalidKeyException Wrong key
     * @exception SignatureException Signature error
     */
    public final SignerInfo sign(final PrivateKey privateKey, final String algorithm)
        throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {



        // Get the signature algorithm
        Signature signatureEngine = Signature.getInstance(algorithm);
        // Takes the provider's canonical name so the OID lookup matches it.
        String algorithmName = signatureEngine.getAlgorithm();

        // Algorithm ID
        CipherInfo cipherInfo = OidRegistry.getAlgorithmOid(algorithmName);
        if (cipherInfo == null) {
            // Fails before signing when the algorithm has no registered OID, so no signature is
            // produced that the decoder could not identify.
            throw new NoSuchAlgorithmException(algorithmName);
        }
        AlgorithmIdentifier signatureAlgorithm =
                new AlgorithmIdentifier(cipherInfo);

        // Create signed data
        SignedData signedData = new SignedData(new Asn1Integer(this.mode),
                this.subject, this.publicKeyInfo, this.attributes);

        // Generate a signature
        signatureEngine.initSign(privateKey);
        // The encoding signed here is the same one verify recomputes, so the two must stay in
        // step.
        signatureEngine.update(signedData.getEncoded());
        byte[] signature = signatureEngine.sign();

        // Create signer information
        return new SignerInfo(signedData, signatureAlgorithm, signature);
    }
}
