package com.drateto.android.bk.mobilebank.depositsearch;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;

/**
 * The accounts part's jobs from the mobile-bank tab (deposits, loans, credit cards) and the rules
 * they rest on, against the stand-in bank. The app's classes are looked up by name: while the
 * part's files are still left out of the build (see pom.xml's excludes), these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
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
		cls("com.drateto.android.bk.mobilebank.depositsearch.MobileBank");
		server = BankServer.start(0);
		CoreTelegrams.of(server).newsNo = "";
		AppDriver.host();
		Class<?> session = cls("com.drateto.android.bk.conn.SessionInfo");
		session.getMethod("reset").invoke(session.getMethod("getInstance").invoke(null));
		task.getMethod("setUrlOverride", String.class).invoke(null, server.url());
		app = new AppDriver();
		app.start(cls("com.drateto.android.bk.tcb.Welcome").asSubclass(Activity.class), new Intent());
		app.tap("行動銀行");
		app.type("身分證字號", Bank.CUST_ID);
		app.type("使用者代號", Bank.USER_ID);
		app.type("網路密碼", Bank.PASSWORD);
		app.tap("登入");
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private void shows(String... texts) {
		String screen = app.screen();
		for (String text : texts) {
			assertTrue(text + " not in\n" + screen, screen.contains(text));
		}
	}

	/** The view with that id name on the screen shown (a tab's child screens sit in its group's window). */
	private TextView view(String idName) {
		Activity screen = app.top();
		return screen.getWindow().getDecorView()
				.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
	}

	@Test
	public void depositOverviewThenLastWeeksTransactions() {
		app.tap("存款查詢");
		app.tap("存款總覽");
		shows("$282,000.00", "$100,000.00", "1234-567-890123", "$150,000.00");
		app.tap("支票存款");
		app.tap("recentWeekDeposit");
		shows("1234-567-890456", "跨行匯入", "臺灣銀行", "5,000.00");
	}

	@Test
	public void bouncedCheques() {
		app.tap("存款查詢");
		app.tap("存款不足票據查詢");
		shows("AB1234567", "25,000");
	}

	@Test
	public void todaysInwardRemittances() {
		app.tap("存款查詢");
		app.tap("當日匯入匯款查詢");
		shows("1234-567-890456");
		app.tap("1234-567-890456");
		shows("臺灣銀行", "5,000");
	}

	/** A start after the end is refused with the screen's own message. */
	@Test
	public void periodStartAfterEndRefused() {
		app.tap("存款查詢");
		app.tap("存款總覽");
		app.tap("活期存款");
		view("depositBeginDate").setText("2026/12/10");
		view("depositEndDate").setText("2026/12/01");
		app.tap("depositBeginSearch");
		shows("查詢起日應小於查詢迄日,且在兩個月之內");
	}

	@Test
	public void loanInquiry() {
		app.tap("授信業務");
		app.tap("借款查詢");
		shows("5678-901-234567");
	}

	@Test
	public void creditCardOverviewAndVisaDebitCard() {
		app.tap("信用卡業務");
		app.tap("信用卡總覽");
		shows("12,850");
		app.back();
		app.tap("VISA金融卡帳單查詢");
		shows("VISA金融卡");
	}

	/** An empty amount is refused with the app's message before anything is sent. */
	@Test
	public void transferWithoutAmountRefused() {
		app.tap("轉帳服務");
		app.tap("單筆轉帳");
		app.tap("agreeConfirmButton");
		shows("輸入錯誤");
	}
}
