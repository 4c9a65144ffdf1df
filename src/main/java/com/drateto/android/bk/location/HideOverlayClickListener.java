/*
 * Click handler that hides the map's info balloon together with the layout two levels above the
 * clicked view.
 */
package com.drateto.android.bk.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class HideOverlayClickListener implements View.OnClickListener {
	final MyMapView mapView;

	HideOverlayClickListener(final MyMapView myMapView) {
		mapView = myMapView;
	}
	@Override
	public void onClick(View v) {
		mapView.balloonLayout.setVisibility(View.INVISIBLE);
		// Assumes the clicked view sits in a RelativeLayout inside a LinearLayout; any other
		// nesting makes these casts throw ClassCastException.
		RelativeLayout parent = (RelativeLayout) v.getParent();
		LinearLayout grandparent = (LinearLayout) parent.getParent();
		grandparent.setVisibility(View.INVISIBLE);
	}
}
