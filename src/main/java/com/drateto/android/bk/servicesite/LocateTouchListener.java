/*
 * Touch handler for the locate button on the multi-site map. A press swaps in the pressed
 * background, sets up the shared LocationHelper on first use and pans to the user's position. The
 * location overlay's fix is preferred over the helper's last point. Releasing the button restores
 * the normal background.
 */
package com.drateto.android.bk.servicesite;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.tcb.R;

class LocateTouchListener implements View.OnTouchListener {

	final EachServiceMap map;
	private final ImageView displayButton;

	LocateTouchListener(EachServiceMap map, ImageView image) {
		this.map = map;
		this.displayButton = image;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				displayButton.setBackgroundDrawable(
						map.getResources().getDrawable(R.drawable.invokelocal_after_bg));
				if (map.locationHelper == null) {
					map.locationHelper = LocationHelper.getInstance();
					map.locationHelper.setContext(map);

					// If startUpdates reports failure it is called once more, and the second
					// result is not checked.
					if (!map.locationHelper.startUpdates()) {
						map.locationHelper.startUpdates();
					}
				}

				GeoPoint myPoint = null;
				if (map.locationOverlay.getMyLocation() != null) {
					myPoint = map.locationOverlay.getMyLocation();
				} else {
					myPoint = map.locationHelper.getLastPoint();
				}
				if (myPoint != null) {
					// When neither source has a point, the map stays where it is.
					map.mapController.animateTo(myPoint);
				}
				break;
			case MotionEvent.ACTION_UP :
				displayButton.setBackgroundDrawable(
								map.getResources().getDrawable(R.drawable.invokelocal_before_bg));
				break;
		}
		// Returning true consumes every event, so the view keeps receiving ACTION_UP after
		// ACTION_DOWN and can restore the background.
		return true;
	}

}
