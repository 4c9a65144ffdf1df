package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.TextView;

/**
 * Opens the date picker for the stored view, which stays off until the picker closes.
 */
class ResetClickListener implements View.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final TextView view;
	
	ResetClickListener(final ForwardAgreeTransfer owner,
			final TextView view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onClick(View view) {
		owner.showDatePicker(this.view);
	}
}
