package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Reopens the date picker on cancel as well, so backing out of the reset dialog acts like choosing
 * reset.
 */
class ResetDialogCancelListener implements DialogInterface.OnCancelListener {
	final ForwardAgreeTransfer owner;

	private final TextView display;
	
	ResetDialogCancelListener(final ForwardAgreeTransfer owner,
			final TextView display) {
		this.owner = owner;
		this.display = display;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.showDatePicker(display);
		dialog.dismiss();
	}
}
