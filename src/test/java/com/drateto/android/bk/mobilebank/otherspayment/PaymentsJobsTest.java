/*
 * Drives the app's bill, tax and other-services screens end to end under Robolectric against an
 * in-process bank server, then checks both the screen text and what the server recorded. setUp
 * starts the server with port 0 and sets up its telegram handlers for a customer who has OTP on a
 * bound device. It then points the app's connection and easy-info URLs at that server and launches
 * Welcome. Most tests call logIn and tap through menus by label or view id name. Each payment
 * reads the debit account's balance just before the last confirm and asserts that it fell by
 * exactly the amount paid. tearDown stops the server and restores the static decrypt hook, which
 * the security tests replace.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.math.BigDecimal;
import java.util.function.UnaryOperator;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.ezinfo.TcbEasyInfo;
import com.drateto.android.bk.tcb.Welcome;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityUserControl;
import com.drateto.android.bk.tcb.ui.ChecksumValidator;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.PaymentTelegrams;
import standin.bank.SecurityTelegrams;

/** The bills and taxes, other services and 生活資訊 jobs from the main menu, against the stand-in bank. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PaymentsJobsTest {
	/**
	 * The debit account whose balance the payment tests compare; the pickers show these same 13
	 * digits grouped 4-3-6, as "1234-567-890123".
	 */
	private static final String ACCOUNT = "1234567890123";
	/** A screen showing a time as DateFormatter.formatDateTime writes it (yyyy/MM/dd HH:mm:ss). */
	private static final String TIME = "(?s).*\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}.*";
	/**
	 * Created again in every setUp, so no account balance or recorded field carries over from one
	 * test to the next.
	 */
	private BankServer server;
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		CoreTelegrams.of(server).newsNo = "";
		// With "Y" the bill forms open without the after-hours notice; billFormsWarnOfNextDayDebit
		// sets "N" to get that notice.
		PaymentTelegrams.of(server).businessType = "Y";
		// a customer with the OTP service on a bound device, as bills take CA or OTP only
		SecurityTelegrams security = SecurityTelegrams.of(server.bank);
		security.boundId = "4";
		security.otpId = "2";
		security.authType = "1,3";
		security.phone = "0912345678";
		AppDriver.host();
		// SessionInfo is a process-wide singleton, so the previous test's login would otherwise
		// still be present when this one starts.
		SessionInfo.getInstance().reset();
		ConnectionTask.setUrlOverride(server.url());
		// The easy-info page is addressed from the server root, so the request path is stripped;
		// easyInfoAnswersTheCallsOfItsPage expects its URL to be that root followed by the page's
		// init path.
		TcbEasyInfo.setUrlOverride(server.url().replace("/NMobileBank/request/send.do", ""));
		app = new AppDriver();
		app.start(Welcome.class, new Intent());
	}

	@After
	public void tearDown() {
		// server stays null if setUp failed before BankServer.start returned, and stop must not be
		// called then.
		if (server != null) {
			server.stop();
		}
		// givePushKey in the security tests installs an RSA decryptor in this static field;
		// resetting it keeps that decryptor out of every later test.
		SecurityTelegrams.decrypt = UnaryOperator.identity();
	}

	/**
	 * Uses the Bank constants for the customer id, user code and password; the tests that call
	 * this continue from the main menu.
	 */
	private void logIn() throws Exception {
		app.tap("行動銀行");
		app.type("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		app.type("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		app.type("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
	}

	/**
	 * Reads the account from the server on every call, so a value taken just before the final
	 * confirm shows only the payment's own debit.
	 */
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
		app.tap("1234-567-890123");
		app.tap("確認");
		app.type("waterFeeDelegatePeriod", "1151231");
		app.type("waterFeeReceiverAccount", "11223344556");
		app.type("waterFeeHaveToPayTotal", "456");
		// The wrong code typed below is the next digit modulo 10, so it never equals the right
		// one; for example, a computed 9 gives 0.
		int check = BarcodeCheckDigits.computeCheckDigit("1151231", "11223344556", "456");
		// a wrong check code is the app's own error
		app.type("waterFeeCheckingNumber", String.valueOf((check + 1) % 10));
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("檢查碼錯誤"));
		app.tap("確認");
		app.type("waterFeeCheckingNumber", String.valueOf(check));
		app.tap("confirmButton");
		// Taken after the form's confirm but before the OTP step, which is where the debit
		// happens.
		BigDecimal before = balance();
		payWithOtp("waterFeeConfrimConfirmButton");
		assertEquals(before.subtract(new BigDecimal("456")), balance());
		// The result screen must name the bill, show the amount with its unit and carry a
		// timestamp in the TIME format.
		assertTrue(app.screen(), app.screen().contains("台灣自來水費繳款") && app.screen().contains("456元")
				&& app.screen().matches(TIME));
	}

	@Test
	public void emailChangeGoesThroughTheTransactionConfirm() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("E-Mail變更");
		assertTrue(app.screen(), app.screen().contains("user01@example.com.tw"));
		// An address with no dot after the @ part has to fail the app's format check before
		// anything is sent.
		app.type("bktcbNewEmail", "user01@example");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("電子郵件格式錯誤"));
		app.tap("確認");
		app.type("bktcbNewEmail", "new01@example.com.tw");
		app.tap("confirmButton");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("E-Mail變更成功"));
		// The test reads the address the server stored, not only the success text, to show the
		// change really reached the bank.
		assertEquals("new01@example.com.tw", PaymentTelegrams.of(server).email);
	}

	@Test
	public void easyInfoAnswersTheCallsOfItsPage() throws Exception {
		// The easy-info entry works before login, so this test never calls logIn.
		app.tap("easy_info");
		Activity page = app.innermost();
		assertEquals("TcbEasyInfo", page.getClass().getSimpleName());
		// The view is found through its resource name, because the test has no compiled id
		// constant for it.
		WebView web = page.findViewById(page.getResources().getIdentifier("bktcb_wv_ezinfo", "id", page.getPackageName()));
		assertTrue(web.getUrl(), web.getUrl().startsWith(server.url().replace("/NMobileBank/request/send.do", "/MWebEasyInfo/init.do?APPCODE=")));
		// The page's custom-scheme call has to be handled by the app, which shows the text as a
		// dialog, rather than loaded.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mtkschema:showmsg?繳費提醒"));
		app.settle();
		assertTrue(app.screen(), app.screen().contains("繳費提醒"));
		app.tap("確定");
		// The leftclick call must close the page, so the activity is finishing afterwards.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mtkschema:leftclick");
		assertTrue(page.isFinishing());
	}

	/** Pays the bill on the confirm screen with the OTP that the bank sends. */
	private void payWithOtp(String confirmId) {
		app.tap("確認");
		app.type("so_transfer_confirm_otp2_keypass", SecurityTelegrams.of(server.bank).lastOtp());
		app.tap(confirmId);
	}

	@Test
	public void electricityBillPaidWithTheCertificate() throws Exception {
		// a certificate downloaded at the login's offer: the next login offers it among the security types
		CoreTelegrams.of(server).appliedAtBranch.add(Bank.CUST_ID + "01");
		logIn();
		// The second argument is the certificate protection password, typed again at the signing
		// prompt below.
		app.downloadCertificate(CoreTelegrams.of(server).certApplyPassword, "abcd1357");
		app.tap("確認");
		// Logs out and in again, because only the next login lists the downloaded certificate
		// among the security types.
		app.tap("登出");
		app.tap("確定");
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("電費");
		app.tap("electricAccount");
		app.tap("1234-567-890123");
		app.tap("確認");
		app.type("electricDelegatePeriod", "1151231");
		app.type("electricNumber", "01234567890");
		app.type("electricityHaveToPayTotal", "1820");
		// The check digit is computed with the suffix "012", and the field receives that digit
		// followed by "12".
		app.type("electricityCheckingNumber", BarcodeCheckDigits.computeCheckDigitWithSuffix("1151231", "01234567890", "012", "1820") + "12");
		app.tap("confirmButton");
		BigDecimal before = balance();
		// This second confirm, on the confirm screen, opens the certificate password prompt
		// instead of the OTP step.
		app.tap("confirmButton");
		app.type("certificateCode", "abcd1357");
		app.tap("確定");
		assertTrue(app.screen(), app.screen().contains("交易結果") && app.screen().matches(TIME));
		assertEquals(before.subtract(new BigDecimal("1820")), balance());
	}

	@Test
	public void telecomBillPaid() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("中華電信費");
		app.type("IDnumber", Bank.CUST_ID);
		app.type("telephoneNumber", "0223456789");
		app.tap("confirmButton");
		// Picks the bill row by its shown amount, which then becomes the amount debited below.
		app.tap("$980");
		app.tap("chosePayAccount");
		app.tap("1234-567-890123");
		app.tap("確認");
		app.tap("confirmButton");
		BigDecimal before = balance();
		payWithOtp("hinetFeeLoginConfirmButton");
		assertTrue(app.screen(), app.screen().contains("980元") && app.screen().matches(TIME));
		assertEquals(before.subtract(new BigDecimal("980")), balance());
	}

	@Test
	public void loginPasswordChanged() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("網路連線密碼變更");
		app.type("recentPassword", Bank.PASSWORD);
		app.type("newPassword", "abcd2468");
		app.type("confirmNewPassword", "abcd2468");
		app.tap("confirmButton");
		// Two dialogs follow the submit, and both must be dismissed before the server's stored
		// password is checked.
		app.tap("確認");
		app.tap("確認");
		assertEquals("abcd2468", PaymentTelegrams.of(server).connPassword);
	}

	@Test
	public void connectionIdChanged() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("網路連線代號變更");
		app.type("newAgent", "newuser01");
		app.type("internetPassword", Bank.PASSWORD);
		app.tap("confirmButton");
		app.tap("確認");
		assertTrue(app.screen(), app.screen().contains("網路連線代號變更成功"));
		// The id was typed in lower case and the server recorded it in upper case, so "newuser01"
		// becomes "NEWUSER01".
		assertEquals("NEWUSER01", PaymentTelegrams.of(server).connId);
	}

	/** Confirms on the transaction confirm screen with the SSL transfer password. */
	private void confirmWithSsl(String confirmId) {
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap(confirmId);
	}

	@Test
	public void addressChanged() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("通訊地址變更");
		app.type("address", "臺北市信義區市府路1號");
		app.tap("confirmButton");
		confirmWithSsl("confirmButton");
		assertTrue(app.screen(), app.screen().contains("通信地址變更成功"));
		assertEquals("臺北市信義區市府路1號", PaymentTelegrams.of(server).address);
	}

	@Test
	public void statementAppliedThenChanged() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("綜合對帳單服務");
		app.tap("綜合對帳單申請");
		app.tap("statement_query_parent_confirm_button");
		confirmWithSsl("statement_confirm_parent_confirm_button");
		// Checks that the failure text is absent too, since a success title alone would not rule
		// out a partial failure.
		assertTrue(app.screen(), app.screen().contains("交易成功") && !app.screen().contains("交易異常"));
		// once applied, the service offers the change
		app.tap("statement_result_confirmButton");
		app.tap("綜合對帳單服務");
		app.tap("綜合對帳單異動");
		app.tap("statement_query_parent_confirm_button");
		// Once the customer has applied, the change flow first asks for a new e-mail address
		// before it will submit.
		assertTrue(app.screen(), app.screen().contains("請輸入新電子郵件信箱"));
		app.tap("確認");
		app.type("statement_query_parent_title_second_edt", "new01@example.com.tw");
		app.tap("statement_query_parent_confirm_button");
		confirmWithSsl("statement_confirm_parent_confirm_button");
		assertTrue(app.screen(), app.screen().contains("交易成功") && app.screen().contains("new01@example.com.tw"));
	}

	@Test
	public void houseTaxPaid() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("各類稅費款");
		app.tap("房屋稅");
		app.tap("payAccount");
		app.tap("1234-567-890123");
		app.type("checkNumber", "1234567890123456");
		app.tap("choseInTaxType");
		// The item is matched by its exact list text, including the padding spaces between the
		// code and the name.
		app.tap("15001          房屋稅本稅");
		app.type("payPeriod", "115012");
		app.type("wantToPay", "12000");
		app.tap("confirmButton");
		BigDecimal before = balance();
		payWithOtp("confirmButton");
		// The result formats the amount with thousands separators and two decimals, so 12000 shows
		// as "$12,000.00 元".
		assertTrue(app.screen(), app.screen().contains("$12,000.00 元"));
		assertEquals(before.subtract(new BigDecimal("12000")), balance());
	}

	/** The view of that id name under v (a row's own button, which a tap on the row would not reach). */
	private static android.view.View byId(android.view.View v, String name) {
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f && name.equals(v.getResources().getResourceEntryName(v.getId()))) {
			return v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.view.View f = byId(((android.view.ViewGroup) v).getChildAt(i), name);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	@Test
	public void agreedAccountDeleted() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("約定轉入帳號設定");
		// the row's own delete button, not the row
		byId(app.top().getWindow().getDecorView(), "writeOffAccountButton").performClick();
		// performClick bypasses the driver, so the UI is settled here before the confirm screen is
		// used.
		app.settle();
		confirmWithSsl("confirmButton");
		// The result must name the removed account, which is the one the server lists first for
		// this customer.
		assertTrue(app.screen(), app.screen().contains("交易成功") && app.screen().contains("1234567890888"));
	}

	@Test
	public void agreedAccountRowOpensItsConfirm() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("約定轉入帳號設定");
		// the row itself (the list's item listener): the same confirm as its delete button
		app.tap("1234567890888");
		// The screen dump pairs each text with its view id after "  #", so this checks which
		// confirm field each value landed in.
		assertTrue(app.screen(), app.screen().contains("1234567890888  #confirmWriteOffAccount")
				&& app.screen().contains("臨櫃約定  #confirmWriteOffSetType"));
	}

	@Test
	public void agreedAccountAddedThenListed() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("約定轉入帳號設定");
		// a customer who has not applied for the service (the login's isOlnATrnsInAcct) is refused
		String applied = SessionInfo.getInstance().getAuthCode();
		// Lowers the session's auth code so the app refuses the customer; the value saved above is
		// put back once the refusal is shown.
		SessionInfo.getInstance().setAuthCode("0");
		app.tap("addAgreeTransferAcctButton");
		assertTrue(app.screen(), app.screen().contains("您尚未申請約定轉入帳號服務"));
		app.tap("確認");
		SessionInfo.getInstance().setAuthCode(applied);
		// OTP is not taken for this service
		SecurityUserControl types = (SecurityUserControl) byId(app.top().getWindow().getDecorView(), "uc_security_control");
		// Sets the control's result directly, without going through its list, so the app's own OTP
		// rule is what gets exercised.
		types.setSelectedResult("OTP");
		app.tap("addAgreeTransferAcctButton");
		assertTrue(app.screen(), app.screen().contains("OTP交易機制不適用約定轉入帳號設定"));
		app.tap("確認");
		types.setSelectedResult("SSL");
		app.tap("addAgreeTransferAcctButton");
		app.tap("tranfer_type_others");
		app.tap("add_gree_query_select_bank");
		app.tap("004");
		app.tap("add_gree_query_confirm_button");
		// Submitting with the account number still empty must be refused by the app before any
		// request is sent.
		assertTrue(app.screen(), app.screen().contains("轉帳帳號不能為空"));
		app.tap("確認");
		app.type("add_gree_query_edit_acccount", "4401234567890");
		app.type("add_gree_query_edit_nick_name", "房東");
		app.tap("add_gree_query_confirm_button");
		confirmWithSsl("add_gree_confirm_confirm_button");
		// The result must show the chosen bank code together with its name.
		assertTrue(app.screen(), app.screen().contains("交易成功  #add_gree_result_title") && app.screen().contains("004-臺灣銀行"));
		app.tap("add_gree_result_confirmButton");
		app.tap("約定轉入帳號設定");
		assertTrue(app.screen(), app.screen().contains("4401234567890") && app.screen().contains("房東"));
	}

	@Test
	public void loginPasswordRulesShowTheirMessages() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("網路連線密碼變更");
		app.type("recentPassword", Bank.PASSWORD);
		// Each pair holds a candidate password and a fragment of the message it must produce: too
		// short, the same as the ID, all one character, and a run of consecutive characters.
		String[][] cases = { { "abc123", "不可少於8碼" }, { Bank.CUST_ID, "不可設定與身分證字號相同" },
				{ "aaaaaaaa", "全部相同" }, { "abcdefgh", "連續性" } };
		for (String[] c : cases) {
			// Both fields are retyped on each pass, replacing the last candidate, so only the
			// current rule is tested.
			app.type("newPassword", c[0]);
			app.type("confirmNewPassword", c[0]);
			app.tap("confirmButton");
			assertTrue(c[0] + app.screen(), app.screen().contains(c[1]));
			app.tap("確認");
		}
		// After four refusals the server must still hold the original password.
		assertEquals(Bank.PASSWORD, PaymentTelegrams.of(server).connPassword);
	}

	/** A key other than Back (a volume key) closes the tax type and account choosers, which then open again. */
	@Test
	public void taxChoosersOpenAgainAfterAVolumeKeyClosedThem() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("各類稅費款");
		app.tap("房屋稅");
		for (String chooser : new String[] { "choseInTaxType", "payAccount" }) {
			app.tap(chooser);
			android.app.Dialog shown = AppDriver.dialog();
			// Sends only a key-down of a volume key; the chooser must close on it, and the test
			// then checks that it can open again.
			shown.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
			app.settle();
			assertFalse(shown.isShowing());
			app.tap(chooser);
			assertTrue(chooser + app.screen(), app.screen().contains(chooser.equals("payAccount") ? "1234-567-890123" : "15001          房屋稅本稅"));
			// Closes the reopened chooser so the next pass starts from the form.
			app.back();
		}
	}

	/** Chooses the debit account in the account field's picker. */
	private void chooseAccount(String field) {
		app.tap(field);
		app.tap("1234-567-890123");
		app.tap("確認");
	}

	@Test
	public void taipeiWaterBillReadFromItsBarcodesThenPaid() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("臺北自來水費");
		chooseAccount("account");
		app.type("barCodeOne", "WA1234567");
		app.type("barCodeTwo", "0000000000123456");
		// the third barcode's check pair (positions 4-5), found with the app's own validator
		String third = null;
		// The validator keeps the parts as static state, so the leading and second parts are set
		// once before the tail is parsed on each try.
		ChecksumValidator.setLeadingPart("WA1234567");
		ChecksumValidator.parseSecondPart("0000000000123456");
		for (char a : "0123456789A".toCharArray()) {
			for (char b : "0123456789A".toCharArray()) {
				ChecksumValidator.parseTail("0101" + a + b + "000000520");
				third = third == null && ChecksumValidator.isValid() ? "0101" + a + b + "000000520" : third;
			}
		}
		app.type("barCodeThird", third);
		app.tap("confirmButton");
		BigDecimal before = balance();
		payWithOtp("confirmButton");
		assertEquals(before.subtract(new BigDecimal("520")), balance());
		// the transaction time and the record date
		assertTrue(app.screen(), app.screen().contains("0-00-012345-6") && app.screen().matches(TIME + TIME));
	}

	/** Pays a bill of three barcodes (health, labour insurance, national pension) on its screen. */
	private void payThreeBarcodes(String row, String prefix, String one, String two, String amount) throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap(row);
		chooseAccount(prefix + "Account");
		app.type(prefix + "BarCodeOne", one);
		app.type(prefix + "BarCodeTwo", two);
		// Builds the third barcode with "00" in the check position and the amount zero-padded to
		// nine digits; for "1749" that gives "0101" "00" "000001749".
		String third = "0101" + "00" + String.format("%09d", Integer.parseInt(amount));
		// Replaces the placeholder with the computed code: substring(6) drops "010100", so the
		// typed value is "0101", then the code, then "000001749".
		app.type(prefix + "BarCodeThird", "0101" + BarcodeCheckDigits.buildVerifyCode(one, two, third) + third.substring(6));
		app.tap("confirmButton");
		BigDecimal before = balance();
		payWithOtp("confirmButton");
		assertEquals(before.subtract(new BigDecimal(amount)), balance());
		assertTrue(app.screen(), app.screen().contains("交易結果") && app.screen().matches(TIME));
	}

	@Test
	public void healthInsurancePaid() throws Exception {
		// The arguments are the menu label, the view id prefix shared by that form's fields, both
		// barcodes and the amount.
		payThreeBarcodes("健保費", "healthInsurance", "HB1000001", "HB20000000000001", "1749");
	}

	@Test
	public void labourInsurancePaid() throws Exception {
		payThreeBarcodes("勞保費", "laborInsurance", "LB1000001", "LB20000000000001", "2265");
	}

	@Test
	public void nationalPensionPaid() throws Exception {
		payThreeBarcodes("國民年金保費", "nationAnnuity", "NA1000001", "NA20000000000001", "3772");
	}

	@Test
	public void tuitionPaid() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("學費");
		chooseAccount("tuitionaPayAccount");
		app.type("tuitionaPayNumber", "98765432101234");
		app.type("tuitionaPayAmount", "24500");
		app.tap("confirmButton");
		BigDecimal before = balance();
		payWithOtp("confirmButton");
		assertEquals(before.subtract(new BigDecimal("24500")), balance());
		assertTrue(app.screen(), app.screen().contains("98765432101234") && app.screen().matches(TIME));
	}

	@Test
	public void fuelTaxPaid() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("汽機車燃料使用費");
		app.tap("fuel_tax_account");
		app.tap("1234-567-890123");
		app.type("fuel_tax_write_off_number", "2468024680246802");
		app.type("fuel_tax_payment_amount", "900");
		// The deadline here takes an eight-digit date, while the water and electricity forms take
		// a seven-digit period.
		app.type("fuel_tax_deadline", "20261231");
		app.tap("fuel_tax_confirm_button");
		BigDecimal before = balance();
		payWithOtp("fuel_tax_confirm_button");
		assertEquals(before.subtract(new BigDecimal("900")), balance());
		assertTrue(app.screen(), app.screen().contains("2468024680246802"));
	}

	/** The menu hands off to the own credit-card payment, the e-Bill page at F1000103's EBILL_URL and the tax site. */
	@Test
	public void menuHandsOffToCardPaymentEBillAndTaxSite() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("本人合庫信用卡款");
		app.tap("creditConfirmButton");
		// Without a card selected, the card payment form refuses to continue and shows its own
		// screen's message.
		assertTrue(app.screen(), app.screen().contains("PersonalCTCardPayLogIn") && app.screen().contains("未選取"));
		app.tap("確認");
		app.back();
		app.tap("e-Bill全國繳費網");
		Activity page = app.innermost();
		WebView web = page.findViewById(page.getResources().getIdentifier("tcbWebView", "id", page.getPackageName()));
		// Robolectric does not load the page, so the test checks the last URL handed to the
		// WebView.
		assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/mnb/ebill.html"));
		app.back();
		app.tap("各類稅費款");
		// The tax-site link is a view inside the menu, so it is clicked through byId instead of
		// the driver's tap.
		byId(app.top().getWindow().getDecorView(), "hyperlink").performClick();
		// The link starts an external activity; the application shadow records its intent, whose
		// data must be the tax site's address.
		assertEquals("https://paytax.nat.gov.tw", shadowOf(page.getApplication()).getNextStartedActivity().getDataString());
	}

	/** After business hours the bill forms warn of the next-day debit; cancel leaves them. */
	@Test
	public void billFormsWarnOfNextDayDebit() throws Exception {
		PaymentTelegrams.of(server).businessType = "N";
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("汽機車燃料使用費");
		assertTrue(app.screen(), app.screen().contains("次一營業日扣款"));
		app.tap("取消");
		// Cancelling the notice on the fuel form returns to the payments list.
		assertEquals("OtherPayments", app.innermost().getClass().getSimpleName());
		app.tap("電費");
		assertTrue(app.screen(), app.screen().contains("次一營業日扣款"));
		app.tap("取消");
		// Cancelling the same notice on the electricity form returns further, to the main bank
		// screen.
		assertEquals("MobileBank", app.innermost().getClass().getSimpleName());
	}

	/** A letter in the electric number (the field takes letters) fails the check code instead of stopping the app. */
	@Test
	public void electricNumberWithALetterFailsTheCheckCode() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("電費");
		chooseAccount("electricAccount");
		app.type("electricDelegatePeriod", "1151231");
		app.type("electricNumber", "0123456789A");
		app.type("electricityHaveToPayTotal", "1820");
		// Any three characters will do here; the letter in the number must lead to the check-code
		// error instead of an exception.
		app.type("electricityCheckingNumber", "112");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("檢查碼錯誤"));
	}

	/** Without a debit account the Taipei water form says so (its reply comes on the connection's thread). */
	@Test
	public void taipeiWaterWithoutDebitAccountSaysSo() throws Exception {
		logIn();
		// Removes every TWD account after login, so the form's account query finds no debit
		// account.
		server.bank.accounts.removeIf(a -> "TWD".equals(a.currency));
		app.tap("繳交各項費用及稅款");
		app.tap("臺北自來水費");
		assertTrue(app.screen(), app.screen().contains("你未設定扣款帳號"));
	}

	@Test
	public void usualAccountAdded() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("常用帳號設定");
		app.tap("addNewAcoount");
		app.tap("addAgreeTransferAccount");
		app.tap("usuallyUseAddAccountFix");
		app.tap("1234-5678-9012-3");
		app.type("usuallyUseAccountNickName", "薪轉");
		app.tap("confirmButton");
		confirmWithSsl("confirmButton");
		assertTrue(app.screen(), app.screen().contains("新增常用帳號成功"));
		// The new entry is appended after the customer's existing one, so it sits at index 1.
		assertEquals("薪轉", PaymentTelegrams.of(server).usual.get(1).name);
	}

	@Test
	public void usualAccountRenamed() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("常用帳號設定");
		app.tap("王小明");
		app.type("reviseUsuallyUseAccountNickName", "小明");
		app.tap("confirmButton");
		confirmWithSsl("confirmButton");
		assertTrue(app.screen(), app.screen().contains("修改常用帳號成功"));
		// The existing entry, tapped by its nickname, is at index 0, and its new name replaces the
		// old one there.
		assertEquals("小明", PaymentTelegrams.of(server).usual.get(0).name);
	}

	@Test
	public void usualAccountDeleted() throws Exception {
		logIn();
		app.tap("其他服務");
		app.tap("常用帳號設定");
		app.tap("王小明");
		app.tap("deleteThisAccount");
		confirmWithSsl("confirmButton");
		assertTrue(app.screen(), app.screen().contains("刪除常用帳號成功"));
		// The server starts with a single usual account, so after the delete the list is empty.
		assertTrue(PaymentTelegrams.of(server).usual.isEmpty());
	}

	@Test
	public void unknownTuitionBillRefusedByTheBank() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("學費");
		chooseAccount("tuitionaPayAccount");
		app.type("tuitionaPayNumber", "11112222333344");
		app.type("tuitionaPayAmount", "24500");
		app.tap("confirmButton");
		BigDecimal before = balance();
		payWithOtp("confirmButton");
		assertTrue(app.screen(), app.screen().contains("查無此筆帳單資料"));
		// The bank refuses the bill number, so the balance is unchanged.
		assertEquals(before, balance());
	}

	@Test
	public void healthInsuranceBarcodesChecked() throws Exception {
		logIn();
		app.tap("繳交各項費用及稅款");
		app.tap("健保費");
		chooseAccount("healthInsuranceAccount");
		// Barcode one is seven characters long here, while the accepted one below is nine.
		app.type("healthInsuranceBarCodeOne", "HB10001");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("條碼一長度不符規則"));
		app.tap("確認");
		app.type("healthInsuranceBarCodeOne", "HB1000001");
		app.type("healthInsuranceBarCodeTwo", "HB20000000000001");
		String third = "0101" + "00" + "000001749";
		String check = BarcodeCheckDigits.buildVerifyCode("HB1000001", "HB20000000000001", third);
		// Uses a check code that differs from the computed one: "22" if the computed code is "11",
		// otherwise "11".
		app.type("healthInsuranceBarCodeThird", "0101" + (check.equals("11") ? "22" : "11") + "000001749");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("檢查碼錯誤"));
		app.tap("確認");
		// an I typed for the 9 of the amount: the check code still matches
		third = "0101" + "00" + "00000174I";
		// The check code is built from the same text that is typed, so only the barcode's format
		// rule can reject it.
		app.type("healthInsuranceBarCodeThird", "0101" + BarcodeCheckDigits.buildVerifyCode("HB1000001", "HB20000000000001", third) + third.substring(6));
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("條碼三不符規則"));
	}
}
