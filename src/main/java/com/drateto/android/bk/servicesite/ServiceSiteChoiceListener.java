package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

import com.google.android.maps.GeoPoint;

/**
 * Starts the map or list for the chosen service type; the stored type is 0-based and sent as
 * choice + 1.
 */
class ServiceSiteChoiceListener implements DialogInterface.OnClickListener {

	final ServiceSiteInfo info;

	private final int choice;

	ServiceSiteChoiceListener(ServiceSiteInfo info, int choice) {
		this.info = info;
		this.choice = choice;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A switcher with no selection (-1) ignores the click.
		if(info.areaShowSwitcher.getSelection() == -1) {
			return;
		}
		if(!info.checkNetwork()) {
			return;
		}

		// The point is read before the mode check, and both modes use it; in nearby mode a null point
		// fails when its latitude is read, while area mode leaves the coordinates at 0.
		GeoPoint point = info.locationTracker.getLastPoint();
		if(info.viewMode == 0) {
			// In nearby mode the dialog stays open until locationReady is set.
			if(info.locationReady) {
				dialog.dismiss();
				
				// Layout is type, latitude E6, longitude E6; choice 2 at 25.03 N gives {3,
				// 25030000, ...}.
				int[] currentPosition = new int[3];
				currentPosition[0] = choice + 1;
				currentPosition[1] = point.getLatitudeE6();
				currentPosition[2] = point.getLongitudeE6();

				String localCity = "";
				if (info.address != null) {
					localCity = info.address.getAdminArea();
				}
				info.startActivityEx(EachServiceMap.class, currentPosition, localCity);
			}
		} else {
			// In area mode clicks are ignored while the switcher is still moving.
			if(!info.areaShowSwitcher.scrolling) {
				dialog.dismiss();
				
				int[] currentPosition = new int[3];
				currentPosition[0] = choice + 1;
				if(point != null) {
					currentPosition[1] = point.getLatitudeE6();
					currentPosition[2] = point.getLongitudeE6();
				}

				// selectedPosition must index cityAreas, which holds the county codes.
				String localCity = info.cityAreas.get(info.selectedPosition);
				info.startActivityEx(EachListBank.class, currentPosition, localCity);
			}
		}
	}
	
}
