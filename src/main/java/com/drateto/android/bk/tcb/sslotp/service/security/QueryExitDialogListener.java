/*
 * Positive-button callback for the query screen's exit dialog: it dismisses the dialog, then
 * finishes the query activity through the owning click listener.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.content.DialogInterface;

class QueryExitDialogListener implements DialogInterface.OnClickListener{

	final QueryClickListener queryListener;
	
	QueryExitDialogListener(QueryClickListener listener)
	{
		this.queryListener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		queryListener.queryActivity.finish();
	}

}
