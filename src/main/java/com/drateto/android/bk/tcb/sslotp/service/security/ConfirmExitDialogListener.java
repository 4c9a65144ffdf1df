/*
 * Positive-button callback for the confirm screen's exit dialog: it dismisses the dialog, then
 * finishes the confirm activity it reaches through the owning click listener.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.content.DialogInterface;

class ConfirmExitDialogListener implements DialogInterface.OnClickListener {
	
	final ConfirmClickListener confirmListener;

	ConfirmExitDialogListener(ConfirmClickListener listener)
	{
		this.confirmListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		confirmListener.confirmActivity.finish();
		confirmListener.confirmActivity.finish();
	}
}
