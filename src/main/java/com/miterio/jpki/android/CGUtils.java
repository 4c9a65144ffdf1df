/*
 * Manages RSA keys for the certificate flow. Keys are kept as password-protected PKCS#8 text,
 * which unprotectKey opens and protectKey writes, and every signing or request call first opens
 * the key with its password. Every certificate call parses the text again through readCertificate.
 * Failures return null, or 0 for the key size, and leave the reason in an instance errorCode that
 * callers read with GetErrorCode, so an instance only knows the outcome of its last call.
 */
package com.miterio.jpki.android;

/*
 * Key, CSR, signature and certificate helpers for the app, built on jpki.
 *
 * Formats (the bank server must match these):
 * - Certificate text (every Cert* argument): Base64 of the DER X.509 certificate; PEM header and
 *   footer lines and line breaks are allowed and skipped.
 * - Key text (GenerateRSAKey, ChangeKeyPasswd): one-line Base64 of a DER PKCS#8
 *   EncryptedPrivateKeyInfo, pbeWithSHAAnd3-KeyTripleDES-CBC (1.2.840.113549.1.12.1.3, PKCS#12 KDF,
 *   8-byte salt, 2048 iterations), the protection password as given. Inside is the PKCS#8
 *   PrivateKeyInfo of an RSA CRT key (public exponent 65537).
 * - CSR (CreatePKCS10): Base64 of the DER PKCS#10 CertificationRequest in 64-character lines
 *   (no PEM header); version 0, subject from the "CN=..." text (RFC 2253), empty attributes,
 *   signed with the key: hash "MD5" gives md5WithRSAEncryption, "SHA1" sha1WithRSAEncryption,
 *   "SHA256" sha256WithRSAEncryption; the hashType int works as for PureSign.
 * - PureSign(key, pwd, data, hashType): the raw PKCS#1 v1.5 signature bytes over data;
 *   hashType 4 = SHA256withRSA, any other value = SHA1withRSA. The app Base64-encodes them.
 * - CertEncrypt(certText, plain, mode): RSA/ECB/PKCS1Padding (PKCS#1 v1.5 type 2) with the
 *   certificate's public key over the UTF-8 bytes of plain; returned as one-line Base64.
 * - CertGetSerialNumber: the serial number in upper-case hex without leading zeros.
 * - CertGetSubject: RFC 2253 text with ", " between RDNs, e.g. "CN=A123456789, O=Bank, C=TW".
 * - GetErrorCode after each call: 0 success, 5043 key password wrong, 5001 unreadable input,
 *   5002 other crypto failure. A failed call returns null (CertGetKeySize 0).
 */

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.pkcs8.DecryptionException;
import com.miterio.jpki.pkcs8.EncryptedPrivateKey;
import com.miterio.jpki.pkcs8.PaddingException;
import com.miterio.jpki.pkcs8.PrivateKeyEncryptor;
import com.miterio.jpki.pkcs8.PrivateKeyInfo;
import com.miterio.jpki.x509.AlgorithmIdentifier;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.SubjectPublicKeyInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Date;

import javax.crypto.Cipher;

public class CGUtils {
	private static final int OK = 0;
	private static final int BAD_INPUT = 5001;
	private static final int CRYPTO_FAILURE = 5002;
	private static final int WRONG_PASSWORD = 5043;

	/**
	 * A call resets this to OK only when it finishes. Each failure path sets its own code before
	 * returning, so the caller must read it before the next call on the same instance.
	 */
	private int errorCode = OK;

	public int GetErrorCode() {
		return errorCode;
	}

