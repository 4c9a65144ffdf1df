/*
 * Handles the choice made in a two-item phone dialog. Either item closes the list and raises a
 * confirmation dialog in the parent group with the number to call.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.BankUtils;

class CallTelListener implements DialogInterface.OnClickListener {

	final ServiceSiteInfo info;

	private final String telNumber;

	CallTelListener(ServiceSiteInfo info, String number) {
		this.info = info;
		this.telNumber = number;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the switch, so it closes even when which is neither 0 nor
		// 1.
		dialog.dismiss();
		switch(which) {

			// 撥打銀行客服電話
			case 0 :
				// Item 0 uses the number given to the constructor, while item 1 takes a fixed
				// number from the string resources.
				BankUtils.showConfirmDialog(
						info.getParentGroup(),
						info.getString(R.string.remindTel),
						info.getString(R.string.wantToCallTCBMessage),
						telNumber);
				break;

			// 撥打系統服務客服電話
			case 1 :
				BankUtils.showConfirmDialog(
						info.getParentGroup(),
						info.getString(R.string.remindTel),
						info.getString(R.string.wantToCallDrateto),
						info.getString(R.string.drateto_service_tel));
				break;
		}
	}

}
