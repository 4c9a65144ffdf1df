/*
 * Help button on the delete-result screen that refreshes the current tab through TabNavigator; the
 * stored owner is not used by the click.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;

import com.drateto.android.bk.tcb.TabNavigator;

/**
 * 其他服務 - 常用轉入帳號刪除結果(按鈕事件)
 * 
 * 
 */
class ResultOfWriteOffAcctHelpListener implements OnClickListener {

	final ResultOfWriteOffAcct owner;		// Owner

	ResultOfWriteOffAcctHelpListener(ResultOfWriteOffAcct owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		TabNavigator.refreshCurrentTab();
	}
}