	public String GenerateRSAKey(int bits, String pwd, int flags) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			// A key size the provider rejects makes initialize throw, which ends in CRYPTO_FAILURE
			// and null.
			generator.initialize(bits);
			String key = protectKey(generator.generateKeyPair().getPrivate(), pwd);
			errorCode = OK;
			return key;
		} catch (Exception e) {
			errorCode = CRYPTO_FAILURE;
			return null;
		}
	}

	public String ChangeKeyPasswd(String key, String oldPwd, String newPwd) {
		try {
			// When the old password fails, unprotectKey has already set BAD_INPUT or
			// WRONG_PASSWORD, and returning here keeps that code.
			PrivateKey privateKey = unprotectKey(key, oldPwd);
			if (privateKey == null) {
				return null;
			}
			// The same private key is encrypted again under the new password, with a new
			// SecureRandom for the encryptor.
			String changed = protectKey(privateKey, newPwd);
			errorCode = OK;
			return changed;
		} catch (Exception e) {
			errorCode = CRYPTO_FAILURE;
			return null;
		}
	}

	public String CreatePKCS10(String key, String pwd, String subject, String hash, int flags) {
		// The hash name is normalised before lookup. For example, "sha-256" becomes
		// "SHA256withRSA" and "md5" becomes "MD5withRSA".
		return createRequest(key, pwd, subject, hash.toUpperCase().replace("-", "") + "withRSA");
	}

	public String CreatePKCS10(String key, String pwd, String subject, int hashType, int flags) {
		return createRequest(key, pwd, subject, signatureName(hashType));
	}

	public byte[] PureSign(String key, String pwd, byte[] data, int hashType) {
		try {
			PrivateKey privateKey = unprotectKey(key, pwd);
			if (privateKey == null) {
				return null;
			}
			byte[] signature = sign(privateKey, signatureName(hashType), data);
			errorCode = OK;
			return signature;
		} catch (Exception e) {
			errorCode = CRYPTO_FAILURE;
			return null;
		}
	}

	public String CertEncrypt(String cert, String plain, int mode) {
		// When this returns null, readCertificate has already set BAD_INPUT.
		Certificate2 certificate = readCertificate(cert);
		if (certificate == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
			// PKCS#1 padding limits the input to the key size in bytes minus 11. A 2048-bit key
			// takes at most 245 UTF-8 bytes, and longer text makes doFinal throw, giving null with
			// CRYPTO_FAILURE.
			String encrypted = Base64Utils.encode(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
			errorCode = OK;
			return encrypted;
		} catch (Exception e) {
			errorCode = CRYPTO_FAILURE;
			return null;
		}
	}

	public String CertGetSerialNumber(String cert) {
		Certificate2 certificate = readCertificate(cert);
		// toString(16) drops leading zeros, so a serial of 0x0A1B gives "A1B".
		return certificate == null ? null : certificate.getSerialNumber().toString(16).toUpperCase();
	}

	/** RFC 2253 order, the RDNs joined with ", " (the certificate screen puts each on a line). */
	public String CertGetSubject(String cert) {
		Certificate2 certificate = readCertificate(cert);
		if (certificate == null) {
			return null;
		}
		DistinguishedName subject = certificate.getSubject();
		StringBuilder text = new StringBuilder();
		// The RDNs are read from the last index to the first, with ", " added after all but index
		// 0. For example, indices 0, 1 and 2 come out in the order 2, 1, 0.
		for (int i = subject.size() - 1; i >= 0; i--) {
			text.append(subject.getRdn(i)).append(i > 0 ? ", " : "");
		}
		return text.toString();
	}

	public Date CertGetNotBefore(String cert) {
		Certificate2 certificate = readCertificate(cert);
		return certificate == null ? null : certificate.getNotBefore();
	}

	public Date CertGetNotAfter(String cert) {
		Certificate2 certificate = readCertificate(cert);
		return certificate == null ? null : certificate.getNotAfter();
	}

	public int CertGetKeySize(String cert) {
		Certificate2 certificate = readCertificate(cert);
		// A parse failure and a non-RSA key both give 0. Only the parse failure leaves BAD_INPUT,
		// because readCertificate sets OK on success.
		if (certificate == null || !(certificate.getPublicKey() instanceof RSAPublicKey)) {
			return 0;
		}
		// This is the modulus bit length, for example 2048 for a 2048-bit key.
		return ((RSAPublicKey) certificate.getPublicKey()).getModulus().bitLength();
	}

	private static String signatureName(int hashType) {
		// Only 4 selects SHA-256. Any other value, such as 0 or 2, gives SHA1withRSA.
		return hashType == 4 ? "SHA256withRSA" : "SHA1withRSA";
	}

	private static byte[] sign(PrivateKey key, String algorithm, byte[] data) throws Exception {
		Signature signature = Signature.getInstance(algorithm);
		signature.initSign(key);
		signature.update(data);
		return signature.sign();
	}

	private static String protectKey(PrivateKey key, String pwd) throws Exception {
		PrivateKeyInfo info = new PrivateKeyInfo(key.getEncoded());
		EncryptedPrivateKey encrypted = new PrivateKeyEncryptor(info, new SecureRandom()).encrypt(pwd.toCharArray());
		return Base64Utils.encode(encrypted.getEncoded());
	}

	/** Null with the error code set when the text is unreadable or the password wrong. */
	private PrivateKey unprotectKey(String key, String pwd) {
		EncryptedPrivateKey encrypted;
		try {
			// Decoding is kept apart from decryption, so malformed text reports BAD_INPUT while a
			// failed decrypt reports WRONG_PASSWORD.
			encrypted = new EncryptedPrivateKey(new Asn1Parser(Base64Utils.decode(key)));
		} catch (Exception e) {
			errorCode = BAD_INPUT;
			return null;
		}
		try {
			return encrypted.decrypt(pwd.toCharArray()).getPrivateKey();
		} catch (DecryptionException | PaddingException e) {
			errorCode = WRONG_PASSWORD;
		} catch (Exception e) {
			// a wrong password can also decrypt to bytes that are no PrivateKeyInfo
			errorCode = WRONG_PASSWORD;
		}
		return null;
	}

	private String createRequest(String key, String pwd, String subject, String algorithm) {
		try {
			PrivateKey privateKey = unprotectKey(key, pwd);
			if (privateKey == null) {
				return null;
			}
			// A key that is not a CRT key makes the cast throw, which the outer catch turns into
			// CRYPTO_FAILURE. The public key is rebuilt from the modulus and public exponent
			// because only the private key is stored.
			RSAPrivateCrtKey crt = (RSAPrivateCrtKey) privateKey;
			PublicKey publicKey = KeyFactory.getInstance("RSA")
					.generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()));
			// These are the request info fields in order: version 0, the subject name parsed from
			// the text, the public key info, and the empty attributes element built from
			// Identifier(128, true, 0).
			byte[] info = sequence(new Asn1Integer(0).getEncoded(), new DistinguishedName(subject).getEncoded(),
					new SubjectPublicKeyInfo(publicKey).getEncoded(),
					new ConstructedObject(new Identifier(128, true, 0), new byte[0]).getEncoded());
			// The signature covers exactly the encoded info bytes, which go into the request
			// unchanged, and the BIT STRING has 0 unused bits.
			byte[] request = sequence(info,
					new AlgorithmIdentifier(OidRegistry.getAlgorithmOid(algorithm)).getEncoded(),
					new BitString(sign(privateKey, algorithm, info), 0).getEncoded());
			String base64 = Base64Utils.encode(request);
			StringBuilder lines = new StringBuilder();
			// The text is cut into 64-character lines, each ending in a newline. For example, 130
			// characters give lines of 64, 64 and 2.
			for (int i = 0; i < base64.length(); i += 64) {
				lines.append(base64, i, Math.min(base64.length(), i + 64)).append('\n');
			}
			errorCode = OK;
			return lines.toString();
		} catch (Exception e) {
			errorCode = CRYPTO_FAILURE;
			return null;
		}
	}

	/**
	 * The parts are joined as they are and wrapped under the SEQUENCE tag, so each part must
	 * already be a complete encoding.
	 */
	private static byte[] sequence(byte[]... parts) {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			content.write(part, 0, part.length);
		}
		return new ConstructedObject(Asn1AbstractSequence.TAG, content.toByteArray()).getEncoded();
	}

	private Certificate2 readCertificate(String cert) {
		try {
			StringBuilder base64 = new StringBuilder();
			// Lines starting with five dashes are PEM header or footer lines and are dropped. The
			// rest are trimmed and joined, so one-line Base64 and wrapped PEM decode the same way.
			for (String line : cert.split("\\r?\\n")) {
				if (!line.startsWith("-----")) {
					base64.append(line.trim());
				}
			}
			Certificate2 certificate = new Certificate2(Base64Utils.decode(base64.toString()));
			// Success resets errorCode, so the CertGet methods report OK without setting it
			// themselves.
			errorCode = OK;
			return certificate;
		} catch (Exception e) {
			// A null text, bad Base64 or an unparsable certificate all end here.
			errorCode = BAD_INPUT;
			return null;
		}
	}
}
