/*
 * Dialog button handler that dismisses the dialog and opens the system wireless settings screen
 * from the bank list's parent group.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class EachBankSettingsListener implements DialogInterface.OnClickListener {

	final EachListBank bank;

	EachBankSettingsListener(EachListBank bank) {
		this.bank = bank;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 開啟系統設定的動作
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		// FLAG_ACTIVITY_NEW_TASK lets the settings screen start in a task of its own.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		bank.getParentGroup().startActivity(intent);
	} // end onClick

}
