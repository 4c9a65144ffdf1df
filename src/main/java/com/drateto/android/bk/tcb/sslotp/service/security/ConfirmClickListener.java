/*
 * Routes clicks from the confirm screen's buttons by view id. OK calls the activity's submitChange
 * to send the change request. Cancel opens a two-button dialog with message code 573, where
 * ConfirmExitDialogListener leaves the screen and CancelDialogListener keeps it.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

class ConfirmClickListener implements View.OnClickListener {
	final SSLOTPatChangeSecurityConfirm confirmActivity;

	ConfirmClickListener(SSLOTPatChangeSecurityConfirm activity)
	{
		this.confirmActivity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = TransactionMessages.getMessageByCode(confirmActivity,
				0);
		
		switch (v.getId()) {
		
		// ok button
		case R.id.so_change_security_confirm_ok:
			// send request
			confirmActivity.submitChange();
			break;
			
		// cancel button
		case R.id.so_change_security_confirm_cancel:
			String message = TransactionMessages.getMessageByCode(confirmActivity,
					573);
			DialogHelper.showConfirmCancelDialog(confirmActivity, title, message,
					new ConfirmExitDialogListener(this),
					new CancelDialogListener(this));
			break;
			
		// Any other view that shares this listener is ignored.
		default:
			break;
		}
	}
}
