/*
 * Dialog button handler that dismisses the dialog and nothing more.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class SimpleDismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
