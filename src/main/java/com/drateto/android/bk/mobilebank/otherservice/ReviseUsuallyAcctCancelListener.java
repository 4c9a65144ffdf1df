/*
 * Cancel button for the edit-common-account screen: it calls KeyboardUtils.bindAllFields on the
 * owner with its input fields, then finishes the owner.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 其他服務 - 修改常用轉入帳號設定(取消按鈕事件)
 * 
 * 
 */
class ReviseUsuallyAcctCancelListener implements OnClickListener {

	private final EditText[] inputFields;									// 輸入欄位
	final ReivseUsuallyUseAcct owner;											// Owner

	ReviseUsuallyAcctCancelListener(ReivseUsuallyUseAcct owner, EditText[] inputFields) {
		this.owner = owner;
		this.inputFields = inputFields;
	}

	@Override
	public void onClick(View v) {
		// Runs before finish, while the owner is still the active screen.
		KeyboardUtils.bindAllFields(owner, inputFields);
		owner.finish();
	}
}
