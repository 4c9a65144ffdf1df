package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's location settings when the position could not be found.
 */
class LocateConfirmListener implements DialogInterface.OnClickListener {
	final ServiceSiteInfo info;

	LocateConfirmListener(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// NEW_TASK opens the system settings as a task of its own, apart from the tab's activity
		// group.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		info.getParentGroup().startActivity(intent);
	}
}
