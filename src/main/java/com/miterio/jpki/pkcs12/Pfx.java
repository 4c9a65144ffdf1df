/*
 * Builds and reads a password-protected container for a private key and certificates, laid out as
 * a version, an authenticated safe and MAC data. Building goes from the key and certificates to
 * SafeBags, then to SafeContents, then to data ContentInfo items, then to an AttributeList wrapped
 * as the authenticated safe, and ends with an HMAC over that safe's bytes. Reading starts in
 * decodeContent; load then opens the authenticated safe, decrypts password-encrypted contents, and
 * walks the SafeBags recursively into the keys, certificates and secrets lists. Salts and key
 * encryption draw on one static Random that setRandom can replace, and deriveKey supplies the
 * password-based MAC keys.
 */
package com.miterio.jpki.pkcs12;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.WrappedRuntimeException;
import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.HmacCalculator;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.pbe.PbeCipher;
import com.miterio.jpki.pbe.PbeException;
import com.miterio.jpki.pkcs7.ContentInfo;
import com.miterio.jpki.pkcs7.DigestInfo;
import com.miterio.jpki.pkcs7.EncryptedContentInfo;
import com.miterio.jpki.pkcs8.EncryptedPrivateKey;
import com.miterio.jpki.pkcs8.PrivateKeyEncryptor;
import com.miterio.jpki.pkcs8.PrivateKeyInfo;
import com.miterio.jpki.x500.RelativeDistinguishedName;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.X509Certificate;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class Pfx extends Asn1AbstractSequence {

    private int getVersion() {
        return this.version.getValue().intValue();
    }

    private ContentInfo getAuthSafe() {
        return this.authSafe;
    }

    private EncapsulatedValue getMacData() {
        return this.macData;
    }

    private static final CipherInfo nullOid = null;
    private static int TYPE_ONE = 1;
    private static int TYPE_TWO = 2;
    private static int TYPE_THREE = 3;
    private Asn1Integer version;
    private ContentInfo authSafe;
    private EncapsulatedValue macData;
    /**
     * Filled by load from a parsed container; null until load runs.
     */
    private List keys;
    private List certificates;
    private List secrets;
    /**
     * Guards load so that the bags are processed at most once per successful run.
     */
    private boolean parsed = false;

    /**
     * Uses one password both to encrypt the key and to key the MAC.
     */
    public Pfx(PrivateKeyInfo pki, List certs, char[] passwd) {
        this(pki, certs, passwd, passwd);
    }

    private Pfx(int version, ContentInfo authSafe, EncapsulatedValue macData) {
        this.version = new Asn1Integer(3);
        this.authSafe = authSafe;
        this.macData = macData;
    }

    /**
     * Computes a fresh SHA1 MAC over authSafe, with a new random salt, each time this constructor
     * runs.
     */
    private Pfx(int version, ContentInfo authSafe, char[] passwd) {
        try {
            this.version = new Asn1Integer(3);
            this.authSafe = authSafe;
            this.macData = computeMacData("SHA1", this.authSafe, passwd);
        } catch (NoSuchAlgorithmException ex) {
            throw new WrappedRuntimeException(ex);
        }
    }

    private Pfx(ContentInfo authSafe, EncapsulatedValue macData) {
        this(3, authSafe, macData);
    }

    private Pfx(ContentInfo authSafe, char[] passwd) {
        this(3, authSafe, passwd);
    }
    private static int saltLength = 20;
    private static int blockLength = 8;

    /**
     * Produces MAC data for authSafe: a random salt, a key derived from passwd with 1024
     * iterations, and an HMAC over the authSafe data, packaged with the algorithm OID in a
     * DigestInfo. It fails with NoSuchAlgorithmException before doing any work when the hash name
     * has no registered OID.
     */
    private static EncapsulatedValue computeMacData(String hashName, ContentInfo authSafe, char[] passwd) throws NoSuchAlgorithmException {
        CipherInfo oid = OidRegistry.getAlgorithmOid(hashName);
        if (oid == null) {
            throw new NoSuchAlgorithmException(hashName);
        } else {
            // ciode holds the authSafe's data, which are the exact bytes the MAC covers.
            byte[] key, ciode = authSafe.getData();
            MessageDigest md = MessageDigest.getInstance(hashName);
            int dlen = md.getDigestLength();
            key = new byte[dlen];
            // The salt has the digest's length (20 bytes for SHA-1) and is stored in the result
            // together with the count 1024, which verifyMac reads back.
            random.nextBytes(key);
            byte[] macKey = Pfx.deriveKey(hashName, passwd, key, 1024, 20, 3);
            HmacCalculator mac = new HmacCalculator(hashName, macKey);
            mac.update(ciode);
            byte[] digest = mac.digest();
            DigestInfo di = new DigestInfo(oid, digest);
            return new EncapsulatedValue(di, key, 1024);
        }
    }

    /**
     * Builds a new container in which certPasswd keys the MAC and kekPasswd encrypts the private
     * key. A NoSuchAlgorithmException from the MAC step surfaces as WrappedRuntimeException.
     */
    private Pfx(PrivateKeyInfo pki, List certs, char[] certPasswd, char[] kekPasswd) {
        this.parsed = false;
        Certificate2 kc = null;
        try {
            List attributes = null;
            byte[] salt = new byte[20];
            random.nextBytes(salt);
            try {
                PrivateKey pk = pki.getPrivateKey();
                // For an RSA CRT key, a certificate belongs to the key when both its modulus and
                // its public exponent match. The first match in list order wins, and later
                // certificates are not checked.
                if (pk instanceof RSAPrivateCrtKey) {
                    RSAPrivateCrtKey rsapk = (RSAPrivateCrtKey) pk;
                    BigInteger kmod = rsapk.getModulus();
                    BigInteger kpexp = rsapk.getPublicExponent();
                    for (int i = 0; i < certs.size(); i++) {
                        Certificate2 cert = (Certificate2) certs.get(i);
                        PublicKey cpk = cert.getPublicKey();
                        if (cpk instanceof RSAPublicKey) {
                            RSAPublicKey rsacpk = (RSAPublicKey) cpk;
                            BigInteger cmod = rsacpk.getModulus();
                            BigInteger cpexp = rsacpk.getPublicExponent();
                            if (cmod.equals(kmod) && cpexp.equals(kpexp)) {
                                kc = cert;
                                break;
                            }
                        }
                    }
                } else if (pk instanceof RSAPrivateKey) {
                    // Without CRT fields the public exponent is not available, so only the modulus
                    // is compared. Keys of any other type match no certificate.
                    RSAPrivateKey rsapk = (RSAPrivateKey) pk;
                    BigInteger kmod = rsapk.getModulus();
                    for (int i = 0; i < certs.size(); i++) {
                        Certificate2 cert = (Certificate2) certs.get(i);
                        PublicKey cpk = cert.getPublicKey();
                        if (cpk instanceof RSAPublicKey) {
                            RSAPublicKey rsacpk = (RSAPublicKey) cpk;
                            BigInteger cmod = rsacpk.getModulus();
                            if (cmod.equals(kmod)) {
                                kc = cert;
                                break;
                            }
                        }
                    }
                }
            } catch (NoSuchAlgorithmException ex) {
                // the key cannot be read, so no certificate is bound to it
                kc = null;
            }
            // A matched certificate yields one attribute: the SHA-1 digest of its encoding as an
            // octet string inside a set. The same list is later given to the key bag and to the
            // matching certificate bag, so both carry equal values.
            if (kc != null) {
                try {
                    MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                    byte[] kcSHA = sha1.digest(kc.getEncoded());
                    Asn1OctetString eLocalKeyId = new Asn1OctetString(kcSHA);
                    ConstructedObject chObj = new ConstructedObject(ASN1SetOf.SET_TAG, eLocalKeyId.getEncoded());
                    RelativeDistinguishedName lkid = new RelativeDistinguishedName(bagAttributeOid, chObj);
                    attributes = new ArrayList();
                    attributes.add(lkid);
                } catch (NoSuchAlgorithmException ex) {
                    // the bags are then written without a local key id
                }
            }
            List keyBags;

            // The key always goes into a single shrouded key bag, encrypted with kekPasswd through
            // PrivateKeyEncryptor using the shared random.
            PrivateKeyEncryptor enc = new PrivateKeyEncryptor(pki, random);
            EncryptedPrivateKey epk = enc.encrypt(kekPasswd);
            keyBags = new ArrayList();
            keyBags.add(new SafeBag(epk, attributes));
            SafeContents sc = new SafeContents(keyBags);

            ContentInfo keyContents = new ContentInfo(new Asn1OctetString(sc.getEncoded()));
            List certBags = new ArrayList();
            if (certs != null) {
                for (int i = 0; i < certs.size(); i++) {
                    Certificate2 cert = (Certificate2) certs.get(i);
                    TextAttribute att = new TextAttribute(cert);
                    // This is a reference comparison, so only the exact object chosen above gets
                    // the attribute; every other certificate bag has none.
                    if (cert == kc) {
                        certBags.add(new SafeBag(att, attributes));
                    } else {
                        certBags.add(new SafeBag(att, (List) null));
                    }
                }
            }
            sc = new SafeContents(certBags);

            ContentInfo certContents = null;
            certContents = new ContentInfo(new Asn1OctetString(sc.getEncoded()));
            ContentInfo[] ciArray;
            // Certificates come before the key in the authenticated safe, and each part is its own
            // data ContentInfo holding encoded SafeContents.
            ciArray = new ContentInfo[]{certContents, keyContents};
            AttributeList al = new AttributeList(ciArray);
            ContentInfo authSafe = new ContentInfo(new Asn1OctetString(al.getEncoded()));
            this.version = new Asn1Integer(3);
            this.authSafe = authSafe;
            // The MAC is keyed from certPasswd and covers the bytes of the authSafe just built, so
            // the safe must not change after this point.
            this.macData = computeMacData("SHA1", this.authSafe, certPasswd);
        } catch (NoSuchAlgorithmException ex) {
            throw new WrappedRuntimeException(ex);
        }
    }

    static {
        CipherInfoLookup.lookup("1.2.840.113549.1.9.20");
    }

    private static final CipherInfo bagAttributeOid = CipherInfoLookup.lookup("1.2.840.113549.1.9.21");
    /**
     * Shared by all instances for salts and key encryption; setRandom replaces it.
     */
    private static Random random = new SecureRandom();

    private Pfx(byte[] ciode) throws Asn1ParseException, IOException {
        this(new Asn1Parser(ciode));
    }

    /**
     * Recomputes the MAC from the stored salt and iteration count and compares it with the stored
     * digest. Returns false when there is no MAC data, and throws NoSuchAlgorithmException when
     * the digest algorithm has no registered name.
     */
    private boolean verifyMac(char[] passwd) throws NoSuchAlgorithmException {
        if (this.macData == null) {
            return false;
        }
        DigestInfo di = this.macData.getDigestInfo();
        CipherInfo oid = di.getAlgorithmId().getAlgorithm();

        String hashName = OidRegistry.getAlgorithmName(oid);
        if (hashName == null) {
            throw new NoSuchAlgorithmException(oid.getId());
        }
        byte[] salt = this.macData.getData();
        int iterations = this.macData.getCount();
        byte[] ciode = this.authSafe.getData();
        // The key length 20 and purpose 3 must match computeMacData, or a correct password would
        // fail to verify.
        byte[] macKey = Pfx.deriveKey(hashName, passwd, salt, iterations, 20, 3);
        HmacCalculator hmac = new HmacCalculator(hashName, macKey);
        hmac.update(ciode);
        byte[] digested = hmac.digest();
        return Arrays.equals(digested, this.macData.getDigestInfo().getDigest());
    }

    /**
     * Replaces the static random used by every later build; a null argument keeps the current one.
     */
    private static void setRandom(Random rand) {
        if (rand != null) {
            Pfx.random = rand;
        }
    }

    public static byte[] deriveKey(String hashName, char[] password, byte[] bUseThisSalt, int count, int bLen, int purpose) throws NoSuchAlgorithmException {
        byte[] salt = bUseThisSalt;
        byte[] passwd = null;
        if (password != null) {
            // Each char becomes two bytes, high byte first, followed by two zero bytes, so "ab"
            // gives 00 61 00 62 00 00. A null password leaves passwd null, and it then adds
            // nothing to I.
            passwd = new byte[password.length * 2 + 2];
            for (int j = 0; j < password.length; j++) {
                passwd[j << 1] = (byte) (password[j] >> 8);
                passwd[(j << 1) + 1] = (byte) password[j];
            }
            passwd[password.length << 1] = 0;
            passwd[(password.length << 1) + 1] = 0;
        }
        int v = 64;
        MessageDigest hash = MessageDigest.getInstance(hashName);
        int u = hash.getDigestLength();
        byte[] D = new byte[v];
        Arrays.fill(D, (byte) purpose);
        // Rounds the salt up to a multiple of 64 bytes, so a 20-byte salt fills 64 bytes by
        // repeating its bytes 0 to 19 again and again; an empty salt gives 0.
        int saltLen = v * ((salt.length + v - 1) / v);
        int passwdLen;
        if (passwd == null || passwd.length == 0) {
            passwdLen = 0;
        } else {
            // This rounds passwd.length (bytes), so a 3-char password
            // gives 64 bytes built by cycling its 8 encoded bytes.
            passwdLen = v * ((passwd.length + v - 1) / v);
        }
        byte[] I = new byte[saltLen + passwdLen];
        int j;
        for (j = 0; j < saltLen; j++) {
            I[j] = salt[j % salt.length];
        }
        for (j = 0; j < passwdLen; j++) {
            I[j + saltLen] = passwd[j % passwd.length];
        }
        int i = 0;
        byte[] A = new byte[bLen];
        BigInteger one = new BigInteger("1");
        do {
            // Each round uses a fresh digest. The extra iterations hash only the previous output,
            // not D or I.
            hash = MessageDigest.getInstance(hashName);
            hash.update(D);
            hash.update(I);
            byte[] Ai = hash.digest();
            for (j = 1; j < count; j++) {
                Ai = MessageDigest.getInstance(hashName).digest(Ai);
            }
            int rl = bLen - i;
            if (rl > Ai.length) {
                rl = Ai.length;
            }
            System.arraycopy(Ai, 0, A, i, rl);
            i += rl;
            if (i >= bLen) {
                break;
            }
            // B repeats the round's digest to 64 bytes (a 20-byte digest appears three times plus
            // its first 4 bytes), and B + 1 is then added into every 64-byte block of I.
            byte[] B = new byte[v];
            for (j = 0; j < v; j++) {
                B[j] = Ai[j % u];
            }
            BigInteger bPlusOne = new BigInteger(1, B);
            bPlusOne = bPlusOne.add(one);

            for (j = 0; j < I.length; j += v) {
                byte[] blockBytes = new byte[v];
                System.arraycopy(I, j, blockBytes, 0, v);

                BigInteger block = new BigInteger(1, blockBytes);
                block = block.add(bPlusOne);

                // toByteArray may add a leading byte, which is either a zero sign byte or the
                // carry past 64 bytes; dropping it keeps the sum modulo 2^512. A shorter result is
                // left-padded with zeros so that every block stays exactly 64 bytes.
                blockBytes = block.toByteArray();
                if (blockBytes.length == v) {
                    System.arraycopy(blockBytes, 0, I, j, v);
                } else if (blockBytes.length > v) {
                    System.arraycopy(blockBytes, 1, I, j, v);
                } else {
                    int index = v - blockBytes.length + j;
                    Arrays.fill(I, j, index, (byte) 0);
                    System.arraycopy(blockBytes, 0, I, index, blockBytes.length);
                }
            }
        } while (true);
        return A;
    }

    /**
     * Walks the bags in order and dispatches on the SafeBag type numbers. Plain keys are added as
     * they are, shrouded keys are decrypted with the given password, certificate and CRL bags feed
     * certificates and secrets, and nested contents recurse with the same password. Type 0 bags
     * are skipped.
     */
    private void processSafeBags(SafeContents contents, char[] password) throws PemFormatException, NoSuchAlgorithmException {
        for (int i = 0; i < contents.getElementCount(); i++) {
            SafeBag bag = contents.getBag(i);
            Certificate2 cert;
            switch (bag.getBagType()) {
                case 0:
                    break;
                case 1:
                    PrivateKeyInfo pki = bag.getKeyBag();
                    this.keys.add(pki);
                    break;
                case 2:
                    EncryptedPrivateKey epk = bag.getShroudedKeyBag();
                    pki = epk.decrypt(password);
                    this.keys.add(pki);
                    break;
                case 3:
                    cert = bag.getCertBag();
                    // getCertBag returns null for bags of other kinds, so null results are not
                    // stored.
                    if (cert != null) {
                        this.certificates.add(cert);
                    }
                    break;
                case 4:
                    X509Certificate crl = bag.getCrlBag();
                    if (crl != null) {
                        this.secrets.add(crl);
                    }
                    break;
                case 5:
                    EncryptedContent encC = bag.getSecretBag();
                    break;
                case 6:
                    SafeContents scBag = bag.getSafeContents();
                    processSafeBags(scBag, password);
                    break;
            }
        }
    }

    /**
     * Fills keys, certificates and secrets once per successful parse; the same password decrypts
     * both encrypted safe contents and shrouded keys. The lists are recreated at the start, so a
     * failed call leaves partial lists that the next call discards.
     */
    private void load(char[] password) throws PemFormatException, NoSuchAlgorithmException {
        if (!this.parsed) {
            this.keys = new ArrayList();
            this.certificates = new ArrayList();
            this.secrets = new ArrayList();
            AttributeList atl = this.readAuthenticatedSafe();
            try {
                for (int i = 0; i < atl.size(); i++) {
                    ContentInfo ci = atl.getItem(i);
                    SafeContents sc;
                    select:
                    switch (ci.getContentKind()) {
                        // Plain data: its bytes are the encoded SafeContents.
                        case 1:
                            sc = new SafeContents(ci.getData());
                            break;
                        case 2:
                            throw new PemFormatException("AuthenticatedSafe content type incorrect: signed data");
                        case 3:
                            throw new RuntimeException("Encrypted SafeContents not support yet");
                        case 4:
                            throw new PemFormatException("AuthenticatedSafe content type incorrect: signed enveloped data");
                        case 5:
                            throw new PemFormatException("AuthenticatedSafe content type incorrect: digested data");
                        case 6:
                            // Password-encrypted contents are decrypted with the algorithm and the
                            // encoded parameters taken from the content's algorithm id, and the
                            // plaintext is then parsed as SafeContents.
                            EncryptedContentInfo encContent = ci.getDigestedData().getEncryptedContentInfo();
                            byte[] content = encContent.getEncryptedContent();
                            byte[] safeContentData = PbeCipher.decrypt(encContent.getAlgorithmId().getAlgorithm(), content, password, encContent.getAlgorithmId().getParameters().getEncoded());
                            sc = new SafeContents(safeContentData);
                            break;
                        default:
                            sc = null;
                            break select;
                    }
                    processSafeBags(sc, password);
                }
                // Set only after every item has been processed, so any exception leaves parsed
                // false.
                this.parsed = true;
            } catch (IOException ex) {
                throw new PemFormatException(ex);
            } catch (Asn1ParseException ex) {
                throw new PemFormatException(ex);
            } catch (PbeException ex) {
                throw new PemFormatException(ex);
            } catch (BadPaddingException ex) {
                throw new PemFormatException(ex);
            } catch (IllegalBlockSizeException ex) {
                throw new PemFormatException(ex);
            }
        }
    }

    private List getKeys() {
        return this.keys;
    }

    private List getCertificates() {
        return this.certificates;
    }

    private List getSecrets() {
        return this.secrets;
    }

    private Pfx(Identifier intag, Asn1Parser parser) throws Asn1ParseException, IOException {
        super(intag, parser, TAG);
    }

    private Pfx(Asn1Parser parser) throws Asn1ParseException, IOException {
        super(parser, TAG);
    }

    private Pfx(Asn1Parser parser, Identifier expectTag) throws Asn1ParseException, IOException {
        super(parser, expectTag);
    }

    /**
     * Reads the version, the authenticated safe and the MAC data in that order; the MAC data is
     * read unconditionally.
     */
    @Override
    protected final void decodeContent(Asn1Parser asn) throws Asn1ParseException, IOException {
        this.version = new Asn1Integer(asn);
        this.authSafe = new ContentInfo(asn);
        this.macData = new EncapsulatedValue(asn);
    }

    /**
     * Kind 1 holds the list directly in its data, and kind 2 holds it one level down, inside the
     * signed data container's own ContentInfo. Any other kind is rejected.
     */
    private AttributeList readAuthenticatedSafe() throws PemFormatException {
        try {
            int kind = this.authSafe.getContentKind();
            AttributeList at;
            switch (kind) {
                case 1:
                    at = new AttributeList(this.authSafe.getData());
                    break;
                case 2:
                    at = new AttributeList(this.authSafe.getSignedDataContainer().getContentInfo().getData());
                    break;
                default:
                    throw new PemFormatException("Invalid contenType");
            }
            return at;
        } catch (IOException ex) {
            throw new PemFormatException(ex);
        } catch (Asn1ParseException ex) {
            throw new PemFormatException(ex);
        }
    }

    /**
     * Writes the three parts in the order decodeContent reads them; macData must be non-null here.
     */
    @Override
    public final void encodeContent(ASN1OutputStream asn) throws IOException {
        this.version.encode(asn);
        this.authSafe.encode(asn);
        this.macData.encode(asn);
    }
}
