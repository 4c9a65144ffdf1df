/*
 * Reads a site's name and phone from a tapped map balloon, works out where the user is and where
 * the site is, and asks the map view to show the contact dialog for them.
 */
package com.drateto.android.bk.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

class ShowOverlayClickListener implements View.OnClickListener {
	final MyMapView mapView;

	ShowOverlayClickListener(final MyMapView myMapView) {
		mapView = myMapView;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.VISIBLE);

		// The balloon layout is fixed: child 0 is a RelativeLayout whose first child holds the
		// name, and child 2 is the phone TextView.
		RelativeLayout nameLayout = (RelativeLayout)((ViewGroup) v).getChildAt(0);
		TextView nameView = (TextView)nameLayout.getChildAt(0);
		final String bankName = nameView.getText().toString();

		ViewGroup layout = (ViewGroup) v;
		TextView phoneView = (TextView) layout.getChildAt(2);
		final String bankPhone = phoneView.getText().toString();

		// Must run before locationHelper is read below. The overlay's current fix is preferred,
		// and the helper's last point is used only when there is no fix yet.
		mapView.initLocationHelper();
		GeoPoint startPoint = null;
		if (mapView.myLocationOverlay.getMyLocation() == null) {
			startPoint = mapView.locationHelper.getLastPoint();
		} else {
			startPoint = mapView.myLocationOverlay.getMyLocation();
		}
		// The site's position is the geographic anchor stored in the balloon's map layout
		// parameters.
		GeoPoint endPoint = ((MapView.LayoutParams) v.getLayoutParams()).point;

		mapView.showLocationDialog(bankName, bankPhone, startPoint, endPoint,	v);
	}
}
