/*
 * Dialog handler on the agreed-account delete screen: it dismisses the error dialog, then finishes
 * the owning activity so the user leaves the screen.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 其他服務 - 約定轉入帳號設定(刪除) (錯誤訊息關閉後事件)
 * 
 * 
 */
class WriteOffAgreeTransferAcctDialogListener implements OnClickListener {

	final WriteOffAgreeTransferAcct owner;																// Owner
	
	WriteOffAgreeTransferAcctDialogListener(WriteOffAgreeTransferAcct owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		owner.finish();
	}
}
