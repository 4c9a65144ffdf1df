/*
 * Cancel-button listener for the status "2" dialog that only dismisses it, leaving the transaction
 * type and screen unchanged.
 */
package com.drateto.android.bk.tcb.sslotp.base;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	
	final AuthActivity activity;

	DismissClickListener(final AuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
