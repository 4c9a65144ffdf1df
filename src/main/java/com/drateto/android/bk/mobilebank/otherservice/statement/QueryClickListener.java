/*
 * Handles the query screen's buttons. Confirm checks the email field in order. An empty field
 * shows a dialog that names the field, and a malformed address shows message 1161. Otherwise, with
 * update check on, a request is sent first: if that send returns false the screen stays, and if it
 * returns true goToConfirm opens the confirm screen. Cancel leaves through goBack.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.otherservice.StatementOperation;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class QueryClickListener implements View.OnClickListener {
	final StatementQueryBase owner;

	QueryClickListener(StatementQueryBase owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		String titleMessage = "";
		switch (v.getId()) {
		case R.id.statement_query_parent_cancel_button:
			owner.goBack();
			break;
		case R.id.statement_query_parent_confirm_button:
			titleMessage = owner.getResources().getString(R.string.message_title);
			if ("".equals(owner.emailField.getText().toString().trim())) {
				titleMessage = owner.getResources().getString(R.string.message_title);
				// The field label in the message depends on serviceType: StatementApply uses the
				// apply title, and any other type uses the revise title.
				String tagTitle = (StatementOperation.ApplyType.StatementApply == owner.serviceType) ? owner.getResources().getString(R.string.statement_apply_common_title_2) : owner.getResources().getString(R.string.statement_revice_common_title_2);
				String content = String.format(TransactionMessages.getMessageByCode((Context) owner, 10), tagTitle);
				DialogHelper.showConfirmDialog(owner, titleMessage, content, new DismissListener(this));
				break;
			}

			String email = owner.emailField.getText().toString().trim();

			// The empty case has already returned above, so here only the format check decides.
			if (!"".equals(email) && !UiHelper.isValidEmail(email)) {

				TransactionMessages.showMessageDialog(owner, 1161);
				break;
			}

			if (AppConfig.getUpdateCheck()) {
				// The security parameters hold one empty entry before sendRequest is called.
				owner.listE = new ArrayList<String>();
				owner.listE.add(0, "");

				if (!owner.sendRequest(owner)) {
					break;
				}
			}
			owner.goToConfirm();

			break;
		}
	}
}
