/*
 * Negative-button callback for the confirm screen's exit dialog: it only dismisses the dialog, so
 * the user stays on the confirm screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ConfirmClickListener confirmListener;

	CancelDialogListener(ConfirmClickListener listener)
	{
		this.confirmListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
