/*
 * Dialog button listener that dismisses its dialog and then asks the owning FundConvertPage to
 * leave through leavePage.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.DialogInterface;

class DismissThenActionListener implements DialogInterface.OnClickListener {
	final FundConvertPage parent;
	DismissThenActionListener(FundConvertPage parent) { this.parent = parent; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.leavePage();
	}
}
