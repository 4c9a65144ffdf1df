/*
 * Dialog button handler that closes the multi-site map screen and then opens the system wireless
 * settings from its parent group as a new task.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class EachServiceSettingsListener implements DialogInterface.OnClickListener {

	final EachServiceMap map;

	EachServiceSettingsListener(EachServiceMap map) {
		this.map = map;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// finish only asks for the activity to close, so getParentGroup can still be called on the
		// lines below.
		map.finish();
		// 開啟系統設定的動作
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		map.getParentGroup().startActivity(intent);
	} // end onClick

}
