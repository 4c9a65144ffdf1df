/*
 * Click handler that closes the agreed-account list screen by finishing its owning activity, with
 * no other cleanup.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 其他服務 - 約定轉入帳號 (關閉畫面事件)
 * 
 * 
 */
class WriteOffAgreeTransferAcctFinishListener implements OnClickListener {

	final WriteOffAgreeTransferAcct owner;									// Owner

	WriteOffAgreeTransferAcctFinishListener(WriteOffAgreeTransferAcct owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
