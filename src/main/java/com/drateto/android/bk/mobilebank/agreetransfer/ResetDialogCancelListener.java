package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Turns the date field back on when the picker is backed out of, as its cancel button does.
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
		owner.setViewEnabled(display);
		dialog.dismiss();
	}
}
