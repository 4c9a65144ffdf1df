/*
 * Button listener for the error confirm dialog of VACTCardBill: dismisses the dialog, then
 * finishes that activity.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class VACTCardBillDismissListener implements DialogInterface.OnClickListener{
	
	final VACTCardBill bill;
	
	VACTCardBillDismissListener(VACTCardBill bill){
		this.bill = bill;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
		this.bill.finish();
	}
	
}
