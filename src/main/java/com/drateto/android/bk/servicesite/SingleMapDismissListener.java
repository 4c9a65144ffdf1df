/*
 * Dialog button handler that only dismisses the dialog; it never reads the map reference it holds.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

class SingleMapDismissListener implements DialogInterface.OnClickListener {

	final SingleServiceMap map;

	SingleMapDismissListener(SingleServiceMap map) {
		this.map = map;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
