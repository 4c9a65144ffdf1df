/*
 * Confirm-button listener for the status "2" dialog in AuthActivity.startAuthentication. It
 * dismisses the dialog, sets the transaction type to Devicebundle in SslotpState, and then opens
 * the device-bound query screen.
 */
package com.drateto.android.bk.tcb.sslotp.base;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransactionType;

class DeviceBundleClickListener implements DialogInterface.OnClickListener {
	
	final AuthActivity activity;

	DeviceBundleClickListener(final AuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
        dialog.dismiss();
        SslotpState.getInstance().setTransactionType(TransactionType.Devicebundle);
        
        activity.openDeviceBoundQuery();
	}
}
