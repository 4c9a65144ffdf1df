package com.drateto.android.phone.app;

import com.google.android.maps.MapActivity;

/**
 * Placeholder map activity that PushActivityGroup starts and destroys at once after a map child
 * is popped.
 */
public class ActivityEmptyMap extends MapActivity {

	/**
	 * MapActivity requires this; the placeholder never shows a route.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
