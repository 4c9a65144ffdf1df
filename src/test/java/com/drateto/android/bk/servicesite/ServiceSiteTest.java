package com.drateto.android.bk.servicesite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.location.LocationSite;
import com.drateto.android.bk.location.RouteFetcher;
import com.drateto.android.bk.location.RouteOverlay;
import com.drateto.android.bk.tcb.RootServiceSiteInfo;
import com.google.android.maps.Overlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.app.AppDriver;
import standin.bank.BankServer;
import standin.maps.DirectionsServer;

/** Tab 3 (service sites): the map near the device, the list by county or text, one site, routes, calls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class ServiceSiteTest {
	private BankServer server;
	private DirectionsServer directions;
	private final AppDriver app = new AppDriver();
	private ServiceSiteInfo info;

	@Before
	public void setUp() throws Exception {
		AppDriver.host();
		server = BankServer.start(0);
		directions = DirectionsServer.start(0);
		SessionInfo.getInstance().reset();
		ConnectionTask.setUrlOverride(server.url());
		RouteFetcher.setUrlOverride(directions.url());
		// the device's position, as its GPS gives it: near the head office in Taipei
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(25.0500);
		here.setLongitude(121.5300);
		here.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(here);
		tab();
		info = (ServiceSiteInfo) current();
	}

	/** The tab's root screen, as the tab host starts it. */
	private void tab() {
		app.start(RootServiceSiteInfo.class, new Intent(RuntimeEnvironment.getApplication(), RootServiceSiteInfo.class));
	}

	@After
	public void tearDown() {
		directions.stop();
		server.stop();
	}

	/** Picks "營業單位", then area mode and the county at that index, or map mode (index -1). */
	private void choose(int county) {
		app.tap("營業單位");
		if (county >= 0) {
			info.firstServiceSwitcher.setSelection(1, false);
			info.areaShowSwitcher.setSelection(county, false);
			app.settle();
		}
		app.tap("positiveButton");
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
	public void nearbySitesOnTheMapAreThoseWithinTheSearchRadius() {
		choose(-1);
		EachServiceMap map = (EachServiceMap) current();
		StringBuilder names = new StringBuilder();
		for (Object o : map.mapView.places) {
			names.append(((LocationSite) o).name).append(' ');
		}
		// 15 km round Taipei: the five Taipei and New Taipei branches, not Taoyuan or farther
		assertEquals(names.toString(), 5, map.mapView.places.size());
		assertTrue(names.toString(), names.toString().startsWith("營業部"));
		assertFalse(names.toString(), names.toString().contains("桃園"));
	}

	@Test
	public void theCountyListAndTheTextSearchFindSitesAndAnEmptyTextIsIgnored() {
		choose(1); // 新北市
		String list = app.screen();
		assertTrue(list, list.contains("板橋分行") && list.contains("三重分行") && !list.contains("營業部"));
		EachListBank bank = (EachListBank) current();
		app.type("searchBank", "");
		app.tap("searchButton");
		assertEquals(2, bank.bankList.size());
		app.type("searchBank", "信義");
		app.tap("searchButton");
		list = app.screen();
		assertTrue(list, list.contains("信義分行") && !list.contains("板橋分行"));
		app.type("searchBank", "無此分行");
		app.tap("searchButton");
		assertTrue(app.screen().contains("查無資料"));
	}

	@Test
	public void aSiteFromTheListShowsOnItsMapWithARouteAndCanBeCalled() {
		choose(0); // 臺北市
		app.tap("館前分行");
		app.tap("撥打電話");
		assertTrue(app.screen().contains("館前分行"));
		app.back();
		app.tap("館前分行");
		app.tap("顯示地圖");
		app.waitFor(2500);
		SingleServiceMap map = (SingleServiceMap) current();
		assertEquals("館前分行", map.titleView.getText().toString());
		map.balloonLayout.performClick();
		app.settle();
		app.tap("路線規劃");
		boolean route = false;
		for (Overlay o : map.mapView.getOverlays()) {
			route |= o instanceof RouteOverlay;
		}
		assertTrue(route);
	}

	@Test
	public void theServicePhonesAskBeforeCalling() {
		app.tap("客服電話");
		app.tap("銀行客服專線");
		assertTrue(app.screen(), app.screen().contains("是否撥打銀行客服專線？"));
	}
}
