/*
 * Closes the error message dialog on the edit-common-account screen and then finishes the owning
 * activity, leaving that screen.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 其他服務 - 修改常用轉入帳號設定(錯誤訊息關閉後事件)
 * 
 * 
 */
class ReviseUsuallyAcctDialogListener implements OnClickListener {

	final ReivseUsuallyUseAcct owner;													// Owner

	ReviseUsuallyAcctDialogListener(ReivseUsuallyUseAcct owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		owner.finish();
	}
}
