package com.drateto.android.bk.finacnceinfo;

import static com.drateto.android.bk.finacnceinfo.InfoScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.app.AppDriver;
import standin.bank.BankServer;
import standin.bank.InfoTelegrams;

/** Tab 1 (finance info): the 8 rate boards, a currency's deposit rates, and fund info. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class FinanceInfoTest {
	private BankServer server;
	private final AppDriver app = new AppDriver();
	/**
	 * A copy of the shared currency list, put back after each test because one test empties it.
	 */
	private final List<InfoTelegrams.Currency> currencies = new ArrayList<>(InfoTelegrams.currencies);

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		InfoScreens.connect(server);
		// Every test starts on the finance-info menu.
		InfoScreens.menu(app, server, "金融資訊");
	}

	@After
	public void tearDown() {
		// Restored in place because the list is static and later tests read it.
		InfoTelegrams.currencies.clear();
		InfoTelegrams.currencies.addAll(currencies);
		server.stop();
	}

	private String open(String board) {
		app.tap(board);
		return app.screen();
	}

	@Test
	public void eachRateBoardShowsTheBanksRates() {
		String[][] boards = {
				{ "外幣匯率", "31.90" }, // USD spot buy: mid 31.95 less its spread
				{ "台幣存款利率", "一般定期存款(年息)" },
				{ "台幣放款利率", "3.043%" }, // the base rate
				{ "外幣存款利率", "1.025" }, // USD demand rate
				{ "外幣放款利率", "6.350" },
				{ "票券利率", "1.370" },
				{ "債券利率", "1.230" },
				{ "黃金存摺牌價", "2,890" } }; // 1 g bought at 2890
		for (String[] b : boards) {
			String screen = open(b[0]);
			assertTrue(b[0] + ":\n" + screen, screen.contains(b[1]));
			app.tap("phone_tab_navbar_left_button"); // back to the list
		}
	}

	@Test
	public void cashRateMissingShowsDashesAndACurrencyOpensItsTenors() {
		assertTrue(open("外幣匯率").contains("---")); // AUD has no cash rates
		app.tap("phone_tab_navbar_left_button");
		open("外幣存款利率");
		app.tap("美元");
		String detail = app.screen();
		assertTrue(detail, detail.contains("美元(USD)"));
		assertTrue(detail, detail.contains("定期存款(一年期)"));
		assertTrue(detail, detail.contains("4.350%"));
	}

	@Test
	public void aRateTableWithNoRowsShowsAnEmptyList() {
		InfoTelegrams.currencies.clear();
		String screen = open("外幣放款利率");
		// Counted through the adapter, since the screen text alone can't tell an empty list from a
		// missing one.
		ListView list = (ListView) shown(app, "bktcb_index_listView");
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(screen, screen.contains("%"));
	}

	@Test
	public void fundInfoOpensTheFundPageTheBankNamed() {
		// A null icon returns to the main menu without tapping anything.
		InfoScreens.menu(app, server, null);
		app.tap("基金資訊");
		assertEquals("FundsInformation", app.top().getClass().getSimpleName());
		// the address the splash kept from the bank's settings (F1000103's FUND_URL)
		String page = Shadows.shadowOf(InfoScreens.web(app)).getLastLoadedUrl();
		assertTrue(page, page.startsWith("http://127.0.0.1:") && page.endsWith("/mnb/fund.html"));
	}
}
