/*
 * Receives TransferCountdownTask messages on the handler's thread and shows the remaining seconds
 * in reciprocalView. When the countdown reaches zero, it closes any open dialogs and shows a
 * single timeout notice.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.ui.DataRequestController;

/**
 * Updates the countdown display and handles timeout.
 */
class TransferCountdownHandler extends Handler {
	final ConfirmTwToForeignTransfer outer;

	TransferCountdownHandler(ConfirmTwToForeignTransfer confirmTwToForeignTransfer) {
		outer = confirmTwToForeignTransfer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20100601:
			outer.reciprocalView.setText(String.valueOf(msg.obj) + " Sec.");
			break;
		case 20100630:
			outer.reciprocalView.setText(String.valueOf(msg.obj) + " Sec.");

			if (DataRequestController.infoDialog != null)
				DataRequestController.infoDialog.dismiss();
			if (DataRequestController.alertDialog != null)
				DataRequestController.alertDialog.dismiss();
			if (DataRequestController.noticeDialog != null)
				DataRequestController.noticeDialog.dismiss();
			if (outer.warningDialog != null)
				outer.warningDialog.dismiss();

			// Once the countdown is zero, TransferCountdownTask sends 20100630 on every run.
			// elapsed counts those messages so that only the first one opens the notice;
			// TransferTimeoutDialogListener resets it to 0.
			outer.elapsed = outer.elapsed + 1;

			if (outer.elapsed == 1) {
				com.drateto.android.bk.tcb.dialog.DialogHelper.showConfirmDialog(
						outer, "訊息通知", "此筆交易已超過交易時間，該筆交易已取消",
						new TransferTimeoutDialogListener(this));
			}

			break;
		}
	}
}
