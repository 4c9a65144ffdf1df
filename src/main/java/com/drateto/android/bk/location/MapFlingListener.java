/*
 * Turns a fast fling on the map into a nearby search, converting the gesture's screen start and
 * end into map coordinates.
 */
package com.drateto.android.bk.location;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;

class MapFlingListener extends GestureDetector.SimpleOnGestureListener
{
	final MyMapView mapView;
	MapFlingListener(final MyMapView myMapView)
	{
		mapView = myMapView;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// Combined speed in pixels per second. For example, 300 and 400 give 500, which is not
		// above the threshold, so the fling is passed on unhandled.
		float velocity = (float) Math.hypot(velocityX, velocityY);

		GeoPoint startPoint = mapView.getProjection().fromPixels((int) e1.getX(), (int) e1.getY());
		GeoPoint endPoint = mapView.getProjection().fromPixels((int) e2.getX(), (int) e2.getY());

		if (velocity > 500)
		{
			mapView.searchNearby(startPoint, endPoint, endPoint);
			return true;

		} else {
			return false;
		}
	}

}
