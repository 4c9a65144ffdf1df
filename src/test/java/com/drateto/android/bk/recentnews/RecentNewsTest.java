package com.drateto.android.bk.recentnews;

import static com.drateto.android.bk.finacnceinfo.InfoScreens.current;
import static com.drateto.android.bk.finacnceinfo.InfoScreens.get;
import static com.drateto.android.bk.finacnceinfo.InfoScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.ListView;

import com.drateto.android.bk.finacnceinfo.InfoScreens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.app.AppDriver;
import standin.bank.BankServer;

/** Tab 0 (news): the paged list, one item, the promotions page and the other links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class RecentNewsTest {
	private BankServer server;
	/**
	 * JUnit makes a new test instance for each test, so every test gets its own driver.
	 */
	private final AppDriver app = new AppDriver();

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		InfoScreens.connect(server);
		InfoScreens.menu(app, server, "最新消息");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Scrolls the list to a row; the loading row at the end asks for the next page. */
	private void scrollTo(int row) {
		ListView list = (ListView) shown(app, "bktcb_index_listView");
		// A negative row means the last row, which is the loading row; showing it requests the
		// next page.
		list.setSelection(row < 0 ? list.getAdapter().getCount() - 1 : row);
		app.settle();
	}

	@Test
	public void theListLoadsPageAfterPageWithoutRepeatsAndOpensAnItem() throws Exception {
		scrollTo(0);
		ListView menu = (ListView) shown(app, "bktcb_index_listView");
		menu.performItemClick(menu.getChildAt(0), 0, 0); // 最新消息, the menu's first row
		app.settle();
		// This is the activity's own list, so the later size checks see the pages it gains.
		List<?> news = get(current(app), "newsList");
		// The first page holds 10 items plus the loading row. Two more pages bring 10 + 10 + 3 =
		// 23 items, and the loading row is dropped.
		assertEquals(11, news.size()); // 10 items and the loading row
		scrollTo(-1);
		scrollTo(-1);
		// pages 0, 2, 3 of 10: all 23 items once, and no loading row once the total is reached
		assertEquals(23, news.size());
		assertEquals("N023", get(news.get(22), "newsNo"));
		// Scrolls back to the top so the second item's row is on screen for the tap.
		scrollTo(1);
		app.tap("公告事項第2則");
		String detail = app.screen();
		assertTrue(detail, detail.contains("本行公告第2則內容"));
		assertNotNull(((ImageView) shown(app, "adPhoto")).getDrawable());
	}

	@Test
	public void theOffersAppAndESecuritiesOpenTheirStorePagesOnAPhoneWithoutThem() {
		// a phone with a store app and neither of the two apps
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName store = new ComponentName("com.android.vending", "Store");
		IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
		market.addDataScheme("market");
		// Implicit activity intents carry CATEGORY_DEFAULT, so the store's filter needs it to
		// match.
		market.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, market);
		// The monitors are registered before the taps so that the launches are counted.
		Instrumentation.ActivityMonitor securities = InfoScreens.outside(Intent.ACTION_VIEW, "market://details?id=com.tbs");
		Instrumentation.ActivityMonitor offers = InfoScreens.outside(Intent.ACTION_VIEW, "market://details?id=com.example.crm.app");
		app.tap("合庫e證券");
		assertEquals(1, securities.getHits());
		app.tap("信用卡活動訊息");
		assertTrue(app.screen(), app.screen().contains("尚未安裝合庫銀行優惠"));
		app.tap("安裝");
		assertEquals(1, offers.getHits());
	}

	@Test
	public void eBillOpensItsWebPage() {
		app.tap("e-Bill全國繳費網");
		assertEquals("eBillWebActivity", current(app).getClass().getSimpleName());
		assertNotNull(shadowOf(InfoScreens.web(app)).getLastLoadedUrl());
	}

	@Test
	public void promotionsOpenTheirWebPage() {
		app.tap("優惠活動資訊");
		assertEquals("CouponActivity", current(app).getClass().getSimpleName());
	}
}
