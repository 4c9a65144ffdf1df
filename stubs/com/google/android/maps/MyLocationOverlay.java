/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), a map renderer that no
 * registry serves: a plain stand-in with the members the app calls. Follows the device's position
 * from the LocationManager's GPS and network providers and draws it as a dot.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class MyLocationOverlay extends Overlay implements LocationListener {
	private final LocationManager manager;
	private final MapView mapView;
	private Location fix;
	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		this.mapView = mapView;
	}

	public boolean enableMyLocation() {
		boolean any = false;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				if (manager.isProviderEnabled(provider)) {
					manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
					Location last = manager.getLastKnownLocation(provider);
					if (last != null && (fix == null || last.getTime() > fix.getTime())) {
						fix = last;
					}
					any = true;
				}
			} catch (SecurityException e) {
				// no permission: this provider stays off
			}
		}
		enabled = any;
		return any;
	}

	public void disableMyLocation() {
		manager.removeUpdates(this);
		enabled = false;
	}

	public boolean isMyLocationEnabled() {
		return enabled;
	}

	public GeoPoint getMyLocation() {
		return fix == null ? null : new GeoPoint((int) Math.round(fix.getLatitude() * 1E6), (int) Math.round(fix.getLongitude() * 1E6));
	}

	@Override
	public void onLocationChanged(Location location) {
		fix = location;
		mapView.postInvalidate();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		GeoPoint me = getMyLocation();
		if (shadow || me == null) {
			return;
		}
		Point at = mapView.getProjection().toPixels(me, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		// Only the dot: the add-on also draws an accuracy circle around it.
		canvas.drawCircle(at.x, at.y, 8, paint);
	}
}
