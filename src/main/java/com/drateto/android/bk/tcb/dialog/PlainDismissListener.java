/*
 * Dialog button handler that only dismisses its dialog on click.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class PlainDismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

}
