/*
 * Reacts to the Confirm and Cancel buttons of the passkey screen. Confirm with a blank passkey
 * shows message 118 in a dialog that only closes; a non-blank passkey that verifyCertificate
 * accepts starts the service-upgrade check, whose reply goes to BindingCheckHandler. Cancel shows
 * a two-button dialog whose text depends on the screen's Add or Modify action.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.ViewUtils;

/**
 * 按鈕動作的反應程式
 *
 */
class ConfirmClickListener implements View.OnClickListener {
	
	final SSLOTPatOTPServicesConfirm confirmScreen;

	ConfirmClickListener(SSLOTPatOTPServicesConfirm term) { confirmScreen = term; }

	@Override
	public void onClick(View v) {

		ViewUtils.hideSoftInput(confirmScreen);
		String title = TransactionMessages.getMessageByCode(confirmScreen, 0);
		String message;
		String passkey;

		switch (v.getId()) {
		case R.id.so_otp_service_confirm_confirm:

			// The text is trimmed, so a passkey of only spaces counts as empty.
			if ("".equals(confirmScreen.passkeyEdit.getText().toString().trim())) {
				message = TransactionMessages.getMessageByCode(confirmScreen, 118);

				DialogHelper.showConfirmDialog(confirmScreen, title, message,
						new DismissDialogListener(this));
			} else {
				passkey = confirmScreen.passkeyEdit.getText().toString().trim();
				
				if (TransactionMessages.verifyCertificate(confirmScreen, passkey)) {
					Starter.getInstance().showServiceUpgradeWithHandler(
							SessionInfo.getInstance().getTransactionType(),
							SessionInfo.getInstance().getMerchantCode(),
							new BindingCheckHandler(this));
				}
			}
			break;

		case R.id.so_otp_service_confirm_cancel:
			message = "";
			// For action Null the message stays empty, yet the dialog is still shown.
			switch (confirmScreen.action) {
				case Add:
					message = TransactionMessages.getMessageByCode(confirmScreen, 117);
	
					break;

				case Modify:
					message = TransactionMessages.getMessageByCode(confirmScreen, 119);

					break;
			}
			
			// The first listener dismisses and refreshes the tab; the second only dismisses,
			// keeping the screen.
			DialogHelper.showConfirmCancelDialog(confirmScreen, title, message,
					new CancelDialogListener(this),
					new DismissClickListener(this));
			break;
		}
	}

}
