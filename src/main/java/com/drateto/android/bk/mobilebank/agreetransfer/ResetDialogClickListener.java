package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Turns the date field back on when the picker's cancel button is pressed.
 */
class ResetDialogClickListener implements DialogInterface.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final TextView display;
	
	ResetDialogClickListener(final ForwardAgreeTransfer owner,
			final TextView display) {
		this.owner = owner;
		this.display = display;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.setViewEnabled(display);
		dialog.dismiss();
	}
}
