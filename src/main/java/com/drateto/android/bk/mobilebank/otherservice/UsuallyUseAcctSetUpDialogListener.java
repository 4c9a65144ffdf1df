/*
 * Dialog button handler for the common-account list screen that dismisses the error dialog and
 * then finishes the owning activity.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 其他服務 - 常用轉入帳號設定(錯誤訊息關閉後事件)
 * 
 * 
 */
class UsuallyUseAcctSetUpDialogListener implements OnClickListener {

	final UsuallyUseAcctSetUp setUp;													// Owner

	UsuallyUseAcctSetUpDialogListener(UsuallyUseAcctSetUp owner) {
		this.setUp = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		setUp.finish();
	}
}
