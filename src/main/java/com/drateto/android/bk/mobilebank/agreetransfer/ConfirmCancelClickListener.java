/*
 * Closes the dialog, then finishes the owning ForwardAgreeTransfer activity, so the button ends
 * the whole screen.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
	final ForwardAgreeTransfer owner;
	
	ConfirmCancelClickListener(final ForwardAgreeTransfer owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.finish();
	}
}
