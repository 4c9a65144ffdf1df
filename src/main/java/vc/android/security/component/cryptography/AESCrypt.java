package vc.android.security.component.cryptography;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encoding of a short text kept on the device (the remembered login id): AES with a key made
 * at random once per install and kept in the app's private preferences, Base64 text. A text that
 * does not decode gives "".
 */
public class AESCrypt {

	private static byte[] key(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
		String key = prefs.getString("user_national_id_key", null);
		if (key == null) {
			byte[] bytes = new byte[16];
			new SecureRandom().nextBytes(bytes);
			key = Base64.encodeToString(bytes, Base64.NO_WRAP);
			prefs.edit().putString("user_national_id_key", key).commit();
		}
		return Base64.decode(key, Base64.NO_WRAP);
	}

	public static String AESEncode(Context context, String plain) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(context), "AES"));
			return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			return "";
		}
	}

	public static String AESDecode(Context context, String encoded) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(context), "AES"));
			return new String(cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
