/*
 * Handles the single-site map's contact dialog using the name, phone and two points captured at
 * construction. Item 0 shows a reminder dialog with the site's name and phone. Item 1 draws a
 * route from the user's point to the site on the map view, but only when the network check passes.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.location.RouteOverlay;
import com.drateto.android.bk.tcb.ui.BankUtils;

class SingleMapDialogListener implements DialogInterface.OnClickListener {

	final SingleServiceMap map;
	private final String siteName;
	private final String siteTel;
	private final GeoPoint myPoint;
	private final GeoPoint sitePoint;

	SingleMapDialogListener(SingleServiceMap map, String name, String tel,
			GeoPoint myPoint, GeoPoint sitePoint) {
		this.map = map;
		this.siteName = name;
		this.siteTel = tel;
		this.myPoint = myPoint;
		this.sitePoint = sitePoint;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before acting, so the follow-up dialog or route is not covered by
		// it.
		dialog.dismiss();
		switch (which) {
		case 0:
			BankUtils.showRemindDialog(map, siteName, siteTel);
			break;
		case 1:
			if (map.checkNetwork()) {
				RouteOverlay.showRouteOnSingleMap(map, myPoint, sitePoint,
						map.mapView, true);
			}
			break;
		}
	}

}
