/*
 * Dialog button listener that dismisses the dialog it is attached to and takes no further action.
 */
package com.drateto.android.bk.tcb.sslotp.base;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	
	final AbstractSslOtpController owner;

	CancelClickListener(final AbstractSslOtpController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
