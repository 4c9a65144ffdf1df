/*
 * Formats PKCS#1 v1.5 blocks around raw BigInteger RSA arithmetic: type 1 blocks for sign and
 * verify, and type 2 blocks with random filler for encrypt and decrypt. Padding is built to
 * bitLength/8 bytes before exponentiation. Each output is resized to the modulus byte length
 * because toByteArray may add a sign byte or drop leading zeros. Unpadding faults are reported as
 * RevocationFailure.
 */
package com.miterio.jpki.crypto;

import com.miterio.jpki.revocation.RevocationFailure;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Random;

public final class RsaPadding {
	private static int blockTypeNone;
	private static int blockType1 = 1;
	private static int blockType2 = 2;

	/**
	 * Supplies the filler bytes for type 2 blocks; setRandom replaces it for every later call.
	 */
	private static Random random = new SecureRandom();

	private static void setRandom(Random r) {
		random = r;
	}

	public static byte[] sign(RSAPrivateKey key, byte[] rawData) {
		BigInteger n = key.getModulus();
		BigInteger exp = key.getPrivateExponent();

		byte[] p = pad(rawData, n.bitLength() / 8, blockType1);
		BigInteger v = new BigInteger(1, p);
		byte[] result = v.modPow(exp, n).toByteArray();
		int length = (n.bitLength() + 7) / 8;

		// Example: a 2048-bit modulus gives a 256-byte result, so a 257-byte array with a leading
		// sign byte is cut from the front, and a 255-byte array is left-padded with a zero.
		if (result.length != length) {
			byte[] tmp = new byte[length];
			if (result.length > length) {
				System.arraycopy(result, result.length - length, tmp, 0, tmp.length);
			}
			else {
				System.arraycopy(result, 0, tmp, tmp.length - result.length, result.length);
			}
			result = tmp;
		}
		return result;
	}

	public static byte[] verify(RSAPublicKey key, byte[] padded)
		throws RevocationFailure
	{
		BigInteger n = key.getModulus();
		BigInteger exp = key.getPublicExponent();

		BigInteger v = new BigInteger(1, padded);
		// toByteArray drops the block's leading zero, so unpad accepts data that starts with
		// either the zero or the type byte.
		byte[] numArray = v.modPow(exp, n).toByteArray();
		return unpad(numArray, blockType1);
	}

	private static byte[] unpad(final byte[] data, int tag)
		throws RevocationFailure
	{
		int pos = 0;

		if (data[pos] == 0)
			pos += 1;

		if (data[pos++] != tag)
			throw new RevocationFailure("invalid padding type");


		if (tag == blockType1) {
			// Skip the 0xff filler up to the zero separator; the filler
			// must be at least 8 bytes long and the separator must be present.
			int fillerStart = pos;
			boolean separatorFound = false;
			while (pos < data.length) {
				if (data[pos] == (byte)0xff) {
					pos += 1;
					continue;
				}

				if (data[pos] != 0)
					throw new RevocationFailure("invalid padding");
				separatorFound = true;
				pos += 1;
				break;
			}

			// Example: 00 01, eight ff bytes, 00, ab leaves pos at 11 and fillerStart at 2, so
			// 11-1-2 = 8 filler bytes pass and the result is the single byte ab.
			if (!separatorFound || (pos - 1 - fillerStart) < 8)
				throw new RevocationFailure("invalid padding");

			byte[] result = new byte[data.length - pos];
			System.arraycopy(data, pos, result, 0, result.length);
			return result;
		}
		else if (tag == blockType2) {
			// Type 2 filler is skipped up to the first zero; if no zero is found the result is
			// empty rather than an error.
			while (pos < data.length) {
				if (data[pos] != 0) {
					pos += 1;
					continue;
				}

				pos += 1;
				break;
			}

			byte[] result = new byte[data.length - pos];
			System.arraycopy(data, pos, result, 0, result.length);
			return result;
		}
		else {
			throw new RevocationFailure("invalid padding type");
		}
	}

	private static byte[] pad(byte[] data, int blockSize, int blockType) {
		int limit, paddingLength = 0;
		byte[] buff;

		// Eleven bytes are reserved for the two leading bytes, the separator and at least eight
		// filler bytes.
		if (data.length > blockSize - 11)
			throw new IllegalArgumentException("input data too long");

		buff = new byte[blockSize];

		if (blockType == blockType1)
			paddingLength = blockSize - 3 - data.length;
		else if (blockType == blockType2)
			paddingLength = blockSize - 3 - data.length;
		else
			throw new IllegalArgumentException("invalid padding type");

		// Example: a 128-byte block and 35 bytes of data give 90 filler bytes, with the data
		// starting at offset 93 and filling the block exactly.
		limit = 2 + paddingLength + 1;

		// The format of a block is
		//
		//    +-----------+-----------------------+---+-----------+
		//    | 00 | type |       padding         | 00|   EMB     |
		//    +-----------+-----------------------+---+-----------+

		buff[0] = 0;
		buff[1] = (byte)blockType;

		if (blockType == blockType1) {
			// set padding 0xff's
			for (int i = 2; i < 2 + paddingLength; i++)
				buff[i] = (byte)0xff;
		}
		else {
			// padding has to be non-zero random bytes
			for (int i = 2; i < 2 + paddingLength; i++)
				buff[i] = (byte)(1 + random.nextInt(0xfe));
		}

		// nextInt(0xfe) yields 0 to 253, so random filler ranges from 1 to 254 and this separator
		// is the first zero after the type byte.
		buff[2 + paddingLength] = 0x00;

		// append data block
		System.arraycopy(data, 0, buff, limit, data.length);

		return buff;
	}

	private static byte[] decrypt(RSAPrivateKey key, byte[] bytes)
		throws RevocationFailure
	{
		BigInteger n = key.getModulus();
		BigInteger exp = key.getPrivateExponent();

		BigInteger v = new BigInteger(1, bytes);
		byte[] numArray = v.modPow(exp, n).toByteArray();
		return unpad(numArray, blockType2);
	}

	private static byte[] encrypt(RSAPublicKey key, byte[] bytes) {
		BigInteger n = key.getModulus();
		BigInteger exp = key.getPublicExponent();

		// Mirrors sign, using the public exponent and type 2 padding.
		byte[] p = pad(bytes, n.bitLength() / 8, blockType2);
		BigInteger v = new BigInteger(1, p);
		byte[] result = v.modPow(exp, n).toByteArray();
		int length = (n.bitLength() + 7) / 8;

		if (result.length != length) {
			byte[] tmp = new byte[length];
			if (result.length > length) {
				System.arraycopy(result, result.length - length, tmp, 0, tmp.length);
			}
			else {
				System.arraycopy(result, 0, tmp, tmp.length - result.length, result.length);
			}
			result = tmp;
		}
		return result;
	}

}
