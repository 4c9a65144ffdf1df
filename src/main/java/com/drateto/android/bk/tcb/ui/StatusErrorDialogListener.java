/*
 * Handles any button of the CertificateStatusLoader error dialog by dismissing it and calling
 * finishBySystem on the stored activity, cast to ChildActivity.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

import com.drateto.android.phone.app.childactivity.ChildActivity;

class StatusErrorDialogListener implements DialogInterface.OnClickListener {
	final CertificateStatusLoader loader;

	StatusErrorDialogListener(CertificateStatusLoader CertificateStatusLoader) {
			super();
			loader = CertificateStatusLoader;
		}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ChildActivity activity = (ChildActivity) CertificateStatusLoader.activity;
		activity.finishBySystem();
	}
}
