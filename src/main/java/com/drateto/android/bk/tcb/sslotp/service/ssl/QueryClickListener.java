/*
 * Validates the query page's three password fields and calls submitPasswordChange on the page only
 * when every check passes. Checks run in a fixed order and stop at the first failure, so one tap
 * shows at most one alert or message. The cancel button instead opens a confirm/cancel dialog
 * whose buttons are QueryCancelDialogListener and QueryDismissDialogListener.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.DialogInterface;
import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class QueryClickListener implements View.OnClickListener {
	final SSLOTPatSSLID4QueryWithShared page;

	QueryClickListener(SSLOTPatSSLID4QueryWithShared activity) {
		page = activity;
	}

	@Override
	public void onClick(View view) {
		ViewUtils.hideSoftInput(page);
		// Message code 0 is the title of every alert and dialog raised here.
		String title = TransactionMessages.getMessageByCode(page, 0);
		switch (view.getId()) {
		default:
			break;
		case R.id.so_ssl_change_pasword_query_confirm_button:
			// Empty checks use trimmed text, so a field of only spaces counts as empty; the field
			// label has its line breaks removed before it is formatted into message 10.
			if ("".equals(page.oldPasswordInput.getText().toString().trim())) {
				int codeOfEmpty = 10;
				String oldLabel = page.getResources().getString(
						R.string.so_ssl_change_pasword_query_old_ssl);
				oldLabel = oldLabel.replace("\n", "");
				String messageOfEmpty = String.format(
						TransactionMessages.getMessageByCode(page,
								codeOfEmpty), new Object[] { oldLabel });
				DialogHelper.showAlertDialog(page, title, messageOfEmpty);
			} else if ("".equals(page.newPasswordInput.getText().toString()
					.trim())) {
				int codeOfEmpty = 10;
				String newLabel = page.getResources().getString(
						R.string.so_ssl_change_pasword_query_new_ssl);
				newLabel = newLabel.replace("\n", "");
				String messageOfEmpty = String.format(
						TransactionMessages.getMessageByCode(page,
								codeOfEmpty), new Object[] { newLabel });
				DialogHelper.showAlertDialog(page, title, messageOfEmpty);
			} else if ("".equals(page.reconfirmInput.getText().toString()
					.trim())) {
				int codeOfEmpty = 10;
				String reconfirmLabel = page.getResources().getString(
						R.string.so_ssl_change_pasword_query_reconfirm_ssl);
				reconfirmLabel = reconfirmLabel.replace("\n", "");
				String messageOfEmpty = String.format(
						TransactionMessages.getMessageByCode(page,
								codeOfEmpty), new Object[] { reconfirmLabel });
				DialogHelper.showAlertDialog(page, title, messageOfEmpty);
			} else {
				String newPassword = page.newPasswordInput.getText().toString()
						.trim();
				// The trimmed new password is rejected with message 106 when it equals the trimmed
				// session device UUID, the session request time or the old password.
				if (newPassword.equals(SessionInfo.getInstance().getDeviceUuid()
						.trim())
						|| newPassword.equals(SessionInfo.getInstance()
								.getRequestTime().trim())
						|| newPassword.equals(page.oldPasswordInput.getText()
								.toString().trim()))
					page.showMessageById(106);
				else if (!newPassword.equals(page.reconfirmInput.getText()
						.toString().trim()))
					page.showMessageById(107);
				else if (newPassword.length() < 8 || newPassword.length() > 16)
					page.showMessageById(108);
				else if (!UiHelper.hasEnoughEnglishAndNoChinese(newPassword))
					page.showMessageById(109);
				else
					page.submitPasswordChange();
			}
			break;
		case R.id.so_ssl_change_pasword_query_cancel_button:
			String message = TransactionMessages.getMessageByCode(page, 104);
			// Both dialog listeners get this instance so they can reach page and its
			// serviceAction.
			DialogInterface.OnClickListener confirmListener = new QueryCancelDialogListener(
					this);
			DialogInterface.OnClickListener cancelListener = new QueryDismissDialogListener(
					this);
			DialogHelper.showConfirmCancelDialog(page, title, message,
					confirmListener, cancelListener);
			break;
		}
	}
}
