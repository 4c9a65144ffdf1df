/*
 * Dialog button handler that dismisses the dialog and opens the system wireless settings from the
 * map's parent group as a new task.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class SingleMapSettingsListener implements DialogInterface.OnClickListener {

	final SingleServiceMap map;

	SingleMapSettingsListener(SingleServiceMap map) {
		this.map = map;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 開啟系統設定的動作
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		map.getParentGroup().startActivity(intent);
	} // end onClick

}
