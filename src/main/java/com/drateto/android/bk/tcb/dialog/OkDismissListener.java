/*
 * Dialog button handler that dismisses the dialog and does nothing else.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class OkDismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
