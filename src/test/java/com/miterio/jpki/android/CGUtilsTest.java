/*
 * Runs CGUtils through the string-and-error-code calls an app makes, and checks the results with
 * the JDK's own crypto. Keys are opened with EncryptedPrivateKeyInfo, CSR and PureSign signatures
 * are verified with Signature, and CertEncrypt output is decrypted with Cipher. A failed CGUtils
 * call returns null and sets a code, so each test reads GetErrorCode right after the call it
 * checks. The certificate builder here, which signs with the JDK over jpki's ASN.1 encodings, is
 * also used by DerTest.
 */
package com.miterio.jpki.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTCTime;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.wrapper.RsaWrapperSignature;
import com.miterio.jpki.x509.AlgorithmIdentifier;
import com.miterio.jpki.x509.SubjectPublicKeyInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.junit.Test;

/** CGUtils as the app calls it: keys, CSRs, PureSign, CertEncrypt and certificate fields. */
public class CGUtilsTest {
	private static final Date NOT_BEFORE = new Date(1767225600000L); // 2026-01-01 00:00:00 UTC
	private static final Date NOT_AFTER = new Date(1798761600000L); // 2027-01-01 00:00:00 UTC

	/**
	 * Joins already-encoded DER parts in argument order and wraps them in one SEQUENCE tag and
	 * length, so callers pass the fields in the order the structure defines.
	 */
	static byte[] sequence(byte[]... parts) {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			content.write(part, 0, part.length);
		}
		return new ConstructedObject(Asn1AbstractSequence.TAG, content.toByteArray()).getEncoded();
	}

	/** A self-signed v3 certificate for the key pair, DER, built from jpki's ASN.1 types. */
	public static byte[] certificate(KeyPair pair, BigInteger serial, String subject) throws Exception {
		// Looked up by OID so the same AlgorithmIdentifier can go in both the TBS part and the
		// outer certificate, matching the SHA256withRSA signer below.
		byte[] algorithm = new AlgorithmIdentifier(CipherInfoLookup.lookup("1.2.840.113549.1.1.11")).getEncoded();
		byte[] name = new DistinguishedName(subject).getEncoded();
		// Fields in X.509 TBSCertificate order: the explicit [0] version wrapping INTEGER 2 (v3),
		// serial, signature algorithm, issuer, validity, subject, key; issuer and subject are the
		// same name, which makes the certificate self-signed.
		byte[] tbs = sequence(new ConstructedObject(new Identifier(128, true, 0), new Asn1Integer(2).getEncoded()).getEncoded(),
				new Asn1Integer(serial).getEncoded(), algorithm, name,
				sequence(new UTCTime(NOT_BEFORE).getEncoded(), new UTCTime(NOT_AFTER).getEncoded()), name,
				new SubjectPublicKeyInfo(pair.getPublic()).getEncoded());
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(pair.getPrivate());
		signature.update(tbs);
		// The signature covers the whole encoded TBS, tag and length included, and ends up as the
		// certificate's BIT STRING.
		return sequence(tbs, algorithm, new BitString(signature.sign(), 0).getEncoded());
	}

	static PrivateKey openKey(String keyText, String pwd) throws Exception {
		EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(Base64Utils.decode(keyText));
		// getKeySpec decrypts with the password-derived secret, so a wrong password throws here;
		// the key text must use the PBEWithSHA1AndDESede scheme for this to work.
		return KeyFactory.getInstance("RSA").generatePrivate(info.getKeySpec(
				SecretKeyFactory.getInstance("PBEWithSHA1AndDESede").generateSecret(new PBEKeySpec(pwd.toCharArray()))));
	}

	static PublicKey publicKey(PrivateKey key) throws Exception {
		RSAPrivateCrtKey crt = (RSAPrivateCrtKey) key;
		// Rebuilds the public key from the CRT key's modulus and public exponent, so tests can
		// compare against keys that CGUtils embeds without holding the generated pair; a private
		// key that is not a CRT key fails the cast.
		return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()));
	}

	@Test
	public void keyCsrAndSignature() throws Exception {
		CGUtils utils = new CGUtils();
		String key = utils.GenerateRSAKey(1024, "1234", 0);
		assertEquals(0, utils.GetErrorCode());
		// the key text is a standard PBE-protected PKCS#8 key that the JDK opens with the password
		PublicKey publicKey = publicKey(openKey(key, "1234"));

		// Each row pairs a CSR with the JDK algorithm that must verify it; one row uses the
		// overload that takes a hash name, the other the one that takes a number, and the test
		// expects 4 to give SHA256withRSA.
		for (Object[] c : new Object[][] { { utils.CreatePKCS10(key, "1234", "CN=A123456789", "MD5", 0), "MD5withRSA" },
				{ utils.CreatePKCS10(key, "1234", "CN=A123456789", 4, 0), "SHA256withRSA" } }) {
			byte[] csr = Base64Utils.decode((String) c[0]);
			ConstructedObject request = new ConstructedObject(new Asn1Parser(csr));
			// In PKCS#10 the request holds info, algorithm, signature, and the info holds version,
			// subject, public key; the indices below follow that layout.
			ConstructedObject info = (ConstructedObject) request.getChild(0);
			assertEquals(publicKey, new SubjectPublicKeyInfo(new Asn1Parser(info.getChild(2).getEncoded())).getPublicKey());
			assertEquals("CN=A123456789", new DistinguishedName(new Asn1Parser(info.getChild(1).getEncoded())).toString());
			Signature verifier = Signature.getInstance((String) c[1]);
			verifier.initVerify(publicKey);
			// The signature is checked over the full DER of the info, so any change to its
			// encoding breaks verification even if the fields read back the same.
			verifier.update(info.getEncoded());
			assertTrue(verifier.verify(new BitString(new Asn1Parser(request.getChild(2).getEncoded())).getBytes()));
		}

		// The same number 4 is expected to select SHA256withRSA for PureSign, which signs the raw
		// bytes given.
		byte[] signature = utils.PureSign(key, "1234", "rqid-body".getBytes(), 4);
		Signature verifier = Signature.getInstance("SHA256withRSA");
		verifier.initVerify(publicKey);
		verifier.update("rqid-body".getBytes());
		assertTrue(verifier.verify(signature));

		// a wrong protection password is error 5043; a changed password opens the same key
		assertNull(utils.PureSign(key, "9999", "test".getBytes(), 0));
		assertEquals(5043, utils.GetErrorCode());
		String changed = utils.ChangeKeyPasswd(key, "1234", "5678");
		assertEquals(0, utils.GetErrorCode());
		// An equal public key means the re-protected text holds the same key pair, not a newly
		// generated one.
		assertEquals(publicKey, publicKey(openKey(changed, "5678")));
	}

	@Test
	public void keyProtectedWithManyIterations() throws Exception {
		String key = new CGUtils().GenerateRSAKey(1024, "1234", 0);
		// the key text carries its PBE iteration count; one iteration would make the password cheap to guess
		EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(Base64Utils.decode(key));
		// The count is asserted exactly, so changing the iteration count in GenerateRSAKey breaks
		// this test.
		assertEquals(2048, info.getAlgParameters().getParameterSpec(PBEParameterSpec.class).getIterationCount());
	}

	@Test
	public void certificateEncryptAndFields() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair pair = generator.generateKeyPair();
		byte[] der = certificate(pair, new BigInteger("1A2B3C4D", 16), "CN=A123456789,OU=Personal,O=Bank,C=TW");
		String pem = "-----BEGIN CERTIFICATE-----\n" + Base64Utils.encode(der) + "\n-----END CERTIFICATE-----\n";
		// the JDK reads what the test built, so the DER is sound
		assertNotNull(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der)));

		CGUtils utils = new CGUtils();
		// Only the certificate's public key is used: the Base64 result must be one PKCS#1 v1.5 RSA
		// block holding the password's bytes.
		String encrypted = utils.CertEncrypt(pem, "pass1234", 0);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
		assertEquals("pass1234", new String(cipher.doFinal(Base64Utils.decode(encrypted)), "UTF-8"));

		String text = Base64Utils.encode(der);
		// The serial comes back as upper-case hex, the same digits passed to the BigInteger above.
		assertEquals("1A2B3C4D", utils.CertGetSerialNumber(text));
		// The subject keeps its RDN order and is joined with a comma and a space.
		assertEquals("CN=A123456789, OU=Personal, O=Bank, C=TW", utils.CertGetSubject(text));
		// Dates are compared to the millisecond; this works because UTCTime keeps whole seconds
		// and both constants are whole seconds.
		assertEquals(NOT_BEFORE, utils.CertGetNotBefore(text));
		assertEquals(NOT_AFTER, utils.CertGetNotAfter(text));
		// The key size is the modulus length in bits, here the 2048 the generator was set to.
		assertEquals(2048, utils.CertGetKeySize(text));

		// A Base64 string that CGUtils cannot read as a certificate gives null and error 5001.
		assertNull(utils.CertGetSerialNumber("bm90IGEgY2VydA=="));
		assertEquals(5001, utils.GetErrorCode());
	}

	@Test
	public void wrapperSignatureSignsOnlyTheDataSinceTheLastSign() throws Exception {
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// Provider's constructor is protected, hence the empty anonymous subclass.
		Provider provider = new Provider("Wrapper", "1", "") {
		};
		// Registers the wrapper class under this name, so getInstance with this provider returns a
		// RsaWrapperSignature.
		provider.put("Signature.SHA1withRSA", RsaWrapperSignature.class.getName());
		Signature signer = Signature.getInstance("SHA1withRSA", provider);
		signer.initSign(pair.getPrivate());
		signer.update("first".getBytes());
		// The first signature is discarded; it only makes the wrapper finish a sign so that the
		// data buffered before it must be cleared.
		signer.sign();
		signer.update("second".getBytes());
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(pair.getPublic());
		verifier.update("second".getBytes());
		// The JDK's plain SHA1withRSA accepts the second signature over "second" only, which
		// proves no bytes from "first" were kept.
		assertTrue(verifier.verify(signer.sign()));
	}
}
