package com.miterio.jpki.key;

/**
 * A private key in its algorithm's own encoding (for RSA the PKCS#1 RSAPrivateKey).
 */
public interface PrivateKeyEncoding {
	/**
	 * The key octets in the algorithm's own format, as described above.
	 */
	byte[] getEncoded();
}
