package com.drateto.android.bk.recentnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.RootRecentNews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
		AppDriver.host();
		server = BankServer.start(0);
		SessionInfo.getInstance().reset();
		ConnectionTask.setUrlOverride(server.url());
		tab();
	}

	/** The tab's root screen, as the tab host starts it. */
	private void tab() {
		app.start(RootRecentNews.class, new Intent(RuntimeEnvironment.getApplication(), RootRecentNews.class));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Scrolls to the loading row at the end, which asks for the next page. */
	private void scrollToEnd(RecentNews news) {
		news.listView.setSelection(news.adapter.getCount() - 1);
		app.settle();
	}

	/** The screen showing inside the tab's group: the owner of the nav bar that shows. */
	private android.app.Activity current() {
		return (android.app.Activity) shown(app.top().getWindow().getDecorView(), R.id.phone_tab_navbar_center_text).getContext();
	}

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

	@Test
	public void theListLoadsPageAfterPageWithoutRepeatsAndOpensAnItem() {
		app.tap("最新消息");
		RecentNews news = (RecentNews) current();
		assertEquals(11, news.newsList.size()); // 10 items and the loading row
		scrollToEnd(news);
		scrollToEnd(news);
		// pages 0, 2, 3 of 10: all 23 items once, and no loading row once the total is reached
		assertEquals(23, news.newsList.size());
		assertEquals("N023", ((RecentNews.NewsItem) news.newsList.get(22)).getNewsNo());
		news.listView.setSelection(1);
		app.settle();
		app.tap("公告事項第2則");
		String detail = app.screen();
		assertTrue(detail, detail.contains("本行公告第2則內容"));
		assertNotNull(((ImageView) current().findViewById(R.id.adPhoto)).getDrawable());
	}

	@Test
	public void promotionsOpenTheirWebPage() {
		app.tap("優惠活動資訊");
		assertTrue(current() instanceof CouponActivity);
	}
}
