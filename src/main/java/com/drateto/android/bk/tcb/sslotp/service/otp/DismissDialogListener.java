/*
 * Dialog button listener that only dismisses the dialog, leaving the confirm screen as it was.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final ConfirmClickListener owner;
	
	DismissDialogListener(ConfirmClickListener term) { owner = term; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
