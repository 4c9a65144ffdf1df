/*
 * Dialog button listener that finishes the owning WebPageActivity; checkNetworkAndLoad attaches it
 * to the no-network alert.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.DialogInterface;

class ActivityFinishListener implements DialogInterface.OnClickListener {
	final WebPageActivity activity;
	ActivityFinishListener(WebPageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
