/*
 * Dialog button listener that only dismisses the dialog it was clicked on; it serves as the cancel
 * button of the area-selection dialog.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final ServiceSiteInfo activity;

	DismissClickListener(ServiceSiteInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
