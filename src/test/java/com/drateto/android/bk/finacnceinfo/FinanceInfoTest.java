package com.drateto.android.bk.finacnceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ListView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.RootFinace;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
	private final List<InfoTelegrams.Currency> currencies = new ArrayList<>(InfoTelegrams.currencies);

	@Before
	public void setUp() throws Exception {
		AppDriver.host();
		server = BankServer.start(0);
		SessionInfo.getInstance().reset();
		ConnectionTask.setUrlOverride(server.url());
		tab();
	}

	/** The tab's root screen, as the tab host starts it. */
	private void tab() {
		app.start(RootFinace.class, new Intent(RuntimeEnvironment.getApplication(), RootFinace.class));
	}

	@After
	public void tearDown() {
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
				{ "黃金存摺牌價", "2,890" }, // 1 g bought at 2890; 99,999,999,999 or more would be "-"
				{ "外幣匯率", "31.90" }, // USD spot buy: mid 31.95 less its spread
				{ "台幣存款利率", "一般定期存款(年息)" },
				{ "台幣放款利率", "3.043%" }, // the base rate
				{ "外幣存款利率", "1.025" }, // USD demand rate
				{ "外幣放款利率", "6.350" },
				{ "票券利率", "1.370" },
				{ "債券利率", "1.230" } };
		for (String[] b : boards) {
			tab();
			String screen = open(b[0]);
			assertTrue(b[0] + ":\n" + screen, screen.contains(b[1]));
		}
	}

	@Test
	public void cashRateMissingShowsDashesAndACurrencyOpensItsTenors() {
		assertTrue(open("外幣匯率").contains("---")); // AUD has no cash rates
		tab();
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
		ListView list = (ListView) shown(app.top().getWindow().getDecorView(), R.id.bktcb_index_listView);
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(screen, screen.contains("%"));
	}

	@Test
	public void fundInfoOpensTheStoredFundPage() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TcbTelData", 0);
		prefs.edit().putString("FUND_URL", "http://127.0.0.1:1/fund").commit();
		app.start(FundsInformation.class, new Intent(RuntimeEnvironment.getApplication(), FundsInformation.class));
		WebView web = findWeb(app.top().getWindow().getDecorView());
		assertEquals("http://127.0.0.1:1/fund", Shadows.shadowOf(web).getLastLoadedUrl());
	}

	/** The view with that id that shows, in the screen on top of the tab's group. */
	static android.view.View shown(android.view.View v, int id) {
		if (!v.isShown()) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = ((android.view.ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				android.view.View f = shown(((android.view.ViewGroup) v).getChildAt(i), id);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static WebView findWeb(android.view.View v) {
		if (v instanceof WebView) {
			return (WebView) v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
				if (w != null) {
					return w;
				}
			}
		}
		return null;
	}
}
