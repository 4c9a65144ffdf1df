/*
 * Dialog button handler that only dismisses the dialog; it never reads the info reference it
 * holds.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

class ServiceSiteDismissListener implements DialogInterface.OnClickListener {

	final ServiceSiteInfo info;

	ServiceSiteDismissListener(ServiceSiteInfo info) {
		this.info = info;
	}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}

}
