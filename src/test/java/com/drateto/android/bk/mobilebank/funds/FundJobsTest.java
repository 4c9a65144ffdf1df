package com.drateto.android.bk.mobilebank.funds;

import static org.junit.Assert.assertEquals;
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

	private String page() {
		return app.innermost().getClass().getSimpleName();
	}

	@Test
	public void fundMenuTellsOfTheHoldingAtItsTakeProfitPoint() {
		assertEquals("FundList", page());
		// the offshore bond fund is past its take-profit point (FI000605)
		assertTrue(app.screen(), app.screen().contains("前往查看"));
		app.tap("前往查看");
		assertEquals("FundBalanceAuditNotify", page());
		assertTrue(app.screen(), app.screen().contains("環球高收益債券基金"));
	}

	@Test
	public void balanceReportShowsEachCurrency() {
		app.tap("取消");
		app.tap("基金投資損益報告");
		assertEquals("FundsBalanceReport", page());
		String screen = app.screen();
		assertTrue(screen, screen.contains("TWD") && screen.contains("USD"));
	}

	@Test
	public void riskTestAsksTheBanksQuestions() {
		app.tap("取消");
		app.tap("風險承受度測驗");
		assertEquals("FundRiskTest", page());
		assertTrue(app.screen(), app.screen().contains("您的年齡？"));
	}
}
