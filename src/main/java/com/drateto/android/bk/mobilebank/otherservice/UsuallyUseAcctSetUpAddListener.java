/*
 * Add button on the common-account list screen; it starts the AddUsuallyUseAcct activity from the
 * setUp activity held by the handler that created this listener.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 其他服務 - 常用轉入帳號設定 - 新增帳號按鈕事件
 * 
 * 
 */
class UsuallyUseAcctSetUpAddListener implements OnClickListener {

	final UsuallyUseAcctSetUpHandler handler;												// Handler
	
	UsuallyUseAcctSetUpAddListener(UsuallyUseAcctSetUpHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		handler.setUp.startActivity(new Intent(handler.setUp, AddUsuallyUseAcct.class));
	}
}
