/*
 * Dialog button listener that dismisses the dialog and finishes the VACTCardBill reached through
 * its handler, used for the no-card notice.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class VACTCardBillDialogListener implements DialogInterface.OnClickListener{
	
	final VACTCardBillHandler handler;
	
	VACTCardBillDialogListener(VACTCardBillHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
		handler.bill.finish();
	}
	
}
