/*
 * Handles the confirm screen's two buttons. Confirm builds an FJ000101 request from the email
 * shown on screen and submits it together with a ConfirmHandler, which later receives the reply.
 * Cancel returns through goBack.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.view.View;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FJ000101;
import com.drateto.android.bk.tcb.R;

class ConfirmClickListener implements View.OnClickListener {
	final StatementConfirmBase owner;

	ConfirmClickListener(StatementConfirmBase owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.statement_confirm_parent_confirm_button:
			// With update check on, a false result from validateInput stops here, and nothing is
			// sent.
			if (AppConfig.getUpdateCheck()) {
				if (!owner.validateInput()) {
					break;
				}
			}
			FJ000101 data = new FJ000101();
			// Both confirm subclasses show the entered email in titleSecondText, so that trimmed
			// text is the address sent. The flag is "1" for apply and revise alike.
			data.newEmail = owner.titleSecondText.getText().toString().trim();
			data.transFlag = "1";
			ConfirmHandler handler = new ConfirmHandler(this);

			// Only in secure mode is the owner set as ConnectionTask's shared context before the
			// submit.
			if (AppConfig.getSecureMode()) {
				ConnectionTask.appContext = owner;
			}

			owner.submitWithHandler(owner.confirmButton, data, handler);
			break;
		case R.id.statement_confirm_parent_cancel_button:
			if (AppConfig.getUpdateCheck()) {
				owner.goBack();
			} else {
				owner.goBack();
			}
			break;
		}
	}
}
