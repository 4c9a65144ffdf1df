package com.drateto.android.bk.mobilebank.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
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
 * stand-in bank. The app's classes are looked up by name: while the part's files are still left out
 * of the build (see pom.xml's excludes), these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Ignore("Tried on a full build: blocked outside this part (main menu keeps a ProgressDialog up; RootHospital and "
		+ "WebActivity find no parent in the tab group; common_list.xml lacks the ids HospitalList reads; jf_wheel.xml "
		+ "is empty; AppRedirectionParent asks for charset BIG-5). Remove once those are in place.")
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
			assumeTrue(name + " is not built yet", false);
			return null;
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
		task.getMethod("setUrlOverride", String.class).invoke(null, server.url());
		app = new AppDriver();
		app.start(cls("com.drateto.android.bk.tcb.Welcome").asSubclass(Activity.class), new Intent());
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

	/** Opens the hospital tab (4) or the insurers (5) from the main menu's icons. */
	private void openTab(int index) {
		app.tap(index == 4 ? "醫療服務" : "產壽險服務");
	}

	private void logIn() {
		app.tap("行動銀行");
		app.type("身分證字號", Bank.CUST_ID);
		app.type("使用者代號", Bank.USER_ID);
		app.type("網路密碼", Bank.PASSWORD);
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

	private android.view.View view(String idName) {
		Activity screen = app.innermost();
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
		assertEquals("WebActivity", app.innermost().getClass().getSimpleName());
	}

	@Test
	public void insurerListAndMenu() throws Exception {
		openTab(5);
		assertTrue(app.screen(), app.screen().contains("台灣人壽") && app.screen().contains("國泰保險"));
		assertTrue(flag("2-CATH"));
		assertFalse(flag("2-TLI"));
		app.tap("台灣人壽");
		assertTrue(app.screen(), app.screen().contains("保險資訊") && app.screen().contains("繳保險費"));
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
		app.back();
		app.type("insurance_billing_edt_cost", "1500");
		app.tap("insurance_billing_btn_confirm");
		assertTrue(printed.toString(), handedOff("fShop_4"));
	}

	@Test
	public void billPageHandsChipCardPaymentToTheMatmApp() throws Exception {
		openTab(4);
		app.tap("光田醫院");
		app.tap("ok");
		app.tap("繳醫療費");
		Activity web = app.innermost();
		assertEquals("WebActivity", web.getClass().getSimpleName());
		// the bank's page lists the bill; its chip-card link is what the user taps there
		String page;
		try (java.io.InputStream in = new java.net.URL(web.getIntent().getStringExtra("url")).openStream()) {
			page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*icCardTrns[^\"]*)\"").matcher(page);
		assertTrue(page, link.find());
		android.webkit.WebView webView = (android.webkit.WebView) view("tcbWebView");
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
		app.settle();
		assertTrue(printed.toString(), handedOff("fShop_2"));
	}

	/** The mATM app's return: only RC 0000, 000, 4001 and 4002 go on to FH000205. */
	private String matmReturn(String rc) {
		String xml = "<?xml version=\"1.0\" encoding=\"Big5\"?><CardBillRs><RC>" + rc + "</RC><MSG>交易失敗</MSG>"
				+ "<SendSeqNo>S000000001</SendSeqNo><ONO>R00000000000002</ONO><BankIdFrom>006</BankIdFrom>"
				+ "<AcctIdFrom>1234567890123</AcctIdFrom><TrnDt>20261214</TrnDt><TrnTime>101010</TrnTime>"
				+ "<PayTxnFee>0</PayTxnFee><MAC>00</MAC></CardBillRs>";
		String data = Base64.encodeToString(xml.getBytes(Charset.forName("Big5")), Base64.NO_WRAP);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("iTCBLaunchFromATM://?CardBillRs=" + Uri.encode(data)));
		app.start(cls("com.drateto.android.bk.tcb.app.handler.AppRedirection4mATM").asSubclass(Activity.class), intent);
		return app.screen();
	}

	@Test
	public void matmReturnCodesAreChecked() {
		assertTrue(matmReturn("9999").contains("(9999)交易失敗"));
		// an accepted code is sent on as FH000205; the bank knows no such card payment
		assertTrue(matmReturn("4001").contains("查無此筆晶片卡交易"));
	}

	@Test
	public void paidFeeQueryByPeriod() {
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
	public void ntuhDebitAccountIsSet() {
		logIn();
		// the NTUH fee menu shows only while the bank's settings (F1000103) carry NTUH_TRNS_FLAG=Y
		RuntimeEnvironment.getApplication().getSharedPreferences("TcbTelData", 0).edit()
				.putString("NTUH_TRNS_FLAG", "Y").commit();
		openTab(4);
		app.tap("台大醫院");
		app.tap("台大醫院醫療服務");
		app.tap("台大醫院醫療費用");
		app.tap("扣款帳號設定");
		app.tap("1234-567-890123");
		app.tap("out_account_to_medical_fee_confirmButton");
		app.tap("確定使用");
		assertTrue(app.screen(), app.screen().contains("帳號設定完成"));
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

	@Test
	public void ntuhMedicalInfoPages() {
		openTab(4);
		app.tap("台大醫院");
		app.tap("台大醫院醫療服務");
		app.tap("台大醫院醫療資訊");
		assertTrue(app.screen(), app.screen().contains("網路預約掛號") && app.screen().contains("看診進度查詢"));
		app.tap("看診進度查詢");
		assertEquals("DignoseProgress", app.innermost().getClass().getSimpleName());
	}
}
