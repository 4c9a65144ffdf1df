/*
 * Button handler for the success dialog: it dismisses the dialog first, then has the owner call
 * returnToServiceInfo.
 */
package com.drateto.android.bk.tcb.sslotp.menu.function.others;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final SSLOTPatOthersConfirm owner;

	DismissClickListener(SSLOTPatOthersConfirm owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		owner.returnToServiceInfo();
	}
}
