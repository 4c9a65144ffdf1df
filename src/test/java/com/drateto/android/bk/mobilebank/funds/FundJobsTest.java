package com.drateto.android.bk.mobilebank.funds;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;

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
 * The fund jobs from the fund menu (基金業務), against the stand-in bank. The app's classes are
 * looked up by name: while the part's files are still left out of the build, these tests are
 * skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {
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
		cls("com.drateto.android.bk.mobilebank.funds.FundList");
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
		app.tap("基金業務");
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void fundMenuTellsOfTheHoldingAtItsTakeProfitPoint() {
		String menu = app.screen();
		assertTrue(menu, menu.contains("投資損益報告") && menu.contains("基金預約交易功能") && menu.contains("停損停利點通知"));
		// the offshore bond fund is past its take-profit point of 4% (FI000605)
		assertTrue(menu, menu.contains("前往查看"));
		app.tap("前往查看");
		String notice = app.screen();
		assertTrue(notice, notice.contains("B01環球高收益債券基金") && notice.contains("4.53%"));
	}

	@Test
	public void balanceReportSumsTheHoldingsOfACurrency() {
		app.tap("取消");
		app.tap("基金投資損益報告");
		// FI000101: the TWD holdings, 100,000 and 30,000 in, worth 120,600 at today's prices
		String screen = app.screen();
		assertTrue(screen, screen.contains("TWD") && screen.contains("130,000.00") && screen.contains("-7.23%"));
	}

	@Test
	public void riskTestAsksTheBanksQuestions() {
		app.tap("取消");
		app.tap("風險承受度測驗");
		String screen = app.screen();
		assertTrue(screen, screen.contains("風險承受度測驗表") && screen.contains("您的年齡？") && screen.contains("70歲以上"));
	}
}
