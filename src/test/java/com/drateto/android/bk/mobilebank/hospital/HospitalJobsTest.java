package com.drateto.android.bk.mobilebank.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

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

/**
 * The hospital and insurer jobs from the hospital tab (4) and the insurance icon (5), against the
 * stand-in bank.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalJobsTest {
	private BankServer server;
	private AppDriver app;
	/** What the run prints: AppDriver tells there of the intents the app sends outside itself. */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;

	private static Class<?> cls(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Before
	public void setUp() throws Exception {
		Class<?> task = cls("com.drateto.android.bk.conn.ConnectionTask");
		cls("com.drateto.android.bk.mobilebank.hospital.HospitalList");
		stdout = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				stdout.write(b);
				printed.write(b);
			}
		}, true));
		server = BankServer.start(0);
		CoreTelegrams.of(server).newsNo = "";
		AppDriver.host();
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		session.getMethod("reset").invoke(session.getMethod("getInstance").invoke(null));
		// a certificate downloaded at an earlier login's offer (M005) leaves this flag set for the process
		session.getMethod("setScanEnabled", boolean.class).invoke(session.getMethod("getInstance").invoke(null), false);
		task.getMethod("setUrlOverride", String.class).invoke(null, server.url());
		app = new AppDriver();
		app.start(cls("com.drateto.android.bk.tcb.Welcome").asSubclass(Activity.class), new Intent());
		// the main menu leaves its progress dialog up (core's, being mended): close it as it should
		if (AppDriver.dialog() instanceof android.app.ProgressDialog) {
			AppDriver.dialog().dismiss();
		}
	}

	@After
	public void tearDown() {
		if (stdout != null) {
			System.setOut(stdout);
		}
		if (server != null) {
			server.stop();
		}
	}

	/** Opens the hospital tab (4) or the insurers (5) as the main menu's icons do. */
	private void openTab(int index) {
		app.start(cls("com.drateto.android.bk.tcb.Starter").asSubclass(Activity.class),
				new Intent().putExtra("whichService", index).putExtra("medical_insurance", index));
	}

	private void logIn() {
		openTab(2);
		app.type("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		app.type("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		app.type("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
	}

	/** True when the app has sent an intent outside itself (to the mATM app) with that text. */
	private boolean handedOff(String text) {
		for (String line : printed.toString().split("\n")) {
			if (line.contains("(outside the app)") && line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The screen shown: the current child of the tab groups (Starter is a LocalActivityGroup). */
	private Activity current() throws Exception {
		java.lang.reflect.Field manager = com.drateto.android.phone.app.childactivity.LocalActivityGroup.class
				.getDeclaredField("localActivityManager");
		manager.setAccessible(true);
		for (Activity a = app.top();;) {
			Activity next = a instanceof com.drateto.android.phone.app.childactivity.PushActivityGroup
					? ((com.drateto.android.phone.app.childactivity.PushActivityGroup) a).getCurrentActivity()
					: a instanceof com.drateto.android.phone.app.childactivity.LocalActivityGroup
							? ((android.app.LocalActivityManager) manager.get(a)).getCurrentActivity() : null;
			if (next == null) {
				return a;
			}
			a = next;
		}
	}

	private android.view.View view(String idName) throws Exception {
		Activity screen = current();
		return screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
	}

	private boolean flag(String key) throws Exception {
		Class<?> state = cls("com.drateto.android.bk.tcb.sslotp.message.SslotpState");
		Object instance = state.getMethod("getInstance").invoke(null);
		return (Boolean) state.getMethod("hasFlagY", String.class).invoke(instance, key);
	}

	@Test
	public void hospitalListBranchPickerAndMenu() throws Exception {
		openTab(4);
		assertTrue(app.screen(), app.screen().contains("台大醫院"));
		// the OTP switch of each hospital is kept under "1-<id>"
		assertTrue(flag("1-NTUH"));
		assertFalse(flag("1-KTGH"));
		app.tap("光田醫院");
		app.tap("大甲院區");
		app.tap("ok");
		String menu = app.screen();
		assertTrue(menu, menu.contains("醫院資訊") && menu.contains("繳醫療費"));
		app.tap("醫院資訊");
		assertTrue(app.screen(), app.screen().contains("門診時間"));
		app.tap("門診時間");
		assertEquals("WebActivity", current().getClass().getSimpleName());
		// the page's back/forward/stop/reload buttons show, each with its image
		assertTrue(view("bktcb_back_page").isShown() && ((android.widget.ImageView) view("bktcb_reload_page")).getDrawable() != null);
	}

	@Test
	public void hospitalInfoOpensTheHospitalsAppOrPage() {
		openTab(4);
		app.tap("長庚醫院");
		// the hospital's app is not installed: its web address opens in the browser
		app.tap("醫院資訊");
		assertTrue(printed.toString(), handedOff("android.intent.action.VIEW"));
	}

	@Test
	public void insurerListAndMenu() throws Exception {
		openTab(5);
		assertTrue(app.screen(), app.screen().contains("台灣人壽") && app.screen().contains("國泰保險"));
		assertTrue(flag("2-CATH"));
		assertFalse(flag("2-TLI"));
		app.tap("台灣人壽");
		assertTrue(app.screen(), app.screen().contains("保險資訊") && app.screen().contains("繳保險費"));
		// the insurer's bill page opens on the bank's site
		app.tap("繳保險費");
		assertEquals("WebActivity", current().getClass().getSimpleName());
		assertFalse(view("bktcb_back_page").isShown());
	}

	@Test
	public void billSlipIsHandedToTheMatmApp() {
		// the mATM app is installed, so the bill-slip row is enabled
		ResolveInfo matm = new ResolveInfo();
		matm.activityInfo = new ActivityInfo();
		matm.activityInfo.packageName = "com.tcb.mATM";
		matm.activityInfo.name = "com.tcb.mATM.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tcb.mATM"), matm);
		openTab(4);
		app.tap("光田醫院");
		app.tap("ok");
		app.tap("繳費單繳費");
		app.type("insurance_billing_edt_num", "9000123456789012");
		app.type("insurance_billing_edt_cost", "100");
		app.tap("insurance_billing_btn_confirm");
		assertTrue(app.screen(), app.screen().contains("繳費金額與繳費單不符"));
		// the app closes the bill-slip screen after the bank's message: the user opens it again
		app.tap("確認");
		app.tap("繳費單繳費");
		app.type("insurance_billing_edt_num", "9000123456789012");
		app.type("insurance_billing_edt_cost", "1500");
		app.tap("insurance_billing_btn_confirm");
		assertTrue(printed.toString(), handedOff("fShop_4"));
	}

	/** Opens the bank's bill page of 光田醫院 and follows its link of that kind, as the user taps it there. */
	private void followBillPageLink(String kind) throws Exception {
		openTab(4);
		app.tap("光田醫院");
		app.tap("ok");
		app.tap("繳醫療費");
		Activity web = current();
		assertEquals("WebActivity", web.getClass().getSimpleName());
		String page;
		try (java.io.InputStream in = new java.net.URL(web.getIntent().getStringExtra("url")).openStream()) {
			page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*" + kind + "[^\"]*)\"").matcher(page);
		assertTrue(page, link.find());
		android.webkit.WebView webView = (android.webkit.WebView) view("tcbWebView");
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
		app.settle();
	}

	@Test
	public void chipCardPaymentThroughTheMatmApp() throws Exception {
		// the mATM app: it reads the card-bill request it is handed (Big5 XML) ...
		Intent[] handed = new Intent[1];
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().addMonitor(
				new android.app.Instrumentation.ActivityMonitor() {
					@Override
					public android.app.Instrumentation.ActivityResult onStartActivity(Intent intent) {
						if ("TCBmATM".equals(intent.getScheme())) {
							handed[0] = intent;
						}
						return null;
					}
				});
		followBillPageLink("icCardTrns");
		assertTrue(printed.toString(), handedOff("fShop_2"));
		String rq = new String(android.util.Base64.decode(handed[0].getData().getQueryParameter("CardBillRq"),
				android.util.Base64.DEFAULT), "Big5");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<SendSeqNo>(.*)</SendSeqNo>.*<ONO>(.*)</ONO>").matcher(rq);
		assertTrue(rq, m.find());
		// ... and, the card read, returns to the app its answer (Big5 XML)
		String rs = "<?xml version=\"1.0\" encoding=\"Big5\"?><CardBillRs><SendSeqNo>" + m.group(1) + "</SendSeqNo><ONO>"
				+ m.group(2) + "</ONO><RC>0000</RC><MSG>交易完成</MSG><BankIdFrom>006</BankIdFrom><AcctIdFrom>0061234567890123"
				+ "</AcctIdFrom><TrnDt>20261214</TrnDt><TrnTime>101010</TrnTime><PayTxnFee>15</PayTxnFee><MAC>0</MAC></CardBillRs>";
		String back = "iTCBLaunchFromATM://?CardBillRs=" + java.net.URLEncoder.encode(
				android.util.Base64.encodeToString(rs.getBytes("Big5"), android.util.Base64.DEFAULT), "Big5");
		app.start(cls("com.drateto.android.bk.tcb.app.handler.AppRedirection4mATM").asSubclass(Activity.class),
				new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(back)));
		// the app asks the bank (FH000205) and shows the payment's result
		assertEquals("PayResult", current().getClass().getSimpleName());
		assertTrue(app.screen(), app.screen().contains("交易成功") && app.screen().contains("1,500元"));
		// the fee and total rows are the insurers' only
		Activity result = current();
		assertFalse(result.getWindow().getDecorView().findViewById(
				result.getResources().getIdentifier("llt_fee", "id", result.getPackageName())).isShown());
	}

	/** Pays from the bill page of 光田醫院 by debiting the customer's account, with that SSL password. */
	private void payFromBillPage(String sslPassword) throws Exception {
		followBillPageLink("intraBankTrns");
		app.tap("1234-567-890456");
		app.tap("out_account_to_medical_fee_confirmButton");
		app.tap("確定使用");
		assertTrue(app.screen(), app.screen().contains("繳費確認") && app.screen().contains("1,500元"));
		app.type("so_transfer_confirm_ssl_keypass", sslPassword);
		app.tap("out_account_to_medical_fee_confirmButton");
	}

	@Test
	public void billPageDebitPaysFromTheCustomersAccount() throws Exception {
		logInWithCertificate();
		// the bank refuses a wrong SSL password; the app then shows the mobile bank's menu
		payFromBillPage("ssl99999");
		assertTrue(app.screen(), app.screen().contains("SSL轉帳密碼錯誤"));
		app.tap("確認");
		payFromBillPage("ssl12345");
		assertEquals("PayResult", current().getClass().getSimpleName());
		assertTrue(app.screen(), app.screen().contains("交易成功") && app.screen().contains("1,500元"));
		// the paid-fee query lists the payment; its row opens the result, which Back leaves
		openTab(4);
		app.tap("光田醫院");
		app.tap("ok");
		app.tap("已繳醫療費查詢");
		app.tap("recentMonth");
		app.tap("交易成功");
		assertEquals("PayResult", current().getClass().getSimpleName());
		app.back();
		assertEquals("PayList", current().getClass().getSimpleName());
	}

	@Test
	public void paidFeeQueryByPeriod() throws Exception {
		logIn();
		openTab(4);
		app.tap("光田醫院");
		app.tap("ok");
		app.tap("已繳醫療費查詢");
		// a begin date after the end date is refused with the app's message
		((TextView) view("beginDate")).setText("2026/12/31");
		((TextView) view("endDate")).setText("2026/12/01");
		app.tap("beginSearch");
		assertTrue(app.screen(), app.screen().contains("查詢起日應小於查詢迄日,且在一年之內"));
		app.back();
		// the last month: no payment there yet, and the app says so
		app.tap("recentMonth");
		assertTrue(app.screen(), app.screen().contains("無繳費紀錄"));
	}

	@Test
	public void ntuhPaidQuery() throws Exception {
		logIn();
		ntuhFeeMenu();
		app.tap("已繳醫療費查詢");
		app.tap("recentMonth");
		assertTrue(app.screen(), app.screen().contains("無繳費紀錄"));
		// the message closes the empty list; 返回 leaves the query
		app.tap("確認");
		assertEquals("SearchTreatmentPay", current().getClass().getSimpleName());
		app.tap("返回");
		assertEquals("NTUHFunctionList", current().getClass().getSimpleName());
	}

	@Test
	public void commonPaymentAccountIsSet() {
		logIn();
		openTab(4);
		app.tap("光田醫院");
		app.tap("ok");
		app.tap("常用繳款帳號設定");
		app.tap("1234-567-890456");
		app.tap("out_account_to_medical_fee_confirmButton");
		app.tap("確定使用");
		assertTrue(app.screen(), app.screen().contains("您已完成常用繳款帳號設定"));
	}

	/** Logs in, applies for the device certificate (FD000101/FD000102), logs in again and signs in with it, as the app does. */
	private void logInWithCertificate() {
		CoreTelegrams.of(server).appliedAtBranch.add(Bank.CUST_ID + "01");
		logIn();
		app.downloadCertificate(CoreTelegrams.of(server).certApplyPassword, "abcd1357");
		app.tap("確認");
		// the next login tells the certificate among the customer's security types
		app.tap("登出");
		app.tap("確定");
		logIn();
		app.useCertificate("abcd1357");
		assertTrue(app.screen(), app.screen().contains("使用憑證成功"));
		app.tap("確認");
	}

	/** The NTUH fee menu (台大醫院醫療費用). */
	private void ntuhFeeMenu() {
		openTab(4);
		app.tap("台大醫院");
		app.tap("台大醫院醫療服務");
		app.tap("台大醫院醫療費用");
	}

	@Test
	public void ntuhDebitAccountNeedsTheCertificate() {
		logIn();
		ntuhFeeMenu();
		// the customer has no mobile-bank certificate on this device: the app says how to get one
		app.tap("扣款帳號設定");
		assertTrue(app.screen(), app.screen().contains("您尚未申請行動網銀憑證"));
	}

	@Test
	public void ntuhDebitAccountIsSet() throws Exception {
		logInWithCertificate();
		ntuhFeeMenu();
		app.tap("扣款帳號設定");
		app.tap("1234-567-890456");
		app.tap("out_account_to_medical_fee_confirmButton");
		app.tap("確定使用");
		assertTrue(app.screen(), app.screen().contains("你已經完成帳號設定"));
		app.tap("前往繳費");
		assertEquals("HospitalPaymentChecker", current().getClass().getSimpleName());
	}

	@Test
	public void ntuhPay() throws Exception {
		// the phone has room for the service barcode
		org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 50000, 50000);
		logInWithCertificate();
		ntuhFeeMenu();
		app.tap("繳醫療費");
		app.tap("personal_medical_paymentButton");
		// no debit account yet: the app has one set first, then comes back to the fee list
		assertTrue(app.screen(), app.screen().contains("您尚未設定扣款帳號"));
		app.tap("確認");
		app.tap("1234-567-890456");
		app.tap("out_account_to_medical_fee_confirmButton");
		app.tap("確定使用");
		app.tap("前往繳費");
		// another debit account: the fee list comes back with its rows once
		app.tap("修改帳號");
		app.tap("1234-567-890123");
		app.tap("out_account_to_medical_fee_confirmButton");
		app.tap("確定使用");
		app.tap("前往繳費");
		assertEquals(2, ((android.view.ViewGroup) view("need_to_pay_container")).getChildCount());
		assertTrue(app.screen(), app.screen().contains("850元") && app.screen().contains("1,270"));
		app.tap("confirmButton");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("交易結果") && app.screen().contains("1,270元"));
		// the receipt's details open in the browser
		app.tap("詳細說明");
		assertTrue(printed.toString(), handedOff("android.intent.action.VIEW"));
		// the payment's service barcode is kept in the store on the device
		com.drateto.android.bk.certificate.QrCodeDatabase db = new com.drateto.android.bk.certificate.QrCodeDatabase(app.top());
		android.database.Cursor rows = db.queryTable("QrCodeStore");
		assertEquals(1, rows.getCount());
		rows.close();
		db.close();
	}

	@Test
	public void ntuhQrStore() throws Exception {
		// a receipt that an NTUH payment saved (QrStoreTest covers the saving)
		com.drateto.android.bk.object.FH000106 receipt = new com.drateto.android.bk.object.FH000106();
		receipt.trnsDttm = "20261214101010";
		receipt.isMySelfPayment = "0";
		receipt.totalAmount = "1270";
		receipt.specialInfo = "NTUH|H0000000002|1270";
		receipt.trnsNo = "H0000000002";
		receipt.stan = "000002";
		com.drateto.android.bk.parcel.TreatmentToPay paid = new com.drateto.android.bk.parcel.TreatmentToPay();
		paid.clinicDate = "20261201";
		paid.patientOwnAmount = "1270";
		PaymentHelper.saveReceiptRecord(app.top(), receipt, new java.util.ArrayList<>(java.util.List.of(paid)));
		ntuhFeeMenu();
		app.tap("服務條碼儲存區");
		assertTrue(app.screen(), app.screen().contains("115/12/14 10:10:10") && app.screen().contains("1,270元"));
		app.tap("1,270元");
		assertEquals("QrCodeRestoreDetails", current().getClass().getSimpleName());
		assertTrue(app.screen(), app.screen().contains("115/12/14 10:10:10"));
		app.tap("delete_qr_code_button");
		app.tap("刪除");
		com.drateto.android.bk.certificate.QrCodeDatabase db = new com.drateto.android.bk.certificate.QrCodeDatabase(app.top());
		android.database.Cursor rows = db.queryTable("QrCodeStore");
		assertEquals(0, rows.getCount());
		rows.close();
		db.close();
	}

	@Test
	public void ntuhMedicalInfoPages() throws Exception {
		openTab(4);
		app.tap("台大醫院");
		// NTUH's menu has no 繳費單繳費 row, so no mATM to install
		assertFalse(app.screen(), app.screen().contains("安裝行動ATM"));
		app.tap("台大醫院醫療服務");
		app.tap("台大醫院醫療資訊");
		assertTrue(app.screen(), app.screen().contains("網路預約掛號") && app.screen().contains("看診進度查詢"));
		app.tap("看診進度查詢");
		assertEquals("DignoseProgress", current().getClass().getSimpleName());
	}

	@Test
	public void ntuhMenuShowsTheCertificateRowsInRedBeforeTheCertificateIsUsed() throws Exception {
		logIn();
		ntuhFeeMenu();
		android.widget.ListView list = (android.widget.ListView) view("list_container");
		int red = list.getResources().getColor(com.drateto.android.bk.tcb.R.color.bktcb_Red);
		for (int row : new int[] { 0, 2 }) {
			TextView text = list.getAdapter().getView(row, null, list).findViewById(com.drateto.android.bk.tcb.R.id.mobileService);
			assertEquals(text.getText().toString(), red, text.getCurrentTextColor());
		}
	}
}
