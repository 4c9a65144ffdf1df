/*
 * Parses PEM text one block at a time and can decrypt blocks that carry encryption headers.
 * readBlock must be called first: it clears the previous block's label, cipher name, IV and data,
 * fills them from the next block, and returns false once the input is used up. For an encrypted
 * block, decrypt derives a DES or triple-DES key from the password, using the IV as salt, and
 * replaces the held data with the plaintext.
 */
package com.miterio.jpki.crypto;

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.RootCauseRuntimeException;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PemReader {
	protected String label;
	private String cipherName;
	/**
	 * Hex-decoded text after the comma in DEK-Info; it serves as both the cipher IV and the
	 * key-derivation salt.
	 */
	private byte[]  iv;
	private byte[]  data;
	private BufferedReader reader;

	public PemReader(InputStream stream)
	{
		InputStreamReader r = new InputStreamReader(stream);
		reader = new BufferedReader(r);
	}

	public PemReader(String str)
	{
		StringReader r = new StringReader(str);
		reader = new BufferedReader(r);
	}

	/**
	 * Fills key by chaining digests: each round hashes the previous round's output (none in the
	 * first), then the password, then the first 8 bytes of salt, and copies bytes until key is
	 * full. With MD5 and a 24-byte key, round one supplies 16 bytes and round two the remaining 8.
	 * A null key gives a count of zero, so only one round runs. A non-null salt must hold at least
	 * 8 bytes.
	 */
	private static void deriveKey(
		String algorithm, byte[] passwd, byte[] salt, int iter,
		byte[] key, byte[] counter
	)
		throws NoSuchAlgorithmException
	{
		int n, count = ((key == null) ? 0 : key.length), cur = 0;
		byte[] buff = null;
		do {
			MessageDigest digest = MessageDigest.getInstance(algorithm);

			if (buff != null)
				digest.update(buff);

			digest.update(passwd);

			if (salt != null)
				digest.update(salt, 0, 8);

			buff = digest.digest();

			for (n = 0; (count > cur) && (n < buff.length); n++) {
				if (key != null)
					key[cur] = buff[n];

				cur++;
			}
		} while (count != cur);
	}

	/**
	 * Odd-length input gets a leading zero, so ABC becomes 0ABC and decodes to 0x0A, 0xBC; a
	 * non-hex character makes parseInt throw NumberFormatException.
	 */
	private static byte[] hexToBytes(String hex)
	{
		hex = hex.trim();
		int len = hex.length();
		if ((len & 1) != 0) {
			len++;
			hex = "0" + hex;
		}
		len /= 2;
		byte[] dat = new byte[len];
		for (int i = 0; i < len; i++)
			dat[i] = (byte)Integer.parseInt(hex.substring(i * 2, (i + 1) * 2), 16);
		return dat;
	}

	public final void decrypt(String passwd)
		throws NoSuchAlgorithmException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException
	{
		decrypt(passwd.getBytes());
	}

	public final void decrypt(byte[] passwd)
		throws NoSuchAlgorithmException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException
	{
		CipherInfo info = CipherInfoLookup.forName(cipherName);
		if (info == null)
			throw new NoSuchAlgorithmException(cipherName);

		String algorithm = OidRegistry.getAlgorithmName(info);
		if (algorithm == null)
			throw new NoSuchAlgorithmException(cipherName);

		Cipher cipher = Cipher.getInstance(algorithm);
		byte[] key;

		// Key length depends only on the algorithm before the first slash, so DESede/CBC/... gives
		// DESede and a 24-byte key; any other algorithm is rejected.
		int pos = algorithm.indexOf("/");
		if (pos > 0)
			algorithm = algorithm.substring(0, pos);

		if (algorithm.equalsIgnoreCase("DES"))
			key = new byte[8];
		else if (algorithm.equalsIgnoreCase("DESede"))
			key = new byte[24];
		else
			throw new NoSuchAlgorithmException(algorithm);

		deriveKey("MD5", passwd, iv, 1, key, null);

		SecretKeySpec spec = new SecretKeySpec(key, algorithm);
		IvParameterSpec ips = new IvParameterSpec(iv);

		try {
			cipher.init(Cipher.DECRYPT_MODE, spec, ips);
		}
		catch (InvalidKeyException e) {
			throw new RootCauseRuntimeException(e);
		}
		catch (InvalidAlgorithmParameterException e) {
			throw new RootCauseRuntimeException(e);
		}

		data = cipher.doFinal(data);
	}

	public final boolean readBlock()
		throws PemFormatException, IOException
	{
		// Clears the previous block's state first, so nothing stale survives a false return or a
		// format exception.
		label = null;
		cipherName = null;
		iv = null;
		data = null;

		String line = reader.readLine();
		if (line == null)
			return false;

		ByteArrayOutputStream buff = new ByteArrayOutputStream();

		while (true) {
			line = line.trim();
			if (!line.equals(""))
				break;
			line = reader.readLine();
			if (line == null)
				return false;
		}

		if (line.startsWith("-----BEGIN ")) {
			// The label lies between the 11-character prefix and the next dashes, so -----BEGIN
			// CERTIFICATE----- gives CERTIFICATE, and the body must then end with the matching END
			// line.
			int pos = line.indexOf("-----", 11);
			if (pos < 0)
				throw new PemFormatException("Invalid PEM Format");
			String label = line.substring(11, pos);
			String end = "-----END " + label + "-----";
			this.label = label;
			for (;;) {
				line = reader.readLine();
				if (line == null)
					throw new PemFormatException("Invalid PEM format");
				line = line.trim();
				if (!line.equals(""))
					break;
			}

			if (line.startsWith("Proc-Type: ")) {
				if (!line.equals("Proc-Type: 4,ENCRYPTED"))
					throw new PemFormatException("Invalid PEM cipher header");

				line = reader.readLine();
				if (line == null)
					throw new PemFormatException("Invalid PEM format");

				line = line.trim();
				if (!line.startsWith("DEK-Info: "))
					throw new PemFormatException("Invalid PEM cipher header");

				// The search starts after the 10-character DEK-Info prefix; text before the comma
				// is the cipher name and text after it is the hex IV.
				pos = line.indexOf(',', 10);
				if (pos < 0)
					throw new PemFormatException("Invalid PEM cipher header");

				this.cipherName = line.substring(10, pos);
				iv = hexToBytes(line.substring(pos + 1));

				for (;;) {
					line = reader.readLine();
					if (line == null)
						throw new PemFormatException("Invalid PEM format");
					line = line.trim();
					if (!line.equals(""))
						break;
				}
			}

			// The first non-header line is already body data; later lines are decoded until the
			// END line, and input that ends before it is a format error.
			buff.write(Base64Utils.decode(line));
			for (;;) {
				line = reader.readLine();
				if (line == null)
					throw new PemFormatException("Invalid PEM format");
				line = line.trim();
				if (line.equals(end))
					break;
				buff.write(Base64Utils.decode(line));
			}
		}
		else {
			// Without a BEGIN marker the block is bare Base64 with no label, ending at a blank
			// line or at end of input without error.
			buff.write(Base64Utils.decode(line));

			for (;;) {
				line = reader.readLine();
				if (line == null)
					break;
				line = line.trim();
				if (line.equals(""))
					break;
				buff.write(Base64Utils.decode(line));
			}
		}

		data = buff.toByteArray();
		return true;
	}

	public final String getLabel()
	{
		return label;
	}

	public final boolean isEncrypted() {
		return cipherName != null;
	}

	public final byte[] getData()
	{
		return data;
	}

}
