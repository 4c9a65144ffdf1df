/*
 * Checks jpki's DER layer from both sides: parsed structures must re-encode byte for byte, and bad
 * or edge-case input must fail or parse as stated. The certificates come from
 * CGUtilsTest.certificate, so they are built and signed independently of the Certificate2 parser
 * under test. Protected PKCS#8 keys go through PrivateKeyEncryptor and back through
 * EncryptedPrivateKey. Several extension types have non-public parser constructors, reached by
 * reflection.
 */
package com.miterio.jpki.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.miterio.jpki.android.CGUtilsTest;
import com.miterio.jpki.extension.AuthorityInfoAccess;
import com.miterio.jpki.extension.PolicyInformation;
import com.miterio.jpki.pkcs8.DecryptionException;
import com.miterio.jpki.pkcs8.EncryptedPrivateKey;
import com.miterio.jpki.pkcs8.PaddingException;
import com.miterio.jpki.pkcs8.PrivateKeyEncryptor;
import com.miterio.jpki.pkcs8.PrivateKeyInfo;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.X509Certificate;

import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/** DER parsing and encoding in jpki: certificates, PKCS#8 keys, malformed input. */
public class DerTest {

	@Test
	public void certificateAndProtectedKeyRoundTrip() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		byte[] der = CGUtilsTest.certificate(pair, BigInteger.valueOf(7), "CN=Test,C=TW");

		Certificate2 certificate = new Certificate2(der);
		// Re-encoding must give the exact input bytes, so the parser may not normalize anything it
		// reads.
		assertArrayEquals(der, certificate.getEncoded());
		assertEquals(pair.getPublic(), certificate.getPublicKey());
		// Self-signed, so the certificate verifies with its own public key.
		assertEquals(true, certificate.verify(pair.getPublic()));

		PrivateKeyInfo info = new PrivateKeyInfo(pair.getPrivate().getEncoded());
		assertArrayEquals(pair.getPrivate().getEncoded(), info.getEncoded());
		// The encryptor is given its own SecureRandom; the encrypted form is then parsed back from
		// DER rather than used as an object.
		byte[] encrypted = new PrivateKeyEncryptor(info, new SecureRandom()).encrypt("secret".toCharArray()).getEncoded();
		EncryptedPrivateKey parsed = new EncryptedPrivateKey(new Asn1Parser(encrypted));
		assertEquals(pair.getPrivate(), parsed.decrypt("secret".toCharArray()).getPrivateKey());
		try {
			// A wrong password is accepted as a failure whether it shows up as a decryption or a
			// padding exception; getPrivateKey is called so a failure at either point counts.
			parsed.decrypt("wrong".toCharArray()).getPrivateKey();
			fail();
		} catch (DecryptionException | PaddingException expected) {
		}
	}

	@Test
	public void malformedDerIsRefused() throws Exception {
		byte[] der = CGUtilsTest.certificate(KeyPairGenerator.getInstance("RSA").generateKeyPair(), BigInteger.ONE, "CN=T");
		byte[][] bad = { Arrays.copyOf(der, der.length - 10), // truncated
				{ 0x30, 0x03, 0x02, 0x05, 0x01 }, // child longer than its parent
				{ 0x30, (byte) 0x85, 1, 1, 1, 1, 1 }, // length of five octets
				{ 0x02, 0x01, 0x05 } }; // not a SEQUENCE
		for (byte[] input : bad) {
			try {
				// Only Asn1ParseException counts; success or any other exception type fails the
				// test.
				new Certificate2(input);
				fail();
			} catch (Asn1ParseException expected) {
			}
		}
	}

	@Test
	public void explicitIndefiniteWrapperAroundEmptySequenceEndsAtItsEndOfContents() throws Exception {
		// [0] with indefinite length holding an empty SEQUENCE, then INTEGER 5
		Asn1Parser parser = new Asn1Parser(new byte[] { (byte) 0xa0, (byte) 0x80, 0x30, 0x00, 0x00, 0x00, 0x02, 0x01, 0x05 });
		// The [0] wrapper must consume its end-of-contents octets, otherwise the INTEGER read next
		// would start at the wrong byte.
		assertEquals(0, new ASN1SequenceOf(new Identifier(128, true, 0), parser).getElementCount());
		assertEquals(BigInteger.valueOf(5), new Asn1Integer(parser).getValue());
	}

	@Test
	public void authorityInfoAccessIsASequenceOfAccessDescriptions() throws Exception {
		// SEQUENCE { SEQUENCE { id-ad-ocsp, [6] "http://a.tw" } }
		byte[] der = { 0x30, 0x19, 0x30, 0x17, 0x06, 0x08, 0x2b, 0x06, 0x01, 0x05, 0x05, 0x07, 0x30, 0x01,
				(byte) 0x86, 0x0b, 'h', 't', 't', 'p', ':', '/', '/', 'a', '.', 't', 'w' };
		// The parsing constructor is not public, so reflection opens it for the test.
		Constructor<AuthorityInfoAccess> parse = AuthorityInfoAccess.class.getDeclaredConstructor(Asn1Parser.class);
		parse.setAccessible(true);
		AuthorityInfoAccess access = parse.newInstance(new Asn1Parser(der));
		// One AccessDescription inside, and the re-encoding must match the input exactly.
		assertEquals(1, access.getElementCount());
		assertArrayEquals(der, access.getEncoded());
	}

	@Test
	public void policyInformationStartsWithItsPolicyIdentifier() throws Exception {
		// SEQUENCE { anyPolicy 2.5.29.32.0 }
		byte[] der = { 0x30, 0x06, 0x06, 0x04, 0x55, 0x1d, 0x20, 0x00 };
		Constructor<PolicyInformation> parse = PolicyInformation.class.getDeclaredConstructor(Asn1Parser.class);
		parse.setAccessible(true);
		assertArrayEquals(der, parse.newInstance(new Asn1Parser(der)).getEncoded());
	}

	@Test
	public void crlWithoutNextUpdateHasNoUpperBound() throws Exception {
		// CertificateList { { sha256WithRSA, CN=CA, thisUpdate 2026-01-01 }, sha256WithRSA, empty BIT STRING }
		byte[] der = { 0x30, 0x41, 0x30, 0x2d,
				0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00,
				0x30, 0x0d, 0x31, 0x0b, 0x30, 0x09, 0x06, 0x03, 0x55, 0x04, 0x03, 0x0c, 0x02, 'C', 'A',
				0x17, 0x0d, '2', '6', '0', '1', '0', '1', '0', '0', '0', '0', '0', '0', 'Z',
				0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00,
				0x03, 0x01, 0x00 };
		// X509Certificate also reads this CRL; isValidAt is false just before thisUpdate and still
		// true much later, because without nextUpdate there is no end of validity.
		X509Certificate crl = new X509Certificate(der);
		assertEquals(false, crl.isValidAt(new Date(1767225599000L))); // 2025-12-31 23:59:59 UTC
		assertEquals(true, crl.isValidAt(new Date(1798761600000L))); // 2027-01-01 00:00:00 UTC
	}
}
