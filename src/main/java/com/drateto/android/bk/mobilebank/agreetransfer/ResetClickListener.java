package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.TextView;

/**
 * Passes the stored view, not the clicked one, to the owner to be re-enabled.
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
		owner.setViewEnabled(this.view);
	}
}
