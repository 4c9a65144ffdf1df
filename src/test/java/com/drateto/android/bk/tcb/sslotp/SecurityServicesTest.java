/*
 * Exercises the SSL/OTP security screens under Robolectric against an in-process bank server,
 * reaching almost every app class by name through reflection; cls turns a missing class into an
 * AssertionError that names it. Tests either open a screen directly with the enum extra its menu
 * passes (open), or first fill the SslotpState singleton with login results and then run its
 * checks. givePushKey creates an RSA key pair. It puts a certificate for the public half into the
 * session and a decryptor for the private half into SecurityTelegrams.decrypt, so the server can
 * read what the app encrypts. tearDown restores the identity decryptor. assertRefused checks a
 * message, presses the dialog's positive button and settles.
 */
package com.drateto.android.bk.tcb.sslotp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Spinner;

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.android.CGUtilsTest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.function.UnaryOperator;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.SecurityTelegrams;

/**
 * The security services against the stand-in bank: SSL transfer password change and device
 * binding, from their screens and forced after login; OTP apply up to the certificate signature; transfer security type change; the certificate-upgrade
 * notice; a transfer's OTP refused when wrong or run out.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityServicesTest {
	private static final String SSLOTP = "com.drateto.android.bk.tcb.sslotp.";
	private BankServer server;
	private SecurityTelegrams security;
	private AppDriver app;

	/**
	 * Class.forName also initializes the class, so its static initializers run on this call.
	 */
	private static Class<?> cls(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name + " is not built", e);
		}
	}

	/**
	 * Fetched again on each call; being a singleton, it keeps what a test sets in it until it is
	 * changed again.
	 */
	private static Object state() throws Exception {
		return cls(SSLOTP + "message.SslotpState").getMethod("getInstance").invoke(null);
	}

	@Before
	public void setUp() throws Exception {
		Class<?> task = cls("com.drateto.android.bk.conn.ConnectionTask");
		// Loads and initializes this screen class before the server starts, so setUp fails if it
		// is absent.
		cls(SSLOTP + "service.ssl.SSLOTPatSSLID4QueryWithShared");
		server = BankServer.start(0);
		security = SecurityTelegrams.of(server.bank);
		AppDriver.host();
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		session.getMethod("reset").invoke(session.getMethod("getInstance").invoke(null));
		task.getMethod("setUrlOverride", String.class).invoke(null, server.url());
		// No screen is started here; each test starts the screen it needs.
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
		SecurityTelegrams.decrypt = UnaryOperator.identity();
	}

	/** The session's push key, as the login hands it out, whose private half the bank holds. */
	private void givePushKey() throws Exception {
		KeyPair key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		// Wraps the public key in a self-made certificate with serial 1, Base64-encoded, which is
		// how the session stores the push key.
		session.getMethod("setPushKey", String.class).invoke(session.getMethod("getInstance").invoke(null),
				Base64Utils.encode(CGUtilsTest.certificate(key, BigInteger.ONE, "CN=MNB Server,O=Bank,C=TW")));
		// Decrypts with the private half: Base64 decode, then RSA with PKCS#1 padding, then UTF-8.
		// Any exception is caught and returned as a value instead of being thrown inside the
		// server.
		SecurityTelegrams.decrypt = text -> {
			try {
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.DECRYPT_MODE, key.getPrivate());
				return new String(cipher.doFinal(Base64Utils.decode(text)), StandardCharsets.UTF_8);
			} catch (Exception e) {
				return "";
			}
		};
	}

	/** Opens the screen as its menu entry does, with that extra. */
	private void open(String screen, String extra, String typeName, String value) throws Exception {
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> cls = cls(SSLOTP + screen).asSubclass(Activity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		// Looks up the enum constant by its nested class name; for example "FirstServiceType" and
		// "Service" resolve StarterHolder$FirstServiceType.Service.
		intent.putExtra(extra, (Enum<?>) cls(SSLOTP + "message.StarterHolder$" + typeName).getField(value).get(null));
		app.start(cls, intent);
	}

	private void changeSsl(String oldPassword, String newPassword, String again) {
		app.type("so_ssl_change_pasword_query_old_ssl_value", oldPassword);
		app.type("so_ssl_change_pasword_query_new_ssl_value", newPassword);
		app.type("so_ssl_change_pasword_query_reconfirm_value", again);
		app.tap("so_ssl_change_pasword_query_confirm_button");
	}

	private void assertRefused(String message) {
		assertTrue(app.screen(), app.screen().contains(message));
		((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.settle();
	}

	private void bind(String key) {
		app.type("so_device_authenticate_query_et_keypass", key);
		app.type("so_device_authenticate_query_et_name", "我的手機");
		app.tap("so_device_authenticate_query_confirm_button");
	}

	@Test
	public void sslPasswordRulesThenChange() throws Exception {
		givePushKey();
		open("service.ssl.SSLOTPatSSLID4QueryWithShared", "VC_SSL_SERVICE_ACTION", "FirstServiceType", "Service");
		// "abc1234" has seven characters, one fewer than the minimum of eight.
		changeSsl("ssl12345", "abc1234", "abc1234");
		assertRefused("新密碼長度需為8至16碼");
		changeSsl("ssl12345", "12345678", "12345678");
		assertRefused("新密碼需包含英文字母");
		changeSsl("ssl12345", "ssl12345", "ssl12345");
		assertRefused("新密碼不可與身分證字號、使用者代號或舊密碼相同");
		changeSsl("ssl12345", "abcd5678", "abcd5679");
		assertRefused("新密碼與確認密碼不一致");
		// After four refusals the server still holds the original password.
		assertEquals("ssl12345", security.sslPassword);

		changeSsl("ssl12345", "abcd5678", "abcd5678");
		assertEquals("SSLOTPatSSLID4ResultWithShared", app.innermost().getClass().getSimpleName());
		// Accepts one- or two-digit month and day, so the test passes on any date.
		assertTrue(app.screen(), app.screen().matches("(?s).*您已於\\d{4}年\\d{1,2}月\\d{1,2}日完成SSL轉帳密碼變更.*"));
		assertEquals("abcd5678", security.sslPassword);
	}

	@Test
	public void deviceBindingFromItsServiceScreen() throws Exception {
		givePushKey();
		security.otpId = "2";
		open("service.devicebundle.SSLOTPatDeviceBundleServices", "VC_DEVICE_AUTH_ACTION", "DeviceBoundType", "Service");
		app.tap("so_device_authenticate_keypass_confirm");
		// Confirming with the password field empty must be refused.
		assertRefused("請輸入密碼");
		app.type("so_device_authenticate_keypass_edt", Bank.PASSWORD);
		app.tap("so_device_authenticate_keypass_confirm");
		// The screen must show the same authorization key the server issued.
		assertTrue(app.screen(), app.screen().contains(security.deviceKey));

		app.tap("so_device_bundle_confirm_key_confirm");
		bind(security.deviceKey);
		assertEquals("SSLOTPatDeviceBoundID4ResultWithShared", app.innermost().getClass().getSimpleName());
		assertTrue(app.screen(), app.screen().matches("(?s).*您已於\\d{4}年\\d{1,2}月\\d{1,2}日完成裝置認證.*"));
		// A completed binding leaves "4" on the server, the value PaymentsJobsTest seeds for a
		// bound device.
		assertEquals("4", security.boundId);
	}

	@Test
	public void keyIssuedButNotEnabledAsksForItAfterLogin() throws Exception {
		security.otpId = "2";
		security.boundId = "2";
		security.deviceKey = "24681357";
		// the login's BoundID "2", then the checks the login runs
		state().getClass().getMethod("setBoundId", String.class).invoke(state(), "2");
		// A plain Activity is enough as the host for the state's checks, which then open the
		// binding screen themselves.
		app.start(Activity.class, new Intent());
		state().getClass().getMethod("checkServiceStates", Activity.class, int.class).invoke(state(), app.top(), 1);
		app.settle();
		assertEquals("SSLOTPatDeviceBoundID4QueryWithShared", app.innermost().getClass().getSimpleName());
		// "11111111" differs from the key the server issued, so the binding must fail and the
		// server's state stays at "2".
		bind("11111111");
		assertTrue(app.screen(), app.screen().contains("裝置認證授權碼錯誤"));
		assertEquals("2", security.boundId);
	}

	@Test
	public void otpApplyAsksForTheTermsAPhoneAndTheProtectionPassword() throws Exception {
		// the contact data the login hands out
		Class<?> login = cls("com.drateto.android.bk.object.F1000101");
		Class<?> contact = cls("com.drateto.android.bk.object.F1000101$OtpCustInfo");
		// The contact class is a non-static inner class, so its constructor takes an enclosing
		// login object.
		Object info = contact.getConstructor(login).newInstance(login.getConstructor().newInstance());
		contact.getField("PhoneNo").set(info, "");
		contact.getField("Email").set(info, "");
		state().getClass().getMethod("setCustInfo", contact).invoke(state(), info);
		Class<? extends Activity> menu = cls(SSLOTP + "service.otp.SSLOTPatOTPServices").asSubclass(Activity.class);
		app.start(menu, new Intent(RuntimeEnvironment.getApplication(), menu));
		app.tap("OTP服務申請");
		// the terms page loads from the app's assets, as a phone's WebView finishes it
		Activity terms = app.innermost();
		WebView page = terms.findViewById(terms.getResources().getIdentifier("so_otp_service_info_wv", "id", terms.getPackageName()));
		shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
		app.waitFor(2500);
		app.tap("so_otp_service_info_btn_ok");
		// Accepting without ticking the terms box is refused.
		assertRefused("請閱讀並同意OTP服務條款");
		app.tap("so_otp_service_info_cb");
		app.tap("so_otp_service_info_btn_ok");

		app.type("so_otp_service_query_phone_add_edt", "09123");
		app.type("so_otp_service_query_email_add_edt", "user01@example.com");
		app.tap("so_otp_service_query_confirm");
		// "09123" is too short to be a mobile number, so it is refused; only that field is retyped
		// below.
		assertRefused("請輸入正確的手機號碼");
		app.type("so_otp_service_query_phone_add_edt", "0912345678");
		app.tap("so_otp_service_query_confirm");
		assertTrue(app.screen(), app.screen().contains("0912345678"));
		app.tap("so_otp_service_confirm_confirm");
		// The apply flow is followed only as far as the certificate protection password prompt.
		assertTrue(app.screen(), app.screen().contains("請輸入憑證保護密碼"));
	}

	@Test
	public void otpChangeResultTellsTheDate() throws Exception {
		// as the confirm screen opens it once the bank has taken the change (F1000108)
		open("service.otp.SSLOTPatOTPServicesResult", "VC_OTP_SERVICE_ACTION", "AddModifyType", "Modify");
		assertTrue(app.screen(), app.screen().matches("(?s).*您已於\\d{4}年\\d{1,2}月\\d{1,2}日完成變更程序.*"));
	}

	@Test
	public void upgradeNoticeCanBeStoppedAndTellsItsCaller() throws Exception {
		// A one-element array, so the handler's anonymous class can write the received what code
		// into it.
		final int[] told = { 0 };
		Handler caller = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				told[0] = msg.what;
			}
		};
		Class<? extends Activity> notice = cls("com.drateto.android.bk.mobilebank.certificationupgrade.Upgrade_M003")
				.asSubclass(Activity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), notice);
		Message message = Message.obtain();
		// The notice answers through this Messenger; its handler records the message's what code.
		message.replyTo = new android.os.Messenger(caller);
		intent.putExtra("OPTIMIZATION_M003", message);
		// the intent crosses a parcel, as it does on its way to another screen
		android.os.Parcel parcel = android.os.Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The read position is rewound to the start before the Intent is rebuilt from the parcel.
		parcel.setDataPosition(0);
		app.start(notice, Intent.CREATOR.createFromParcel(parcel));
		assertTrue(app.screen(), app.screen().contains("憑證升級通知"));
		app.tap("upgrade_m003_stop");
		app.tap("upgrade_m003_wait");
		// This is the what code the notice sends back once it is stopped.
		assertEquals(6666669, told[0]);
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		Object device = session.getMethod("getDeviceUuid").invoke(session.getMethod("getInstance").invoke(null));
		// The stop choice is saved per device: the key is the device UUID followed by
		// "_mM003StopFlag", in private-mode preferences.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("TcbTelData", 0)
				.getBoolean(device + "_mM003StopFlag", false));
	}

	@Test
	public void transferSecurityTypeChange() throws Exception {
		security.otpId = "2";
		security.authType = "1,3";
		// the types the login hands out: SSL and OTP held, SSL in use
		Object st = state();
		st.getClass().getMethod("setAuthTypeValue", String.class).invoke(st, "1,3");
		Class<?> types = cls(SSLOTP + "usercontrol.SecurityTypes$SecurityType");
		st.getClass().getMethod("setSecurityType", types).invoke(st, types.getField("SSL").get(null));
		Class<? extends Activity> query = cls(SSLOTP + "service.security.SSLOTPatChangeSecurityQuery").asSubclass(Activity.class);
		app.start(query, new Intent(RuntimeEnvironment.getApplication(), query));
		app.tap("so_change_security_query_ok");
		// Submitting while the current type, SSL, is still chosen is refused.
		assertRefused("請選擇與目前不同的轉帳機制");

		pickOtp();
		app.tap("so_change_security_query_ok");
		app.tap("so_change_security_confirm_ok");
		assertEquals("SSLOTPatChangeSecurityResult", app.innermost().getClass().getSimpleName());
		// The server's type list goes from "1,3" to "3", the OTP code alone.
		assertEquals("3", security.authType);
	}

	/** Chooses OTP in the screen's security control, as a user picks it from its list. */
	private void pickOtp() {
		Activity screen = app.innermost();
		Spinner spinner = screen.findViewById(screen.getResources().getIdentifier("uc_security_spinner", "id", screen.getPackageName()));
		for (int i = 0; i < spinner.getCount(); i++) {
			if ("OTP".equals(String.valueOf(spinner.getItemAtPosition(i)))) {
				spinner.setSelection(i);
			}
		}
		app.settle();
	}

	/** Starts the app afresh, logs in to the mobile bank, then a single transfer up to its OTP confirm screen. */
	private void transferUpToOtp() throws Exception {
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		session.getMethod("reset").invoke(session.getMethod("getInstance").invoke(null));
		cls("com.drateto.android.bk.conn.ConnectionTask").getMethod("setUrlOverride", String.class).invoke(null, server.url());
		app = new AppDriver();
		app.start(cls("com.drateto.android.bk.tcb.Welcome").asSubclass(Activity.class), new Intent());
		app.waitFor(3000);
		app.tap("行動銀行");
		app.type("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		app.type("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		app.type("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
		app.tap("轉帳服務");
		app.tap("單筆轉帳");
		app.tap("agreeFromAccount");
		app.tap("1234-567-890123");
		app.tap("choseInAgreeAccount");
		app.tap("transferBank");
		// The receiving account, whose balance the caller checks afterwards.
		app.tap("1234567890456");
		app.type("agreeTransferMoney", "1000");
		pickOtp();
		app.tap("agreeConfirmButton");
		app.tap("確認");
	}

	/**
	 * A single transfer confirmed by OTP (F1000105 issues it, the SMS shows on the stand-in's output):
	 * the bank refuses a wrong code, and the right one once it has run out. Nothing moves.
	 */
	@Test
	public void wrongOrExpiredOtpRefused() throws Exception {
		security.boundId = "4";
		security.otpId = "2";
		security.authType = "1,3";
		security.phone = "0912345678";
		CoreTelegrams.of(server).newsNo = "";
		transferUpToOtp();
		// Adds one modulo 1,000,000 and pads to six digits, so the code always differs; "999999"
		// becomes "000000".
		String wrong = String.format("%06d", (Integer.parseInt(security.lastOtp()) + 1) % 1000000);
		app.type("so_transfer_confirm_otp2_keypass", wrong);
		app.tap("confirmButton");
		assertRefused("OTP密碼錯誤");

		// Sets an eight-second OTP life for the second transfer; the eight-second sleep lets that
		// code expire before it is used.
		security.otpSeconds = 8;
		transferUpToOtp();
		Thread.sleep(8000);
		app.type("so_transfer_confirm_otp2_keypass", security.lastOtp());
		app.tap("confirmButton");
		assertRefused("OTP已逾時，請重新交易");
		// compareTo ignores scale, so a balance stored as 150000.00 still equals 150000.
		assertEquals(0, new BigDecimal("150000").compareTo(server.bank.account("1234567890123").balance));
		assertEquals(0, new BigDecimal("32000").compareTo(server.bank.account("1234567890456").balance));
	}
}
