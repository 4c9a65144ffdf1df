/*
 * Encrypts and decrypts strings with an AES key built from the device identifier. initKey must run
 * before encrypt or decrypt, because it fills the static keyBytes that createKey wraps. Each
 * direction applies two rounds: encrypt prefixes randomString and Base64-encodes the ciphertext
 * twice, and decrypt undoes both rounds, so it needs the same randomString.
 */
package com.drateto.android.bk.tcb.a;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drateto.android.bk.tcb.Starter;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    private static byte[] keyBytes;

    public static String encrypt(String strToEncrypt, String randomString) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException  {
        Key key = createKey();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String encryptedString = strToEncrypt;
        int i = 0;
        while (i < 2) {
            // Round example: with randomString "r" and input "x", round one encrypts "rx"; round
            // two encrypts "r" followed by round one's Base64 text.
            encryptedString = String.valueOf(Base64.encode(cipher.doFinal(new StringBuilder(String.valueOf(randomString)).append(encryptedString).toString().getBytes())));
            i++;
        }
        return encryptedString;
    }

    private static Key createKey() {
        return new SecretKeySpec(keyBytes, "AES");
    }

    public static synchronized void initKey(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = Starter.getDeviceIdentifier(context);
        StringBuffer sb = new StringBuffer();
        if (deviceId == null) {
            // A null id gives 16 's' characters, which is a 16-byte key.
            for (int j = 0; j < 16; j++) {
                sb.append("s");
            }
        } else if (deviceId.length() < 16) {
            sb.append(deviceId);
            // Example: a 15-character id gets one 's' to reach 16.
            int wrapIndex = 16 - deviceId.length();
            for (int j = 0; j < wrapIndex; j++) {
                sb.append("s");
            }
        } else {
            // Pads to the next multiple of 16. A 20-character id gets 12 's' and becomes 32
            // characters, while a 16-character id has mod 0 and still gets 16 more.
            int mod = deviceId.length() % 16;
            int rest = 16 - mod;
            sb.append(deviceId);
            for (int j = 0; j < rest; j++) {
                sb.append("s");
            }
        }
        keyBytes = sb.toString().getBytes();
    }

    public static String decrypt(String strToDecrypt, String randomString) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException  {
        Key key = createKey();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        String decryptedString = null;
        for (int i = 0; i < 2; i++) {
            // Each round strips exactly randomString.length() characters after decrypting, so a
            // randomString of a different length from the one used to encrypt removes the wrong
            // prefix.
            strToDecrypt = new String(cipher.doFinal(Base64.decode(strToDecrypt))).substring(randomString.length());
            decryptedString = strToDecrypt;
        }
        return decryptedString;
    }
}
