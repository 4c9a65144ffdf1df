/*
 * Dialog callback that closes the owning WebActivity whichever button is pressed, because the
 * which argument is never read.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.DialogInterface;

/**
 * Finish the activity.
 */
class FinishClickListener implements DialogInterface.OnClickListener {
	final WebActivity activity;
	FinishClickListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
