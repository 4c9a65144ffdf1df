/*
 * Dialog button handler for the add-agreed-account query screen: it dismisses the dialog, then has
 * the owning screen clear its input and return.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

/**
 * 其他服務 - 新增約定轉入帳號設定- 對話框關閉後清除資料
 * 
 * 
 */
class AddAgreeTransferAcctCancelListener implements DialogInterface.OnClickListener {

	final AddAgreeTransferAcctQuery query;											// Owner
	
	AddAgreeTransferAcctCancelListener(AddAgreeTransferAcctQuery query) {
		this.query = query;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		query.clearAndReturn();
	}
}
