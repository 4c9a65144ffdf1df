/*
 * Builds the three-row choice dialog for a service site: phone first, then navigate or
 * show-on-map, then cancel. Each row is drawn by ConnectChoiceAdapter, and the clicked index goes
 * to the caller's listener, so the listener's cases must follow the same row order. Any view
 * passed as overlayView is hidden first.
 */
package com.drateto.android.bk.location;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.servicesite.EachListBank;
import com.drateto.android.bk.servicesite.SingleServiceMap;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ServiceSiteDialog {
	public static void showConnectDialog(Context context, final String name, final String phone, View overlayView, DialogInterface.OnClickListener listener) {
		if (overlayView != null) {
			overlayView.setVisibility(View.INVISIBLE);
		}
		// Stays null when the context is neither a SingleServiceMap nor an EachListBank, and is
		// handed to the adapter as is.
		ArrayList objects = null;

		if (context instanceof SingleServiceMap) {
			objects = new ArrayList();
			objects.add(context.getString(R.string.telConnect));
			objects.add(context.getString(R.string.navigateUser));
			objects.add(context.getString(R.string.cancel));
		} else if (context instanceof EachListBank) {
			objects = new ArrayList();
			objects.add(context.getString(R.string.telConnect));
			objects.add(context.getString(R.string.showMap));
			objects.add(context.getString(R.string.cancel));
		}

		DataAdapter adapter = new DataAdapter(context, new ConnectChoiceAdapter());
		// A failure while setting the data is only logged, and the dialog is still shown.
		try {
			adapter.setData(objects);
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		new AlertDialog.Builder(context).setAdapter(adapter, listener).show();
	}

	/**
	 * Works like showConnectDialog but always offers the navigate row and takes its context from
	 * the map view; 4 is View.INVISIBLE.
	 */
	public static void showConnectDialogForMap(MapView mapView, final String name, final String phone, View overlayView, DialogInterface.OnClickListener listener) {
		if (overlayView != null) {
			overlayView.setVisibility(4);
		}
		ArrayList objects = new ArrayList();
		objects.add(mapView.getContext().getString(R.string.telConnect));
		objects.add(mapView.getContext().getString(R.string.navigateUser));
		objects.add(mapView.getContext().getString(R.string.cancel));

		DataAdapter adapter = new DataAdapter(mapView.getContext(), new ServiceSiteDialog.ConnectChoiceAdapter());
		try {
			adapter.setData(objects);
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		new AlertDialog.Builder(mapView.getContext()).setAdapter(adapter, listener).show();
	}

	private static class ConnectChoiceAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View oldView, Object newData, int position) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View baseView = inflater.inflate(R.layout.chose_connect_bank, null);

			TextView title = (TextView) baseView.findViewById(R.id.message);
			title.setText(newData.toString());

			if (position == 0)
				baseView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_servicesite_dialog_first_bg_selector));
			else if (position == 1)
				baseView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_servicesite_dialog_middle_bg_selector));
			else if (position == 2) {
				baseView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_servicesite_dialog_cancel_bg_selector));
			}
			return baseView;
		}
	}
}
