package com.drateto.android.bk.mobilebank.hospital;

import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.object.ValidateReturn;

/**
 * Show an alert dialog for the users to confirm.
 */
class MessageDialogTask implements Runnable {
	private final ValidateReturn validateReturn;
	final WebActivity activity;

	MessageDialogTask(WebActivity activity, ValidateReturn validateReturn) {
		this.activity = activity;
		this.validateReturn = validateReturn;
	}
	
	/**
	 * The dialog body is the message from the validation result; confirming closes the web
	 * pages.
	 */
	@Override
	public void run() {
		DialogUtil.showAlert(activity, "訊息提醒", this.validateReturn.getReturnMsg(),	new MessageDialogClickListener(this));
	}
}
