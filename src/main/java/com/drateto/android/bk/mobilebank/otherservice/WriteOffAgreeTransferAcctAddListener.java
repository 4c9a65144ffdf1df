/*
 * Add button on the agreed-account list. When the owner allows a transfer and sendRequestIfNeeded
 * succeeds, it opens the add query screen with the selected auth type in the extras, setting the
 * shared action to Add first.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 其他服務 - 約定轉入帳號 (新增按鈕事件)
 * 
 * 
 */
class WriteOffAgreeTransferAcctAddListener implements OnClickListener {

	final WriteOffAgreeTransferAcct owner;					// Owner

	WriteOffAgreeTransferAcctAddListener(WriteOffAgreeTransferAcct owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		
		if (owner.canProceedTransfer()) { 
			
			if (owner.sendRequestIfNeeded(owner, false)) {
				Intent intent = new Intent();
				intent.setClass(owner, AddAgreeTransferAcctQuery.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable(
						"VC_TRANSFER_NOW_SECURITY_TYPE", owner.getSelectedAuthType());
				intent.putExtras(bundle);
				// action is static, so it is set on the class before the new screen starts.
				WriteOffAgreeTransferAcct.action = WriteOffAgreeTransferAcct.Action.Add;
				owner.startActivity(intent);
			}
		}
	}
}
