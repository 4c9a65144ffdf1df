package com.drateto.android.bk.recentnews;

import static com.drateto.android.bk.finacnceinfo.InfoScreens.current;
import static com.drateto.android.bk.finacnceinfo.InfoScreens.get;
import static com.drateto.android.bk.finacnceinfo.InfoScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;

import com.drateto.android.bk.finacnceinfo.InfoScreens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.app.AppDriver;
import standin.bank.BankServer;

/** Tab 0 (news): the paged list, one item, and the promotions page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class RecentNewsTest {
	private BankServer server;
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
		list.setSelection(row < 0 ? list.getAdapter().getCount() - 1 : row);
		app.settle();
	}

	@Test
	public void theListLoadsPageAfterPageWithoutRepeatsAndOpensAnItem() throws Exception {
		scrollTo(0);
		ListView menu = (ListView) shown(app, "bktcb_index_listView");
		menu.performItemClick(menu.getChildAt(0), 0, 0); // 最新消息, the menu's first row
		app.settle();
		List<?> news = get(current(app), "newsList");
		assertEquals(11, news.size()); // 10 items and the loading row
		scrollTo(-1);
		scrollTo(-1);
		// pages 0, 2, 3 of 10: all 23 items once, and no loading row once the total is reached
		assertEquals(23, news.size());
		assertEquals("N023", get(news.get(22), "newsNo"));
		scrollTo(1);
		app.tap("公告事項第2則");
		String detail = app.screen();
		assertTrue(detail, detail.contains("本行公告第2則內容"));
		assertNotNull(((ImageView) shown(app, "adPhoto")).getDrawable());
	}

	@Test
	public void promotionsOpenTheirWebPage() {
		app.tap("優惠活動資訊");
		assertEquals("CouponActivity", current(app).getClass().getSimpleName());
	}
}
