/*
 * Converts between bytes and standard Base64 text that uses A–Z, a–z, 0–9, '+' and '/' with '='
 * padding. A static initializer builds the 64-character alphabet and a 128-entry reverse table
 * before any call. The decode overloads lead into the char-array range version, and the encode
 * overloads lead into the byte-range version. Encoded output contains no line breaks.
 */
package com.drateto.android.bk.tcb.a;

public class Base64 {
    private static final char[] ENCODE_TABLE;

    /**
     * Maps each ASCII code to its 6-bit value, or to -1 for characters outside the alphabet,
     * including '='.
     */
    private static final byte[] DECODE_TABLE;
    private static final String LINE_SEPARATOR;

    static {
        LINE_SEPARATOR = System.getProperty("line.separator");
        ENCODE_TABLE = new char[64];
        char ch = 'A';
        int i = 0;
        while (ch <= 'Z') {
            ENCODE_TABLE[i] = ch;
            ch = (char) (ch + 1);
            i++;
        }
        ch = 'a';
        while (ch <= 'z') {
            ENCODE_TABLE[i] = ch;
            ch = (char) (ch + 1);
            i++;
        }
        ch = '0';
        while (ch <= '9') {
            ENCODE_TABLE[i] = ch;
            ch = (char) (ch + 1);
            i++;
        }
        // After the 62 letters and digits, i is 62, so '+' goes at index 62 and '/' at index 63.
        int i2 = i + 1;
        ENCODE_TABLE[i] = '+';
        i = i2 + 1;
        ENCODE_TABLE[i2] = '/';
        DECODE_TABLE = new byte[128];
        for (i2 = 0; i2 < DECODE_TABLE.length; i2++) {
            DECODE_TABLE[i2] = (byte) -1;
        }
        // Builds the reverse table from the alphabet so the two tables stay consistent.
        for (i2 = 0; i2 < 64; i2++) {
            DECODE_TABLE[ENCODE_TABLE[i2]] = (byte) i2;
        }
    }

    public static byte[] decode(String s) {
        return decode(s.toCharArray());
    }

    public static byte[] decode(char[] in) {
        return decode(in, 0, in.length);
    }

    public static byte[] decode(char[] in, int iOff, int iLen) {
        // Input must be whole 4-character groups, and padding counts toward that length.
        if (iLen % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        // Trailing '=' is stripped before sizing; for "TWE=", 3 characters remain, so oLen = 3*3/4
        // = 2 bytes.
        while (iLen > 0 && in[(iOff + iLen) - 1] == '=') {
            iLen--;
        }
        int oLen = (iLen * 3) / 4;
        byte[] out = new byte[oLen];
        int oIndex = 0;
        int ip = iOff;
        int iEnd = iOff + iLen;
        while (ip < iEnd) {
            char i1 = in[ip++];
            char i2 = in[ip++];
            char i3;
            // In a short final group, missing characters are read as 'A', which decodes to zero
            // bits.
            if (ip < iEnd) {
                i3 = in[ip];
                ip++;
            } else {
                i3 = 'A';
            }
            char i4;
            if (ip < iEnd) {
                i4 = in[ip];
                ip++;
            } else {
                i4 = 'A';
            }
            // Characters above 127 would index past the 128-entry table, so they are rejected
            // before lookup.
            if (i1 > '\u007f' || i2 > '\u007f' || i3 > '\u007f' || i4 > '\u007f') {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte b1 = DECODE_TABLE[i1];
            byte b2 = DECODE_TABLE[i2];
            byte b3 = DECODE_TABLE[i3];
            byte b4 = DECODE_TABLE[i4];
            if (b1 < (byte) 0 || b2 < (byte) 0 || b3 < (byte) 0 || b4 < (byte) 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            // Four 6-bit values give three bytes: b1 joined with the top 2 bits of b2, the low 4
            // bits of b2 with the top 4 of b3, and the low 2 bits of b3 with b4.
            int o2 = ((b2 & 15) << 4) | (b3 >>> 2);
            int o3 = ((b3 & 3) << 6) | b4;
            out[oIndex++] = (byte) ((b1 << 2) | (b2 >>> 4));
            // padding trims the last group, so the second and third bytes are written only while room remains
            if (oIndex < oLen) {
                out[oIndex++] = (byte) o2;
            }
            if (oIndex < oLen) {
                out[oIndex++] = (byte) o3;
            }
        }
        return out;
    }

    public static char[] encode(byte[] in) {
        return encode(in, 0, in.length);
    }

    public static char[] encode(byte[] in, int iOff, int iLen) {
        // oDataLen counts the characters that carry data, and oLen rounds up to whole groups; for
        // 2 input bytes, oDataLen = 10/3 = 3 and oLen = 4, which leaves one '=' pad.
        int oDataLen = (iLen * 4 + 2) / 3;
        int oLen = ((iLen + 2) / 3) * 4;
        char[] out = new char[oLen];
        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            // Masking with 0xff makes bytes unsigned, and a missing second or third byte in the
            // last group stays 0.
            int i0 = in[ip] & 0xff;
            int i1 = ip + 1;
            int i2 = 0;
            if (i1 < iEnd) {
                i2 = in[i1] & 0xff;
                ip = i1 + 1;
            } else {
                ip = i1;
            }
            // i1 is reused here: it first holds the next index and then the third byte value.
            i1 = 0;
            if (ip < iEnd) {
                i1 = in[ip] & 0xff;
                ip++;
            }
            int i3 = i0 >>> 2;
            int i4 = ((i0 & 3) << 4) | (i2 >>> 4);
            int i5 = ((i2 & 15) << 2) | (i1 >>> 6);
            int i6 = i1 & 63;
            i1 = op + 1;
            out[op] = ENCODE_TABLE[i3];
            op = i1 + 1;
            out[i1] = ENCODE_TABLE[i4];
            // Any position at or past oDataLen gets '=' instead of a character from the table.
            out[op] = op < oDataLen ? ENCODE_TABLE[i5] : '=';
            op++;
            out[op] = op < oDataLen ? ENCODE_TABLE[i6] : '=';
            op++;
        }
        return out;
    }
}
