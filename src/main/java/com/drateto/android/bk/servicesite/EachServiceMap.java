/*
 * Shows service sites of one type on a map around a location passed in the intent. onPushInStart
 * turns GPS notification on, sets up the map with a my-location overlay, centers it and sends one
 * FB000301 request for up to 1000 sites; replies reach EachServiceHandler through onResponse. The
 * push-out callbacks clear the map's places and overlays, and they and onDestroy notify GPS off.
 * onPause stops location updates and closes the loading dialog.
 */
package com.drateto.android.bk.servicesite;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MyLocationOverlay;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.location.MyMapView;
import com.drateto.android.bk.object.FB000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildMapActivity;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;
import com.drateto.android.phone.app.childactivity.PushLifecycleListener;

public class EachServiceMap extends ChildMapActivity implements
		ResponseListener, PushLifecycleListener
{

	MyMapView mapView;
	MapController mapController;
	MyLocationOverlay locationOverlay;

	private PushActivityGroup host;
	private ProgressDialog loadingDialog;
	/**
	 * Fixed at page 1 with page size 1000, so all sites are asked for in a single request.
	 */
	private int pageNumber = 1;
	private int pageSize = 1000;
	LocationHelper locationHelper;
	private Handler handler = new EachServiceHandler(this);

	boolean handleError(final Object response)
	{
		// Return code -1 is an error. SessionInfo.showErrorDialog is tried first, and only when it
		// returns false is a confirm dialog shown with EachServiceSettingsListener; true is
		// returned either way.
		final IData errorMessage = (IData) response;
		if (errorMessage.getReturnCode() == -1)
		{
			dismissLoadingDialog();
			if (!SessionInfo.getInstance().showErrorDialog(this,
					errorMessage.getReturnMsg(), errorMessage.getErrCode()))
			{
				DialogHelper.showConfirmDialog(this, "訊息通知",
						errorMessage.getReturnMsg(),
						new EachServiceSettingsListener(this));
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean onSearchRequested()
	{
		// Reports the search key as handled without calling super, so no search UI opens.
		return true;
	}

	protected boolean isRouteDisplayed()
	{
		return true;
	}

	// 接收到回應後，交給 handler 處理
	@Override
	public void onResponse(final IData response)
	{
		handler.sendMessage(handler.obtainMessage(0, response));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.each_service_map);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		GpsStateNotifier.notifyGpsEnabledChanged(this, false);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// locationOverlay is assigned and enabled only in onPushInStart; disabling it here stops
		// location updates while paused.
		locationOverlay.disableMyLocation();
		dismissLoadingDialog();
	}

	@Override
	public void setParentGroup(PushActivityGroup parent)
	{
		this.host = parent;
	}

	@Override
	public PushActivityGroup getParentGroup()
	{
		return host;
	}

	@Override
	public void onPushOutStart()
	{
		dismissLoadingDialog();
		// Removes child views, places and overlays, including the my-location overlay, then
		// requests a redraw so the emptied map is drawn.
		mapView.removeAllViews();
		if (mapView.places != null)
		{
			mapView.places.clear();
		}
		if (mapView.getOverlays() != null)
		{
			mapView.getOverlays().clear();
		}
		mapView.postInvalidate();

		GpsStateNotifier.notifyGpsEnabledChanged(this, false);
	}

	@Override
	public void onPushOutEnd()
	{
		// Same clearing as in onPushOutStart; repeating it is harmless, since the lists are
		// already empty.
		mapView.removeAllViews();
		if (mapView.places != null)
		{
			mapView.places.clear();
		}
		if (mapView.getOverlays() != null)
		{
			mapView.getOverlays().clear();
		}
		mapView.postInvalidate();

		GpsStateNotifier.notifyGpsEnabledChanged(this, false);
	}

	public void showLoadingDialog()
	{
		// A new dialog is created only when none exists or the last one is no longer showing.
		if ((loadingDialog == null) || !loadingDialog.isShowing())
		{
			loadingDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
		}
	}

	public void dismissLoadingDialog()
	{
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onPushInStart()
	{
		GpsStateNotifier.notifyGpsEnabledChanged(this, true);

		// Holds the site type at index 0 and latitude and longitude in microdegrees at indexes 1
		// and 2, the unit GeoPoint takes.
		int[] currentLocation = getIntent().getExtras().getIntArray(
				"currentLocation");

		showLoadingDialog();

		mapView = (MyMapView) this.findViewById(R.id.mapview);
		// 取消衛星圖
		mapView.setSatellite(false);
		mapView.setStreetView(false);
		mapView.setBuiltInZoomControls(true);
		mapView.setClickable(true);
		mapView.setEnabled(true);
		mapController = mapView.getController();
		mapController.setZoom(17);

		locationOverlay = new MyLocationOverlay(this, mapView);
		locationOverlay.enableMyLocation();
		mapView.getOverlays().add(locationOverlay);

		Drawable pins = EachServiceMap.this.getResources().getDrawable(
				R.drawable.tcbpins);
		int offsetY = pins.getIntrinsicHeight() * -1;

		GeoPoint currentGeoPoint = new GeoPoint(currentLocation[1],
				currentLocation[2]);
		mapController.animateTo(currentGeoPoint);

		FB000301 serviceRequest = new FB000301();
		// Site type 2 becomes node type 02.
		serviceRequest.setNodeType("0" + currentLocation[0]);
		serviceRequest.setArea("");
		serviceRequest.setSearchText("");
		// 座標為微度，轉回度數
		serviceRequest.setLat(String.valueOf(currentLocation[1] * 0.000001));
		serviceRequest.setLon(String.valueOf(currentLocation[2] * 0.000001));

		serviceRequest.setSearchScope("15000");
		serviceRequest.pageNumber = pageNumber + "";
		serviceRequest.pageSize = "" + pageSize;
		mapView.setServiceSiteType(currentLocation[0]);
		SessionInfo.getInstance().sendTelegram(this, serviceRequest);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "據點地圖");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "服務據點");
		NavBarHelper.setupNavBar(this);

		final ImageView locateButton = (ImageView) findViewById(R.id.invokeLocal);
		locateButton.setOnTouchListener(new LocateTouchListener(this, locateButton));

		// Set after setupNavBar, so this listener replaces any click listener that call put on the
		// left button, because a View keeps only one.
		final Button clearMap = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		clearMap.setTextSize(12);
		clearMap.setOnClickListener(new ClearMapListener(this));
	}

	@Override
	public void onPushInEnd()
	{
	}

	@Override
	public void onPushInAnimationStart()
	{
	}

	@Override
	public void onPushInAnimationEnd()
	{
	}

}
