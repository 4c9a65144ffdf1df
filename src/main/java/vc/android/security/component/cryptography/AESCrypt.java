package vc.android.security.component.cryptography;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encoding of a short text kept on the device (the remembered login id): AES with the app's
 * key, Base64 text. A text that does not decode gives "".
 */
public class AESCrypt {

	/**
	 * Bytes in the platform's default charset. AES takes only a 16-, 24- or 32-byte key; any other
	 * length fails in init and gives "".
	 */
	private static final byte[] KEY = "vc.android.tcb.k".getBytes();

	public static String AESEncode(String plain) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
			return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, a null text included, gives "" rather than an exception.
			return "";
		}
	}

	public static String AESDecode(String encoded) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
			// Text that is not Base64, or has the wrong key or bad padding, lands in the catch and
			// gives "".
			return new String(cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
