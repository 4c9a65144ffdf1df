/*
 * Click handler that closes the add-agreed-account query screen by finishing its owning activity,
 * with no data cleared first.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 其他服務 - 新增約定轉入帳號設定(關閉畫面)
 * 
 * 
 */
class AddAgreeTransferAcctFinishListener implements OnClickListener {

	final AddAgreeTransferAcctQuery query;
	
	AddAgreeTransferAcctFinishListener(AddAgreeTransferAcctQuery query) {
		this.query = query;
	}
	
	@Override
	public void onClick(View view) {
		query.finish();
	}
}
