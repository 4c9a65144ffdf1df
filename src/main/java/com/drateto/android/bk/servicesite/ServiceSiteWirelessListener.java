/*
 * Dialog button handler that calls finishBySystem and then opens the system wireless settings from
 * the parent group as a new task.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class ServiceSiteWirelessListener implements DialogInterface.OnClickListener {

	final ServiceSiteInfo info;

	ServiceSiteWirelessListener(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		info.finishBySystem();
		// 開啟系統設定的動作
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		info.getParentGroup().startActivity(intent);
	} // end onClick

}
