package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

/**
 * Defines a class that represents KeyUsage Extension within the range covered by
 * "Section 4.2.1.3 of RFC 3280".<br>
 * The key usage extension defines keyCertSign, cRLSign, encipherOnly
 * and decipherOnly, digitalSignature, nonRepudiation, keyEncipherment,
 * dataEncipherment, and keyAgreement.<br>
 * <br>
 * This extension MUST appear in certificates that contain public keys
 * that are used to validate digital signatures on other public key
 * certificates or CRLs. When the keyCertSign bit is asserted,
 * the cA bit in the basic constraints extension (Section 4.2.1.9) 
 * MUST also be asserted. This extension may appear in certificates with
 * any type of key, such as RSA, DSA, Diffie-Hellman (DH) or ECDSA. The
 * exception is Diffie-Hellman keys that are to be used only for
 * key management. In this case, the DH key is conveyed in a DSA
 * certificate (i.e., id-dsa), and the key usage extension indicates the
 * appropriate Diffie-Hellman key management technique.<br>
 * <br>
 * This class provides convenient APIs for the key usage extension so users could
 * easily read this type of extension. It is commonly used for X.509 certificates. <br>
 * <br>
 * 此類代表在範圍以 "RFC 3280 實作「Section 4.2.1.3」" 所涵蓋的鍵值使用延伸(KeyUsage Extension)。<br>
 * 範圍包含 keyCertSign, cRLSign,<br> encipherOnly
 * and decipherOnly, digitalSignature, nonRepudiation, keyEncipherment,<br>
 * dataEncipherment, and keyAgreement。<br>
 * <br>
 * 鍵值使用延伸(KeyUsage Extension)應指出此凭證中公鑰的使用用途。在RSA、DSA、Diffie-Hellman(DH)或ECC憑證都適用。<br>
 * 此延伸可在其他公用金鑰憑證(X.509v3)或是CRL中簽署簽章/數位簽章。當keyCertSign這個位元設定時，那麼Basic Constraint extension cA也必須被設定。當然，此延伸亦可能出現在RSA、DSA、Diffie-Hellman(DH)或ECC憑證中。
 * 例外狀況為Diffie-Hellman金鑰中僅用於幫助管理。在這種狀況，DH鍵值會被包含在DSA憑證(DSA)中，以及KU延伸表示合適的Diffie-Hellman key management技術。<br>
 * <br>
 * 此類別值提供了方便使用的API，以讓使用者可以輕鬆的讀取這類型個延伸。而鍵值延伸(KeyUsage Extension)通常用於X.509憑證中。<br>
 */
public final class KeyUsage
    extends BitString
    implements ExtensionValue
{
	/**
	 * Bit positions in the key usage BIT STRING, where bit 0 is the top bit of the first byte.
	 * decipherOnly, bit 8, falls in the second byte.
	 */
	private static int digitalSignature = 0;
	private static int nonRepudiation = 1;
	private static int keyEncipherment = 2;
	private static int dataEncipherment = 3;
	private static int keyAgreement = 4;
	private static int keyCertSign = 5;
	private static int crlSign = 6;
	private static int encipherOnly = 7;
	private static int decipherOnly = 8;
	
	private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.15");
	
	private KeyUsage(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser);
	}
	
	private KeyUsage(Asn1Parser parser) throws Asn1ParseException, IOException { 
		super(parser, TAG);
	}
	
	private KeyUsage(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}
	
	public KeyUsage(Extension extension) throws Asn1ParseException, IOException {
		this(new Asn1Parser(extension.getExtnValue()));
	}
	
	/**
	 * Unused bits are fixed at 0, so the encoding declares all eight bits of the last byte.
	 */
	private KeyUsage(byte[] bits) {
		super(bits, 0);
	}

	@Override
	public final CipherInfo getOid() {
		return oid;
	}
	
	public static CipherInfo getOidStatic() {
		return oid;
	}
	
	public final byte[] getKeyUsageBytes() {
		return super.getBytes();
	}
	
	// The second byte of the bit string, if present, is the high byte of the value
	public final int getKeyUsageValue() {
		int retval;
    int i;
		// An empty bit string makes intVal[0] throw.
		byte[] intVal = super.getBytes();
		
		if(intVal.length > 1) {
			retval = (i = intVal[1] & 0xFF) << 8;
		}
		else {
			retval = 0;
		}
		
		i = retval | intVal[0] & 0xFF;
    
		return i;
	}
}
