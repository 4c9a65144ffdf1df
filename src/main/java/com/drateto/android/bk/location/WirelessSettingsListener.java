/*
 * Dialog button handler that closes the dialog and opens the system wireless settings screen.
 */
package com.drateto.android.bk.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsListener implements DialogInterface.OnClickListener 
{
	final MyMapView mapView;
	WirelessSettingsListener(final MyMapView myMapView)
	{
		mapView = myMapView;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		// The new-task flag is required because the settings screen is started from the
		// application context rather than from an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mapView.getContext().getApplicationContext().startActivity(intent);
	}
}
