/*
 * Dialog button handler that dismisses the dialog and then asks TabNavigator to refresh the
 * current tab.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class DismissAndExitConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}

}
