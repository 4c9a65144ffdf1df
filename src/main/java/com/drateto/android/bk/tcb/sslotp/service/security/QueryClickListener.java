/*
 * Handles the query screen's OK and cancel buttons. OK compares the value picked in the
 * SecurityUserControl with the security type in the shared SslotpState singleton. If they match,
 * message 572 is shown; otherwise the confirm screen starts with the picked type. Cancel opens a
 * dialog whose positive button finishes the query screen and whose negative button only closes the
 * dialog.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

class QueryClickListener implements View.OnClickListener{
	final SSLOTPatChangeSecurityQuery queryActivity;
	
	QueryClickListener(SSLOTPatChangeSecurityQuery activity)
	{
		this.queryActivity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = TransactionMessages.getMessageByCode(queryActivity,
				0);
		
		switch (v.getId()) {
		// ok button
		case R.id.so_change_security_query_ok:
			// 不可以和目前設定相同
			if (queryActivity.userControl.getSelectedResult().getValue().equals(
					SslotpState.getInstance().getSecurityType()
							.getValue())) {
				queryActivity.showMessageById(572);
			} else {
				// go to confirm activity
				Intent intent = new Intent();
				intent.setClass(queryActivity,
						SSLOTPatChangeSecurityConfirm.class);
				// This key must match the one SSLOTPatChangeSecurityConfirm reads in setupViews,
				// which casts the extra back to SecurityType.
				intent.putExtra("VC_CHANGE_SECURITY_NEW",
						queryActivity.userControl.getSelectedResult());
				queryActivity.startActivity(intent);
			}
			break;

		// cancel button
		case R.id.so_change_security_query_cancel:
			String message = TransactionMessages.getMessageByCode(queryActivity,
					573);
			DialogHelper.showConfirmCancelDialog(queryActivity, title, message,
					new QueryExitDialogListener(this),
					new QueryDismissDialogListener(this));
			break;
			
		default:
			break;
		}
	}
}
