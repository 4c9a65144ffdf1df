/*
 * Below API level 19 it broadcasts GPS_ENABLED_CHANGE with the enabled flag. At any level, when
 * GPS is reported off and a LocationHelper exists, location updates are stopped.
 */
package com.drateto.android.bk.servicesite;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.drateto.android.bk.location.LocationHelper;

public class GpsStateNotifier {

	public static void notifyGpsEnabledChanged(Context context, boolean isEnabled){
		try {
			if (Build.VERSION.SDK_INT < 19) {
				Intent intent = new Intent(
						"android.location.GPS_ENABLED_CHANGE").putExtra(
						"enabled", isEnabled);
				context.sendBroadcast(intent);
			}
		} catch(Exception e) {
			// The finally block still runs after this return, so a failed broadcast does not
			// prevent stopping updates.
			return;
		} finally {
			if((LocationHelper.getInstance() != null)&& !isEnabled){
				LocationHelper.getInstance().stopUpdates();
			}
		}
	}
	
}
