package com.drateto.android.bk.servicesite;

import static com.drateto.android.bk.finacnceinfo.InfoScreens.cls;
import static com.drateto.android.bk.finacnceinfo.InfoScreens.current;
import static com.drateto.android.bk.finacnceinfo.InfoScreens.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.finacnceinfo.InfoScreens;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;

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
import standin.maps.DirectionsServer;

/** Tab 3 (service sites): the map near the device, the list by county or text, one site, routes, calls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class ServiceSiteTest {
	private BankServer server;
	private DirectionsServer directions;
	private final AppDriver app = new AppDriver();
	private Activity info;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		directions = DirectionsServer.start(0);
		InfoScreens.connect(server);
		// The route URL is set before the screen opens, so every route request reaches the
		// directions server.
		cls("com.drateto.android.bk.location.RouteFetcher").getMethod("setUrlOverride", String.class).invoke(null, directions.url());
		// the device's position, as its GPS gives it: near the head office in Taipei
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(25.0500);
		here.setLongitude(121.5300);
		here.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(here);
		InfoScreens.menu(app, server, "服務據點");
		// The service-site activity is kept because choose() reads its switchers while other
		// screens are on top.
		info = current(app);
	}

	@After
	public void tearDown() {
		directions.stop();
		server.stop();
	}

	/** Picks "營業單位", then area mode and the county at that index, or map mode (index -1). */
	private void choose(int county) throws Exception {
		app.tap("營業單位");
		if (county >= 0) {
			// Position 1 selects area mode; with index -1 the dialog stays in map mode.
			select(get(info, "firstServiceSwitcher"), 1);
			select(get(info, "areaShowSwitcher"), county);
			// Lets the county change apply before the dialog is confirmed.
			app.settle();
		}
		app.tap("positiveButton");
	}

	private static void select(Object switcher, int position) throws Exception {
		// Called by reflection, so the switcher's own type is not needed here.
		switcher.getClass().getMethod("setSelection", int.class, boolean.class).invoke(switcher, position, false);
	}

	@Test
	public void nearbySitesOnTheMapAreThoseWithinTheSearchRadius() throws Exception {
		choose(-1);
		// This is the map view's live list. It is cleared further down so later taps show only
		// what they add.
		List<?> places = get(get(current(app), "mapView"), "places");
		StringBuilder names = new StringBuilder();
		for (Object site : places) {
			names.append((String) get(site, "name")).append(' ');
		}
		// 15 km round Taipei: the five Taipei and New Taipei branches, nearest first, not Taoyuan
		assertEquals(names.toString(), 5, places.size());
		assertTrue(names.toString(), names.toString().startsWith("營業部"));
		assertFalse(names.toString(), names.toString().contains("桃園"));
		// the device's own position shows, and the nearest site's pin stands in sight of it
		MapView map = get(current(app), "mapView");
		assertTrue(((MyLocationOverlay) get(map, "myLocationOverlay")).getMyLocation() != null);
		for (Overlay o : map.getOverlays()) {
			if (o instanceof ItemizedOverlay) {
				// Item 0 is the nearest site, since the list is sorted nearest first.
				Point pin = map.getProjection().toPixels(((ItemizedOverlay<?>) o).getItem(0).getPoint(), null);
				// The bounds are strict, so a pin lying exactly on an edge fails.
				assertTrue(pin.toString(), pin.x > 0 && pin.x < map.getWidth() && pin.y > 0 && pin.y < map.getHeight());
			}
		}
		// zoomed out, a tap less than 2.5 km from the centre asks for nothing; one at Taoyuan searches round it
		map.getController().setZoom(10);
		places.clear();
		Point centre = map.getProjection().toPixels(map.getMapCenter(), null);
		touch(map, centre.x + 12, centre.y); // about 1.7 km
		assertTrue(places.isEmpty());
		// GeoPoint takes microdegrees: 24.993°, 121.301°, well over 15 km from the device at
		// 25.05°, 121.53°.
		Point taoyuan = map.getProjection().toPixels(new GeoPoint(24993000, 121301000), null);
		touch(map, taoyuan.x, taoyuan.y);
		assertEquals(1, places.size());
		assertEquals("桃園分行", get(places.get(0), "name"));
	}

	private void touch(View view, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point 100 ms apart make a tap rather than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
		app.settle();
	}

	@Test
	public void theCountyListAndTheTextSearchFindSitesAndAnEmptyTextIsIgnored() throws Exception {
		choose(1); // 新北市
		String list = app.screen();
		assertTrue(list, list.contains("板橋分行") && list.contains("三重分行") && !list.contains("營業部"));
		List<?> sites = get(current(app), "bankList");
		// An empty search leaves the New Taipei list as it was, with its two sites.
		app.type("searchBank", "");
		app.tap("searchButton");
		assertEquals(2, sites.size());
		app.type("searchBank", "信義");
		app.tap("searchButton");
		list = app.screen();
		assertTrue(list, list.contains("信義分行") && !list.contains("板橋分行"));
		app.type("searchBank", "無此分行");
		app.tap("searchButton");
		assertTrue(app.screen().contains("查無資料"));
	}

	@Test
	public void foreignCurrencyAtmsListThoseNearTheDevice() {
		app.tap("外幣提款機"); // this type goes straight to the list round the device
		String list = app.screen();
		assertTrue(list, list.contains("松山機場ATM") && list.contains("營業部") && !list.contains("信義分行"));
	}

	@Test
	public void aSiteFromTheListShowsOnItsMapWithARouteAndCanBeCalled() throws Exception {
		choose(0); // 臺北市
		app.tap("館前分行");
		app.tap("撥打電話");
		assertTrue(app.screen().contains("館前分行"));
		// The monitor is registered before the confirm tap; the number is the branch's own.
		Instrumentation.ActivityMonitor call = InfoScreens.outside(Intent.ACTION_CALL, "tel:02-23800003");
		app.tap("確定");
		assertEquals(1, call.getHits());
		app.tap("館前分行");
		app.tap("顯示地圖");
		app.waitFor(2500);
		Activity map = current(app);
		assertEquals("館前分行", ((TextView) get(map, "titleView")).getText().toString());
		((View) get(map, "balloonLayout")).performClick();
		app.settle();
		app.tap("路線規劃");
		boolean route = false;
		for (Overlay o : ((MapView) get(map, "mapView")).getOverlays()) {
			// The route overlay is found by its simple name, since its class is not referenced
			// here.
			route |= o.getClass().getSimpleName().equals("RouteOverlay");
		}
		assertTrue(route);
	}

	@Test
	public void theServicePhonesAskBeforeCalling() {
		app.tap("客服電話");
		app.tap("銀行客服專線");
		assertTrue(app.screen(), app.screen().contains("是否撥打銀行客服專線？"));
		// the bank's line, as the splash kept it from the bank's settings
		Instrumentation.ActivityMonitor call = InfoScreens.outside(Intent.ACTION_CALL, "tel:0800-000-123");
		app.tap("確定");
		assertEquals(1, call.getHits());
	}
}
