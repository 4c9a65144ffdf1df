/*
 * Button listener for the CertificateDataLoader error dialog. It closes the dialog and finishes
 * the loader's stored activity, which must be a ChildActivity or the cast throws
 * ClassCastException.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

import com.drateto.android.phone.app.childactivity.ChildActivity;

class ErrorDialogListener2 implements DialogInterface.OnClickListener {
	final CertificateDataLoader loader;

	ErrorDialogListener2(CertificateDataLoader CertificateDataLoader) {
			super();
			loader = CertificateDataLoader;
		}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ChildActivity activity = (ChildActivity) CertificateDataLoader.activity;
		activity.finishBySystem();
	}
}
