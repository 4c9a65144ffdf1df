/*
 * Represents an ASN.1 bit string whose content starts with one octet counting the unused trailing
 * bits (0 to 7), followed by the bit bytes, most significant bit first. Objects can be built from
 * parsed input, from raw content, from data plus an unused count, or from a list of set bit
 * numbers; the last two go through prependUnusedBits. getBytes splits the content once, caching
 * the payload in bits and the count in unusedBits. getBit, getUnusedBits and toString all read
 * through that cache.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.Arrays;

public class BitString extends Asn1Object {

	public static final Identifier TAG;
	private byte bits[];
	private int unusedBits;

	public BitString(Identifier identifier, int length, byte content[]) {
		super(identifier, length, content);
	}

	public BitString(Identifier identifier, Asn1Parser parser)
			throws Asn1ParseException, IOException {
		super(identifier, parser, TAG);
	}

	public BitString(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	public BitString(Asn1Parser parser, Identifier identifier)
			throws Asn1ParseException, IOException {
		super(parser, identifier);
	}

	private BitString(byte octets[]) {
		super(TAG, octets);
	}

	public BitString(byte data[], int unused) {
		// The content declares the given count of unused bits, which are cleared.
		super(TAG, prependUnusedBits(data, unused));
		// Fills the cache from the content just built, so later reads skip the split.
		bits = getBytes();
		unusedBits = unused;
	}

	private BitString(int bitNumbers[]) {
		super(TAG, fromBitNumbers(bitNumbers));
	}

	public static BitString fromBytes(byte bytes[]) {
		return new BitString(bytes);
	}

	private boolean equalsBits(Object object) {
		if (this == object)
			return true;
		if (object == null || !(object instanceof BitString))
			return false;
		byte left[] = getBytes();
		byte right[] = getBytes();
		if (left.length != right.length)
			return false;
		int leftUnused = getUnusedBits();
		int rightUnused = getUnusedBits();
		if (leftUnused != rightUnused)
			return false;
		if (leftUnused == 0)
			return Arrays.equals(left, right);
		byte leftLast = left[left.length - 1];
		byte rightLast = right[right.length - 1];
		left[left.length - 1] = (byte) (leftLast >> leftUnused << leftUnused);
		right[right.length - 1] = (byte) (rightLast >> rightUnused << rightUnused);
		boolean result = Arrays.equals(left, right);
		left[left.length - 1] = leftLast;
		right[right.length - 1] = rightLast;
		return result;
	}

	// content is one octet with the unused bit count followed by the bits
	private static byte[] prependUnusedBits(byte bytes[], int unused) {
		if (unused < 0 || unused > 7)
			throw new IllegalArgumentException(
					"unused bit can only range from 0 to 7");
		byte result[] = new byte[bytes.length + 1];
		System.arraycopy(bytes, 0, result, 1, bytes.length);
		// Masking runs before the count is written: for an empty payload the last slot is the
		// count octet itself, and it is overwritten right after. With unused 3, -1 << 3 keeps
		// 0xF8, so a last byte 0xFF becomes 0xF8.
		if (unused != 0)
			result[result.length - 1] = (byte) (-1 << unused & result[result.length - 1]);
		result[0] = (byte) unused;
		return result;
	}

	private static byte[] fromBitNumbers(int bitNumbers[]) {
		int i = -1;
		int max = -1;
		for (int j = 0; j < bitNumbers.length; j++)
			if (i < bitNumbers[j])
				i = bitNumbers[j];

		for (int j = 0; j < bitNumbers.length; j++)
			if (max < bitNumbers[j])
				max = bitNumbers[j];

		// For bit numbers {0, 9} the highest is 9, so two bytes are made. Bit 0 sets 0x80 in byte
		// 0, bit 9 sets 0x40 in byte 1, and unused is 7 - 9 % 8 = 6, giving content 06 80 40. An
		// empty array leaves the highest at -1, so unused becomes 8 and prependUnusedBits throws.
		byte bytes[] = new byte[max / 8 + 1];
		for (int j = 0; j < bitNumbers.length; j++) {
			int value = bitNumbers[j];
			bytes[value / 8] = (byte) (bytes[value / 8] | 1 << 7 - value % 8);
		}

		int unused = 7 - i % 8;
		return prependUnusedBits(bytes, unused);
	}

	public final boolean getBit(int n) {
		byte bs[] = getBytes();
		int unusedBits = getUnusedBits();
		int bsIndex = n / 8;
		boolean flag;
		if (bsIndex < bs.length) {
			int bitIndex = 7 - n % 8;
			// Bit n = 10 maps to byte 1 with mask 1 << 5. In the last byte, positions below the
			// unused count read as false, and any n past the payload also gives false.
			if ((bsIndex != bs.length - 1 || bitIndex >= unusedBits)
					&& (bs[bsIndex] & 1 << bitIndex) != 0) {
				flag = true;
			} else {
				flag = false;
			}
		} else {
			flag = false;
		}
		return flag;
	}

	public final byte[] getBytes() {
		if (bits == null) {
			byte b[] = getContent();
			// The content must hold at least the count octet; the count is read unsigned.
			byte bits[] = new byte[b.length - 1];
			System.arraycopy(b, 1, bits, 0, bits.length);
			unusedBits = b[0] & 0xff;
			this.bits = bits;
		}
		return bits;
	}

	@Override
	public final Identifier getTag() {
		return TAG;
	}

	public final int getUnusedBits() {
		getBytes();
		return unusedBits;
	}

	@Override
	public String toString() {
		String s = "";
		byte[] b = getBytes();
		for (int i = 0; i < b.length; i++) {
			String hexString = Integer.toString(b[i] & 0xff, 16);
			if ((b[i] & 0xff) < 16) {
				s += "0";
			}
			s += hexString;
		}
		// Bytes 0A F0 with 4 unused bits print as 0AF0,4; the count is left out when it is zero.
		if (unusedBits != 0) {
			s += ",";
			s += unusedBits;
		}

		return s.toUpperCase();
	}

	static {
		TAG = new Identifier(0, false, 3);
	}
}
