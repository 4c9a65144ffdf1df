/*
 * Receives the reply to the multi-site map query. Error replies go to handleError and stop there.
 * Any other reply is cast to FB000301; the map view is given the site type and the whole reply to
 * draw, and then the loading dialog is closed.
 */
package com.drateto.android.bk.servicesite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.location.LocationSite;
import com.drateto.android.bk.object.FB000301;

class EachServiceHandler extends Handler {

	final EachServiceMap map;

	EachServiceHandler(EachServiceMap map) {
		this.map = map;
	}

	@Override
	public void handleMessage(Message msg) {
		// When handleError returns true, msg.obj was an error and has been handled; the cast below
		// relies on every other object being an FB000301.
		if (map.handleError(msg.obj)) {
			return;
		}

		FB000301 body = (FB000301) msg.obj;
		int count = body.detailCount;
		for (int i = 0 ; i < count ; i++) {
			LocationSite site = new LocationSite();
			site.name = body.names[i];
			site.address = body.addr[i];
			site.tel = body.tel[i];
			site.longitude = body.lonArray[i];
			site.latitude = body.latArray[i];
		}

		Bundle bundle = map.getIntent().getExtras();
		// Only index 0 of the currentLocation array is read here, and it is passed as the site
		// type.
		int[] siteTypes = bundle.getIntArray("currentLocation");
		map.mapView.setServiceSiteType(siteTypes[0]);
		map.mapView.displayResult(body);

		map.dismissLoadingDialog();
	}

}
