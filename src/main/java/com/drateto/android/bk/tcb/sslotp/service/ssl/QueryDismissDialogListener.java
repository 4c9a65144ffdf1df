/*
 * Cancel button of the query page's leave-confirmation dialog: it only dismisses the dialog,
 * keeping the page and its entries.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.DialogInterface;

class QueryDismissDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final QueryClickListener owner;

	QueryDismissDialogListener(QueryClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
