/*
 * Map screen for a single service site. On push-in it sets up the nav bar, starts location
 * tracking, resets the MapView, and adds a pin overlay and an info balloon. Two seconds later it
 * posts message 1 to SingleServiceMapHandler, which places the pin and fills the balloon from the
 * intent's ServiceMapInfo. MarkerOverlay shows the balloon when the pin is tapped and hides it on
 * other map taps. The my-location overlay is enabled on push-in end and animation end, and
 * disabled on pause, push-out start and push-out end.
 */
package com.drateto.android.bk.servicesite;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.location.ServiceSiteDialog;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildMapActivity;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;
import com.drateto.android.phone.app.childactivity.PushLifecycleListener;

import java.io.Serializable;
import java.util.ArrayList;

public class SingleServiceMap extends ChildMapActivity implements
		PushLifecycleListener {
	/**
	 * These are package-private so SingleServiceMapHandler can move the map, replace the pin and
	 * fill the balloon views.
	 */
	MapView mapView;
	private PushActivityGroup parentGroup;
	MapController mapController;
	MyLocationOverlay myLocationOverlay;
	MarkerOverlay markerOverlay;
	LinearLayout balloonLayout;
	TextView titleView, addressView, telView;
	LocationHelper locationTracker;
	private ProgressDialog progressDialog;
	private Handler handler = new SingleServiceMapHandler(this);

	/**
	 * Delegates to ServiceSiteDialog; SingleMapDialogListener receives the address, title and both
	 * points to act on the user's choice.
	 */
	final void navigateToPlace(String address, String title, View view,
			GeoPoint currentPoint, GeoPoint servicePoint) {
		ServiceSiteDialog.showConnectDialog(this, address, title, view,
				new SingleMapDialogListener(this, address, title, currentPoint,
						servicePoint));
	}

	/**
	 * True only for a connected, available network. Otherwise the progress dialog is dismissed and
	 * an alert offers settings or dismissal.
	 */
	final boolean checkNetwork() {
		boolean result = false;
		// 取得網路連線狀態
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.isConnected() && info.isAvailable()) {

			result = true;

		} else {

			dismissProgress();

			new AlertDialog.Builder(this)
					.setTitle("訊息通知")
					.setMessage(getString(R.string.canNotFechInternet))
					.setPositiveButton(getString(R.string.confrim),
							new SingleMapSettingsListener(this))
					.setNegativeButton(R.string.cancel,
							new SingleMapDismissListener(this)).show();
		}
		return result;
	}

	/**
	 * Passed in the intent extra singleMapInfo. latitude and longitude are decimal-degree strings
	 * parsed by SingleServiceMapHandler, and title, subtitle and tel fill the balloon's three
	 * lines.
	 */
	public static class ServiceMapInfo implements Serializable {
		String name;
		String title;
		String subtitle;
		String tel; // 分行電話
		String latitude;
		String longitude;
	}

	/**
	 * Builds the balloon in code. It starts invisible, with the title and close icon on one row,
	 * the icon pinned right, and the address and telephone below.
	 */
	private void buildBalloon() {
		RelativeLayout titleRow = new RelativeLayout(this);
		ImageView closeView = new ImageView(this);
		balloonLayout = new LinearLayout(this);
		balloonLayout.setOrientation(LinearLayout.VERTICAL);
		balloonLayout.setVisibility(View.INVISIBLE);
		balloonLayout
				.setBackgroundResource(R.drawable.balloon_overlay_bg_selector);
		// Alpha 200 out of 255 leaves the balloon background slightly see-through.
		balloonLayout.getBackground().setAlpha(200); // 背景半透明
		closeView
				.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.balloon_overlay_close));
		closeView.setOnClickListener(new OverlayHideListener(this));

		LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		titleView = new TextView(this);
		titleView.setText("");
		titleView.setTextColor(Color.BLACK);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		titleView.setLayoutParams(titleLp);

		addressView = new TextView(this);
		addressView.setText("");
		addressView.setTextColor(Color.BLACK);
		addressView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		addressView.setLayoutParams(titleLp);

		telView = new TextView(this);
		telView.setText("");
		telView.setTextColor(Color.BLACK);
		telView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		telView.setLayoutParams(titleLp);

		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titleRow.addView(titleView, titleParams);
		titleRow.addView(closeView, closeParams);
		balloonLayout.addView(titleRow);
		balloonLayout.addView(addressView);
		balloonLayout.addView(telView);
	}

	private void setupIntentExtras() {
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "據點地圖");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "據點列表");
		NavBarHelper.setupNavBar(this);
	}

	/**
	 * Runs after NavBarHelper.setupNavBar in onPushInStart. setOnClickListener replaces any
	 * listener already on the button, so the left button ends up using SingleMapFinishListener.
	 */
	private void setupNavBar() {
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setTextSize(12);
		leftButton.setOnClickListener(new SingleMapFinishListener(this));
	}

	/**
	 * The tracker is fetched and started only once; if the first startUpdates returns false it is
	 * tried one more time.
	 */
	final void initLocation() {
		if (locationTracker == null) {
			locationTracker = LocationHelper.getInstance();
			locationTracker.setContext(this);
			if (!locationTracker.startUpdates()) {
				locationTracker.startUpdates();
			}
		}
	}

	/**
	 * Returns minus the pin image's height, so a 48-pixel pin gives -48. onPushInStart uses it as
	 * the balloon's vertical offset so the balloon sits above the pin, which boundCenterBottom
	 * anchors at its point.
	 */
	private int addMarkerDrawable() {
		Drawable marker = getResources().getDrawable(R.drawable.tcbpins);
		final int drawableHeight = marker.getIntrinsicHeight();
		final int drawableOffset = drawableHeight * (-1); // 定位點所在座標
		markerOverlay = new MarkerOverlay(marker);
		mapView.getOverlays().add(markerOverlay);
		return drawableOffset;
	}

	private void initMapView() {
		mapView = (MapView) findViewById(R.id.bktcb_single_mapview);
		// Views and overlays are cleared first so re-entering the screen does not stack a second
		// balloon, pin overlay or location overlay.
		mapView.removeAllViews();
		mapView.getOverlays().clear();
		mapView.setSatellite(false);
		mapView.setStreetView(false);
		mapView.setBuiltInZoomControls(true);

		mapView.setClickable(true);
		mapView.setEnabled(true);

		mapController = mapView.getController();
		mapController.setZoom(17); // Zoom 1 is world view

		myLocationOverlay = new MyLocationOverlay(this, mapView);
		myLocationOverlay.enableMyLocation();
		mapView.getOverlays().add(myLocationOverlay);
	}

	@Override
	public void setParentGroup(PushActivityGroup parentActivity) {
		this.parentGroup = parentActivity;
	}

	/**
	 * Holds the pins. populate() is called after every change because ItemizedOverlay reads the
	 * item count and items through size() and createItem() only when populate() runs.
	 */
	class MarkerOverlay extends ItemizedOverlay {
		ArrayList items;

		MarkerOverlay(Drawable defaultMarker) {
			super(boundCenterBottom(defaultMarker));
			items = new ArrayList();
			populate();
		}

		void clearItems() {
			items.clear();
			populate();
		}

		void addItem(OverlayItem item) {
			items.add(item);
			populate();
		}

		@Override
		protected OverlayItem createItem(int index) {
			return (OverlayItem) items.get(index);
		}

		@Override
		protected boolean onTap(int index) {
			super.onTap(index);
			balloonLayout.setVisibility(View.VISIBLE);
			mapController.animateTo(((OverlayItem) items.get(index)).getPoint());
			return true;
		}

		/**
		 * ItemizedOverlay's point tap dispatches to onTap(int) when a pin is hit. So a pin tap
		 * hides the balloon and then shows it again, while a tap on empty map leaves it hidden.
		 */
		@Override
		public boolean onTap(GeoPoint p, MapView mapView) {
			balloonLayout.setVisibility(View.INVISIBLE);
			return super.onTap(p, mapView);
		}

		public int size() {
			return items.size();
		}

	}

	public void showProgress() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPushOutStart() {
		// Undoes the setup of onPushInStart: stops the location overlay, removes the balloon and
		// all overlays, redraws the map and reports GPS as off.
		dismissProgress();
		myLocationOverlay.disableMyLocation();
		mapView.removeAllViews();
		mapView.getOverlays().clear();
		mapView.postInvalidate();
		GpsStateNotifier.notifyGpsEnabledChanged(this, false);
	}

	@Override
	public PushActivityGroup getParentGroup() {
		return parentGroup;
	}

	@Override
	public void onPushInStart() {
		GpsStateNotifier.notifyGpsEnabledChanged(this, true);
		setupIntentExtras();
		initLocation();
		setupNavBar();
		initMapView();
		int drawableOffset = addMarkerDrawable();
		buildBalloon();
		// The balloon starts invisible at point (0, 0); message 1, sent two seconds later, moves
		// it to the site and fills its text.
		GeoPoint point = new GeoPoint(0, 0);
		MapView.LayoutParams params = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 0,
				drawableOffset, MapView.LayoutParams.BOTTOM_CENTER);
		mapView.addView(balloonLayout, params);
		handler.sendEmptyMessageDelayed(1, 2000);
	}

	@Override
	public void onPushInEnd() {
		myLocationOverlay.enableMyLocation();
	}

	@Override
	public void onPushInAnimationStart() {
	}

	@Override
	public void onPushInAnimationEnd() {
		myLocationOverlay.enableMyLocation();
	}

	@Override
	public void onPushOutEnd() {
		myLocationOverlay.disableMyLocation();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bktcb_single_service_map);
		GpsStateNotifier.notifyGpsEnabledChanged(this, true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GpsStateNotifier.notifyGpsEnabledChanged(this, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops location updates while paused; onPushInEnd and onPushInAnimationEnd enable them
		// again.
		myLocationOverlay.disableMyLocation();
	}

	@Override
	public boolean onSearchRequested() {
		// Returns true without calling super, so no search UI is opened from this screen.
		return true;
	}

}
