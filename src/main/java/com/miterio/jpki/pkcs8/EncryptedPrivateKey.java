/*
 * Holds an encryption algorithm identifier and a ciphertext as an ASN.1 sequence, and turns them
 * back into a PrivateKeyInfo given a password. decrypt looks up an algorithm name for the
 * identifier and sets up a PbeCipher from the password and the encoded parameters. It then runs a
 * decrypting JCE cipher over the ciphertext and parses the plaintext. Objects come from parsing
 * via decodeContent, or from PrivateKeyEncryptor through the protected constructor.
 */
package com.miterio.jpki.pkcs8;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.pbe.PbeCipher;
import com.miterio.jpki.pbe.PbeException;
import com.miterio.jpki.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class EncryptedPrivateKey extends Asn1AbstractSequence {

    private AlgorithmIdentifier algorithm;
    private Asn1OctetString ciphertext;

    public EncryptedPrivateKey(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException { super(identifier, parser, TAG); }

    public EncryptedPrivateKey(Asn1Parser parser) throws Asn1ParseException, IOException { super(parser, TAG); }

    private EncryptedPrivateKey(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException { super(parser, identifier); }

    /**
     * PrivateKeyEncryptor calls this after encryption; the bytes become the octet string that
     * encodeContent writes.
     */
    protected EncryptedPrivateKey(AlgorithmIdentifier algorithm, byte[] ciphertext) {

        this.algorithm = algorithm;
        this.ciphertext = new Asn1OctetString(ciphertext);

    }

    private AlgorithmIdentifier getAlgorithm() { return algorithm; }

    private byte[] getCiphertext() { return ciphertext.getOctets(); }

    /**
     * When the registry has no name for the identifier's algorithm, this fails with
     * NoSuchAlgorithmException before any cipher work starts.
     */
    public final PrivateKeyInfo decrypt(char[] chars) throws DecryptionException, PaddingException, NoSuchAlgorithmException {

        CipherInfo cipherInfo = algorithm.getAlgorithm();
        String name = OidRegistry.getAlgorithmName(cipherInfo);

        if (name == null)
            throw new NoSuchAlgorithmException(cipherInfo.getName());

        // The encoded algorithm parameters serve as the PBE salt input.
        Asn1Object object = algorithm.getParameters();
        // Absent parameters give null, and initWithSalt receives that null unchanged.
        byte[] encoded = object != null ? object.getEncoded() : null;

        try {

            PbeCipher cipher = PbeCipher.getInstance(name);
            cipher.initWithSalt(chars, encoded);
            // false selects decryption; PrivateKeyEncryptor passes true for the encrypting
            // direction.
            javax.crypto.Cipher jceCipher = cipher.createCipher(false);

            byte[] bytes = jceCipher.doFinal(ciphertext.getOctets());
            // The plaintext must itself parse as a PrivateKeyInfo. Bad output therefore shows up
            // either as PaddingException from doFinal or as DecryptionException from parsing.
            return new PrivateKeyInfo(bytes);

        } catch (PbeException exception) {

            // Every failure except a padding error is wrapped in DecryptionException; only
            // BadPaddingException maps to PaddingException.
            throw new DecryptionException(exception);

        } catch (IllegalBlockSizeException exception) {

            throw new DecryptionException(exception);

        } catch (BadPaddingException exception) {

            throw new PaddingException(exception);

        } catch (IOException exception) {

            throw new DecryptionException(exception);

        } catch (Asn1ParseException exception) {

            throw new DecryptionException(exception);

        }

    }

    @Override
    protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {

        // The algorithm identifier is read first, then the ciphertext, the same order
        // encodeContent writes.
        algorithm = new AlgorithmIdentifier(parser);
        ciphertext = new Asn1OctetString(parser);

    }

    @Override
    public final void encodeContent(ASN1OutputStream outputStream) throws IOException {

        algorithm.encode(outputStream);
        ciphertext.encode(outputStream);

    }

}
