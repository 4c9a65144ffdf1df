package com.drateto.android.bk.mobilebank.otherspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.PaymentTelegrams;

/**
 * The bills and taxes, other services and 生活資訊 jobs from the main menu, against the stand-in
 * bank. The app's classes are looked up by name: while the part's files are still left out of the
 * build (see pom.xml's excludes), these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {
	private static final String ACCOUNT = "1234567890123";
	private BankServer server;
	private AppDriver app;

	private static Class<?> cls(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			assumeTrue(name + " is not built yet", false);
			return null;
		}
	}

	@Before
	public void setUp() throws Exception {
		Class<?> task = cls("com.drateto.android.bk.conn.ConnectionTask");
		cls("com.drateto.android.bk.mobilebank.otherspayment.OtherPayments");
		cls("com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo");
		server = BankServer.start(0);
		CoreTelegrams.of(server).newsNo = "";
		PaymentTelegrams.of(server).businessType = "Y";
		AppDriver.host();
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		session.getMethod("reset").invoke(session.getMethod("getInstance").invoke(null));
		task.getMethod("setUrlOverride", String.class).invoke(null, server.url());
		app = new AppDriver();
		app.start(cls("com.drateto.android.bk.tcb.Welcome").asSubclass(Activity.class), new Intent());
		app.waitFor(3000);
	}

	/** Types as keystrokes, one character at a time, as the digit filters take them. */
	private void key(String id, String text) {
		Activity screen = app.innermost();
		int rid = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
		EditText field = AppDriver.dialog() != null ? AppDriver.dialog().findViewById(rid) : null;
		if (field == null) {
			field = screen.findViewById(rid);
		}
		field.setText("");
		for (char c : text.toCharArray()) {
			field.append(String.valueOf(c));
		}
		app.settle();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private void logIn() {
		app.tap("行動銀行");
		key("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		key("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		key("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
	}

	private BigDecimal balance() throws Exception {
		return server.bank.account(ACCOUNT).balance;
	}

	@Test
	public void taiwanWaterBillIsCheckedThenPaidFromTheChosenAccount() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		String menu = app.screen();
		assertTrue(menu, menu.contains("台灣自來水費") && menu.contains("e-Bill全國繳費網"));
		// VIBO is listed only when login is skipped
		assertFalse(menu, menu.contains("威寶電信費"));
		app.tap("台灣自來水費");
		app.tap("waterFeePayAccount");
		app.tap(ACCOUNT);
		key("waterFeeDelegatePeriod", "1151231");
		key("waterFeeReceiverAccount", "11223344556");
		key("waterFeeHaveToPayTotal", "456");
		int check = BarcodeCheckDigits.computeCheckDigit("1151231", "11223344556", "456");
		// a wrong check code is the app's own error
		key("waterFeeCheckingNumber", String.valueOf((check + 1) % 10));
		app.tap("confirmButton");
		assertTrue(app.screen(), AppDriver.dialog() != null);
		app.tap("確定");
		key("waterFeeCheckingNumber", String.valueOf(check));
		app.tap("confirmButton");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		BigDecimal before = balance();
		app.tap("confirmButton");
		assertEquals(before.subtract(new BigDecimal("456")), balance());
		assertTrue(app.screen(), app.screen().contains("交易成功"));
	}

	@Test
	public void emailChangeGoesThroughTheTransactionConfirm() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("E-Mail變更");
		assertTrue(app.screen(), app.screen().contains("user01@example.com.tw"));
		app.type("bktcbNewEmail", "user01@example");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("電子郵件格式錯誤"));
		app.tap("確定");
		app.type("bktcbNewEmail", "new01@example.com.tw");
		app.tap("confirmButton");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("確認");
		assertTrue(app.screen(), app.screen().contains("更新EMail 成功"));
	}

	@Test
	public void easyInfoAnswersTheCallsOfItsPage() throws Exception {
		app.tap("easy_info");
		Activity page = app.innermost();
		assertEquals("TcbEasyInfo", page.getClass().getSimpleName());
		WebView web = page.findViewById(page.getResources().getIdentifier("bktcb_wv_ezinfo", "id", page.getPackageName()));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mtkschema:showmsg?繳費提醒"));
		app.settle();
		assertTrue(app.screen(), app.screen().contains("繳費提醒"));
		app.tap("確定");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mtkschema:leftclick");
		assertTrue(page.isFinishing());
	}
}
