/*
 * Dialog button handler whose only action is dismissing the dialog.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

}
