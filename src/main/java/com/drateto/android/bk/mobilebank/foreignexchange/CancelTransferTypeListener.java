/*
 * Does the same cancel handling as CancelTransferTypeDialogListener: it clears the owner's
 * foreignInMode, makes the view clickable again and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * 取消交易類型對話取消監聽器
 */
class CancelTransferTypeListener implements DialogInterface.OnCancelListener {
    final TwToForeignTransfer owner;
    private final TextView cancelView;

    CancelTransferTypeListener(TwToForeignTransfer parent, TextView cancel) {
        owner = parent;
        this.cancelView = cancel;
    }

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.foreignInMode = false;

		// The view stays clickable, so the dialog can be opened again after a cancel.
		cancelView.setClickable(true);

		dialog.dismiss();

	}
}
