/*
 * OK button of the dialog that shows a server message for return code -1. It dismisses the dialog
 * and finishes the query page, then for First checks service states and for Service refreshes the
 * current tab.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class QueryExitDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final SSLOTPatSSLID4QueryWithShared page;

	QueryExitDialogListener(SSLOTPatSSLID4QueryWithShared activity) {
		page = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		page.finish();

		switch (page.serviceAction) {
		default:
			break;
		case First:
			SslotpState
					.getInstance()
					.checkServiceStates(
							Starter.getInstance(),
							3);
			break;
		case Service:
			TabNavigator.refreshCurrentTab();
			break;
		}
	}
}
