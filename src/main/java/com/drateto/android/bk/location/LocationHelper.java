package com.drateto.android.bk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.maps.GeoPoint;

/**
 * The one shared tracker of the device's position: follows the GPS and network providers of the
 * LocationManager and keeps the newest fix.
 */
public class LocationHelper implements LocationListener {
	private static LocationHelper instance;
	private LocationManager manager;
	private Location lastFix;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	public void setContext(Context context) {
		// The application context is taken, so the shared instance does not hold an activity.
		manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/** True when the GPS or the network provider is on. */
	public boolean isEnabled() {
		// False until setContext has run.
		return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	/** Follows every provider that is on; false when none is. */
	public boolean startUpdates() {
		boolean started = false;
		if (manager == null) {
			return false;
		}
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				if (manager.isProviderEnabled(provider)) {
					// At least 1000 ms between updates and no minimum distance. Callbacks arrive
					// on the main thread.
					manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
					// The cached fix seeds lastFix so a point exists before the first update.
					keepNewer(manager.getLastKnownLocation(provider));
					started = true;
				}
			} catch (SecurityException e) {
				// without the permission this provider stays off
			}
		}
		return started;
	}

	public void stopUpdates() {
		if (manager != null) {
			manager.removeUpdates(this);
		}
	}

	/** The newest fix, or null when there is none yet. */
	public GeoPoint getLastPoint() {
		if (manager != null) {
			// Only enabled providers are asked.
			for (String provider : manager.getProviders(true)) {
				try {
					keepNewer(manager.getLastKnownLocation(provider));
				} catch (SecurityException e) {
					// not allowed: no fix from it
				}
			}
		}
		// GeoPoint takes microdegrees: 25.033 becomes 25033000.
		return lastFix == null ? null : new GeoPoint((int) Math.round(lastFix.getLatitude() * 1E6), (int) Math.round(lastFix.getLongitude() * 1E6));
	}

	private synchronized void keepNewer(Location fix) {
		// Null fixes are ignored. With >=, a fix of equal time replaces the kept one, so the later
		// arrival wins.
		if (fix != null && (lastFix == null || fix.getTime() >= lastFix.getTime())) {
			lastFix = fix;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		keepNewer(location);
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
}
