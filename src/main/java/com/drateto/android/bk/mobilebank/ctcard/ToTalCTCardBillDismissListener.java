/*
 * Dialog button listener that dismisses the clicked dialog and then finishes its ToTalCTCardBill
 * activity, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

/**
 * 離開帳單結果明細之DialogListener
 *
 */
class ToTalCTCardBillDismissListener implements DialogInterface.OnClickListener{
	
	final ToTalCTCardBill bill;
	
	/**
	 * 初始化
	 * @param bill ToTalCTCardBill
	 */
	ToTalCTCardBillDismissListener(ToTalCTCardBill bill){
		this.bill = bill;
	}
	
	
	/**
	 * 離開帳單結果明細之DialogListener
	 */
	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
		this.bill.finish();
	}
	
}
