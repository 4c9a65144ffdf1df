/*
 * Service-site menu activity. On push-in it shows a nine-entry menu, sends the FB000302 request
 * and routes the response through onResponse to ServiceSiteHandler. Helper methods build the
 * area-selection dialog, launch EachListBank with location data, check connectivity,
 * reverse-geocode microdegree coordinates and show the service-telephone chooser. Small listener
 * and handler classes call back into these package-private methods. The static instance field
 * refers to the live activity from onPushInStart until onDestroy, and locationTracker is started
 * and stopped around restart, stop and push-out whenever it has been set.
 */
package com.drateto.android.bk.servicesite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.TranslucentSwitcher;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.object.FB000302;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.CommonDialog;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vc.android.security.component.diagnostics.Debuk;

public class ServiceSiteInfo extends ChildActivity implements
		ResponseListener {
	/**
	 * Set in onPushInStart and cleared in onDestroy, so it is null outside that window.
	 */
	public static ServiceSiteInfo instance;
	public ProgressDialog progressDialog;

	ListView listView;
	private ArrayList serviceTypes, areaTypes;
	ArrayList<String> cityAreas, bankAreas;
	TranslucentSwitcher areaShowSwitcher, serviceListSwitcher,
			firstServiceSwitcher;
	boolean locationReady = false;
	int viewMode = 0;
	int selectedPosition = 0;

	Address address;
	LocationHelper locationTracker;
	/**
	 * Receives each response posted by onResponse with what 0.
	 */
	private Handler handler = new ServiceSiteHandler(this);

	Handler firstSwitcherHandler = new ServiceSiteSelectionHandler(this);
	Handler serviceSwitcherHandler = new ServiceSiteTabHandler(this);
	Handler areaSwitcherHandler = new ServiceSiteWhatHandler(this);

	Runnable finishRunnable = new LocationLookupRunnable(this);

	Handler resultHandler = new ToastHandler(this);

	/**
	 * Converts microdegree coordinates to degrees, so 25033000 becomes 25.033, then asks a
	 * Taiwan-locale Geocoder for one address. Returns null when there is no match or the lookup
	 * throws IOException, so callers must handle null.
	 */
	final Address geocode(int lat, int lng) {
		Geocoder geocoder = new Geocoder(ServiceSiteInfo.this, Locale.TAIWAN);
		double doubleLat = (double) lat / 1e6;
		double doubleLon = (double) lng / 1e6;

		List<Address> results;
		try {
			results = geocoder.getFromLocation(doubleLat, doubleLon, 1);
			if (results.size() > 0) {
				return results.get(0);
			} else {
				return null;
			}
		} catch (IOException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		return null;
	}

	final void resetAreaSelection(int tabId, boolean shouldShow, String title) {
		LayoutInflater inflater = (LayoutInflater) ServiceSiteInfo.this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// A fresh layout is inflated on each call, so the three switcher fields and their
		// callbacks always belong to the newest dialog's views.
		View v = inflater.inflate(R.layout.bktcb_switcher_area, null);
		TextView tv = (TextView) v.findViewById(R.id.serviceSiteTitle);
		tv.setText(title);
		firstServiceSwitcher = (TranslucentSwitcher) v
				.findViewById(R.id.bktcb_first_serviceList);
		serviceListSwitcher = (TranslucentSwitcher) v
				.findViewById(R.id.bktcb_serviceList);
		areaShowSwitcher = (TranslucentSwitcher) v
				.findViewById(R.id.bktcb_area_show);
		firstServiceSwitcher.setCallback(this.firstSwitcherHandler);
		serviceListSwitcher.setCallback(this.serviceSwitcherHandler);
		areaShowSwitcher.setCallback(this.areaSwitcherHandler);
		// tabs 3 and 7 go straight to the bank list around the current location
		if (tabId == 3 || tabId == 7) {
			if (checkNetwork()) {
				Class childClass;
				childClass = EachListBank.class;

				// locationTracker is set by LocationLookupRunnable once the county list has come.
				GeoPoint geo = locationTracker.getLastPoint();
				// The int array carries tabId + 1 and the point in microdegrees, so tab 7 sends
				// {8, lat, lng}. The city code is empty on this path.
				startActivityEx(
						childClass,
						new int[] { tabId + 1,
								geo.getLatitudeE6(), geo.getLongitudeE6() }, "");
			}
		} else {
			// serviceTypes is cleared and refilled so repeated calls don't stack duplicate
			// entries; areaTypes and bankAreas are used as they are.
			serviceTypes.clear();
			serviceTypes.add(getString(R.string.mapSeviceType));
			serviceTypes.add(getString(R.string.areaMapList));
			ArrayAdapter adapter = new ArrayAdapter(this,
					R.layout.areapicker_switcher_view, serviceTypes);
			adapter.notifyDataSetChanged();
			firstServiceSwitcher.setAdapter(adapter);

			ArrayAdapter areaTypeAdapter = new ArrayAdapter(this,
					R.layout.areapicker_switcher_view, areaTypes);
			ArrayAdapter bankAreaAdapter = new ArrayAdapter(this,
					R.layout.areapicker_switcher_view, bankAreas);

			serviceListSwitcher.setAdapter(areaTypeAdapter);
			areaShowSwitcher.setAdapter(bankAreaAdapter);
			CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(
					this);

			builder.setCancelable(true).setContentView(v);
			builder.setPositiveButton(getString(R.string.confrim),
					new ServiceSiteChoiceListener(this, tabId));
			builder.setNegativeButton(getString(R.string.cancel),
					new DismissClickListener(this));
			// The dialog is built even when shouldShow is false, which still leaves the switcher
			// fields wired to the new views.
			Dialog dialog = builder.create();
			if (shouldShow)
				dialog.show();
		}
	}

	/**
	 * Returns true only for return code -1, after dismissing the progress dialog and showing the
	 * server message with a button handled by ServiceSiteWirelessListener. Any other code returns
	 * false and shows nothing, so the caller goes on with the data.
	 */
	final boolean showErrorMessage(Object response) {
		IData data = (IData) response;
		boolean doneRequest = false;

		if (data.getReturnCode() == -1) {
			doneRequest = true;
			dismissProgress();
			new AlertDialog.Builder(this).setTitle("訊息通知")
					.setMessage(data.getReturnMsg())
					.setPositiveButton("返回上一層",
							new ServiceSiteWirelessListener(this)).show();
		}

		return doneRequest;
	}

	final void showLocateFailedDialog() {
		new AlertDialog.Builder(this)
				.setTitle("訊息提示")
				.setMessage(getString(R.string.cannotFetchLocal))
				.setPositiveButton(getString(R.string.confrim),
						new LocateConfirmListener(this))
				.setNegativeButton(getString(R.string.cancel),
						new ServiceSiteDismissListener(this)).show();

	}

	/**
	 * True only when an active network is both connected and available. Otherwise the progress
	 * dialog is dismissed and an alert offers settings or cancel, so every false result also puts
	 * a dialog on screen, including the calls from onRestart and onStop.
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

			new AlertDialog.Builder(this).setTitle("訊息提示")
					.setMessage(R.string.canNotFechInternet)
					.setPositiveButton(R.string.confrim, new ServiceSiteSettingsListener(this))
					.setNegativeButton(R.string.cancel, new ServiceSiteCancelListener(this)).show();

		}
		return result;
	}

	final void showTelDialog() {
		SharedPreferences spf = getSharedPreferences("TcbTelData",
				Context.MODE_PRIVATE);
		// Uses the number stored under TcbTel; when none is stored, the session's
		// getTransactionDate value is passed instead.
		String serviceTel = spf.getString("TcbTel", SessionInfo.getInstance()
				.getTransactionDate());

		List<Object> telClassify = new ArrayList<Object>();
		telClassify.add(getString(R.string.bktcb_service_tel_list_1));
		telClassify.add(getString(R.string.bktcb_service_tel_list_2));
		telClassify.add(getString(R.string.cancel));

		// Rows are drawn by ConnectBankViewFactory from their position, and CallTelListener
		// receives the clicked row together with serviceTel.
		DataAdapter dataAdapter = new DataAdapter(this,
				new ConnectBankViewFactory());
		try {
			dataAdapter.setData(telClassify);
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		new AlertDialog.Builder(this).setAdapter(dataAdapter,
				new CallTelListener(this, serviceTel)).show();
	}

	@Override
	public void onResponse(IData data) {
		// Posts the response to the handler as what 0 instead of handling it here, so the work
		// runs on the handler's looper rather than on the thread that delivered the response.
		handler.sendMessage(handler.obtainMessage(0, data));

	}

	/**
	 * Extras are attached only when location is non-null. The city code travels in the same
	 * bundle, so it is dropped when location is null.
	 */
	final void startActivityEx(Class<?> activity, int[] location,
			String cityCode) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		if (location != null) {
			Bundle bundle = new Bundle();
			bundle.putIntArray("currentLocation", location);
			bundle.putString("localCityCode", cityCode);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	@Override
	public void onPushOutStart() {
		super.onPushOutStart();
		// Tracking is stopped only when startUpdates reports success, which also means this call
		// itself starts it first.
		if (locationTracker != null && locationTracker.startUpdates()) {
			locationTracker.stopUpdates();
			GpsStateNotifier.notifyGpsEnabledChanged(this, false);
		}
	}

	public void showProgress() {
		// A new progress dialog is created only when none exists or the last one is no longer
		// showing, so repeated calls don't stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_list_index);

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "服務據點");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "首頁");
		NavBarHelper.setupNavBar(this);

		instance = this;
		serviceTypes = new ArrayList();
		areaTypes = new ArrayList();
		bankAreas = new ArrayList();
		cityAreas = new ArrayList();
		// The progress dialog is shown before FB000302 is sent; the response returns through
		// onResponse.
		showProgress();
		FB000302 request = new FB000302();
		SessionInfo.getInstance().sendTelegram(this, request);

		listView = (ListView) findViewById(R.id.bktcb_index_listView);

		serviceTypes.add(getString(R.string.mapSeviceType));
		serviceTypes.add(getString(R.string.areaMapList));

		areaTypes.add(getString(R.string.areaMapList));
		areaTypes.add(getString(R.string.mapSeviceType));

		List<Object> serviceData = new ArrayList<Object>();
		serviceData.add("營業單位");
		serviceData.add("ATM服務據點");
		serviceData.add("自動存款機據點");
		serviceData.add("外幣提款機");
		serviceData.add("保管箱據點");
		serviceData.add("外匯指定分行");
		serviceData.add("人民幣買賣分行");
		serviceData.add("延時服務單位");
		serviceData.add(getString(R.string.serivetel_title));

		// DataAdapter builds the menu rows through BankMenuListener, which is also given the
		// ListView.
		DataAdapter dataAdapter = new DataAdapter(this, new BankMenuListener(this, listView));

		listView.setCacheColorHint(Color.WHITE);
		try {
			dataAdapter.setData(serviceData);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(dataAdapter);
		// Measured after the adapter is set, because the height depends on the rows it holds.
		UiHelper.measureListHeight(listView);
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference so the destroyed activity is not kept reachable through it.
		ServiceSiteInfo.instance = null;
		GpsStateNotifier.notifyGpsEnabledChanged(this, false);

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// checkNetwork runs first, so with no network its alert is shown and the tracker is left
		// alone.
		if (checkNetwork() && locationTracker != null) {
			locationTracker.startUpdates();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (checkNetwork() && locationTracker != null) {
			locationTracker.stopUpdates();
		}
	}

	/**
	 * Builds the telephone-choice rows from position alone, ignoring data and convertView.
	 * Positions 0 and 1 get the two telephone labels with first and middle backgrounds, position 2
	 * gets the cancel label and background, and any other position gets the bare inflated layout.
	 */
	private class ConnectBankViewFactory extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView,
				Object data, int position) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.chose_connect_bank, null);
			TextView messageView = (TextView) view.findViewById(R.id.message);

			if (position == 0) {
				view.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.bktcb_servicesite_dialog_first_bg_selector));
				messageView
						.setText(getString(R.string.bktcb_service_tel_list_1));
			} else if (position == 1) {
				view.setBackgroundDrawable(context
						.getResources()
						.getDrawable(
								R.drawable.bktcb_servicesite_dialog_middle_bg_selector));
				messageView
						.setText(getString(R.string.bktcb_service_tel_list_2));
			} else if (position == 2) {
				view.setBackgroundDrawable(context
						.getResources()
						.getDrawable(
								R.drawable.bktcb_servicesite_dialog_cancel_bg_selector));
				messageView.setText(getString(R.string.cancel));
			}
			return view;
		}
	}
}
