/*
 * Processes the delayed messages for SingleServiceMap. what 0 makes the map view visible. what 1
 * reads the ServiceMapInfo from the intent, converts its degree strings to microdegrees, replaces
 * the single pin, centers the map, and moves and fills the still-hidden balloon. Any other what is
 * ignored.
 */
package com.drateto.android.bk.servicesite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class SingleServiceMapHandler extends Handler {
	final SingleServiceMap map;

	SingleServiceMapHandler(SingleServiceMap singleServiceMap) {
		map = singleServiceMap;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			map.mapView.setVisibility(View.VISIBLE);
			break;
		case 1:
			SingleServiceMap.ServiceMapInfo serviceMapInfo = (SingleServiceMap.ServiceMapInfo) map
					.getIntent().getSerializableExtra("singleMapInfo");
			// A missing extra leaves the map unchanged.
			if (serviceMapInfo != null) {
				try {
					double lat = Double.parseDouble(serviceMapInfo.latitude);
					double lon = Double.parseDouble(serviceMapInfo.longitude);

					// Converts degrees to microdegrees, truncated toward zero, so "25.0330"
					// becomes 25033000.
					GeoPoint geoPoint = new GeoPoint((int) (lat * 1E6),
							(int) (lon * 1E6));
					OverlayItem item = new OverlayItem(geoPoint, "", "");
					// Clearing before adding keeps exactly one pin, even if the message runs
					// again.
					map.markerOverlay.clearItems();
					map.markerOverlay.addItem(item);
					map.mapController.animateTo(geoPoint);
					map.balloonLayout.setVisibility(View.INVISIBLE);
					MapView.LayoutParams mlp = (MapView.LayoutParams) map.balloonLayout
							.getLayoutParams();
					// Updating the layout point anchors the balloon at the site; it stays hidden
					// until the pin is tapped.
					mlp.point = geoPoint;
					map.titleView.setText(serviceMapInfo.title);
					map.addressView.setText(serviceMapInfo.subtitle);
					map.telView.setText(serviceMapInfo.tel);
					map.balloonLayout
							.setOnClickListener(new MarkerClickListener(this));
				} catch (Exception e) {
					// A null or non-numeric coordinate string throws during parsing, so none of
					// the later steps run and the error is only logged.
					Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
				}
			}
			break;
		}
	}
}
