/*
 * Negative-button callback for the query screen's exit dialog: it only dismisses the dialog,
 * leaving the user on the query screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.content.DialogInterface;

class QueryDismissDialogListener implements DialogInterface.OnClickListener{

	final QueryClickListener queryListener;
	
	QueryDismissDialogListener(QueryClickListener listener)
	{
		this.queryListener = listener;
	}	

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
