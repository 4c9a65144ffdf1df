/*
 * Dialog button listener that closes the clicked dialog and then finishes the owning BondRate
 * screen, returning to the previous page.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.DialogInterface;

/**
 * 畫面按鈕的點下事件
 * 
 *
 */
class BondRateCloseListener implements DialogInterface.OnClickListener {

	final BondRate rate;
	BondRateCloseListener(BondRate activity) {
		rate = activity;
	}

	// 事件的處理，關閉後返回上一層的畫面
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		rate.finish();
	}
}
