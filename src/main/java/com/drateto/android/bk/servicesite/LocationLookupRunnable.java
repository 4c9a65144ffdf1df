/*
 * Runs on a worker thread to find the user's address. Without a usable network it posts the
 * openInternet text to resultHandler and stops. Otherwise it sets up the LocationHelper if needed,
 * geocodes its last point into address and sets locationReady, which the site choice dialog
 * checks.
 */
package com.drateto.android.bk.servicesite;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.tcb.R;

class LocationLookupRunnable implements Runnable {

	final ServiceSiteInfo info;

	LocationLookupRunnable(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void run() {
		Looper.prepare();

		ConnectivityManager cm = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if(netInfo == null || !netInfo.isAvailable()) {
			Message msg = Message.obtain();
			msg.obj = info.getString(R.string.openInternet);
			info.resultHandler.sendMessage(msg);
			return;
		}

		if(info.locationTracker == null) {
			info.locationTracker = LocationHelper.getInstance();
			info.locationTracker.setContext(info);

			// If updates cannot start on first setup, the lookup ends with no address, and
			// locationReady is left unchanged.
			if(!info.locationTracker.startUpdates()) {
				return;
			}
		}
		
		GeoPoint point = info.locationTracker.getLastPoint();
		if (point != null) {
			// Coordinates are passed in microdegrees, as GeoPoint stores them; for example, 25.0
			// degrees becomes 25000000.
			info.address = info.geocode(point.getLatitudeE6(), point.getLongitudeE6());
			info.locationReady = true;
		}
	}

}
