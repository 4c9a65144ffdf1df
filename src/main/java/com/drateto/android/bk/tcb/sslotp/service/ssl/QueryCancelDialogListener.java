/*
 * Confirm button of the dialog raised by cancelling on the query page: it dismisses the dialog,
 * then acts on the page's serviceAction, reached through the owning QueryClickListener.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class QueryCancelDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final QueryClickListener owner;

	QueryCancelDialogListener(QueryClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Null or any other value only dismisses the dialog and leaves the page open.
		switch (owner.page.serviceAction) {
		default:
			break;
		case First:
			owner.page.finish();
			SslotpState
					.getInstance()
					.checkServiceStates(
							Starter.getInstance(),
							3);
			break;
		case Service:
			owner.page.finish();
			break;
		}
	}
}
