/*
 * Receives the county list reply. Errors are shown and end processing. Otherwise finishRunnable
 * starts on a new thread, county names and codes fill two lists, list taps are wired to
 * SiteListItemClickListener and the progress dialog closes. A locate-failed dialog follows if both
 * location providers are off.
 */
package com.drateto.android.bk.servicesite;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FB000302;

class ServiceSiteHandler extends Handler {

	final ServiceSiteInfo info;

	ServiceSiteHandler(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		if (info.showErrorMessage(msg.obj)) {
			return;
		}

		new Thread(info.finishRunnable).start();

		FB000302 body = (FB000302) msg.obj;
		int count = body.detailCount;
		for (int i = 0 ; i < count ; i++) {
			// Both lists are filled together, so index i holds the name and code of the same
			// county.
			info.bankAreas.add(body.county[i]);
			info.cityAreas.add(body.countycode[i]);
		}

		info.listView.setOnItemClickListener(new SiteListItemClickListener(this));
		info.dismissProgress();

		// information check
		LocationManager locationManager = (LocationManager) info.getSystemService(Context.LOCATION_SERVICE);
		if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
				&&!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				info.showLocateFailedDialog();
			 }
	}

}
