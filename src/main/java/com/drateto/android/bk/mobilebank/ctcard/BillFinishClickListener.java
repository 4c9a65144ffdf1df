/*
 * Click listener that finishes the ToTalCTCardBill activity it was built with, closing that screen
 * when the view is tapped.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

/**
 * 離開帳單結果明細
 *
 */
class BillFinishClickListener implements View.OnClickListener{
	
	final ToTalCTCardBill bill;
	
	/**
	 * 初始化
	 * @param bill ToTalCTCardBill
	 */
	BillFinishClickListener(ToTalCTCardBill bill){
		this.bill = bill;
	}
	/**
	 * 離開帳單結果明細
	 */
	@Override
	public void onClick(View view) {
		this.bill.finish();
	}
}
