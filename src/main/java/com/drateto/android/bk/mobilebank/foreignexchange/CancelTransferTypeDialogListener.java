/*
 * When its dialog is cancelled, this clears the owner's foreignInMode flag, makes the given view
 * clickable again and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * 轉外幣選擇取消對話框監聽器
 */
class CancelTransferTypeDialogListener implements DialogInterface.OnCancelListener {
    final TwToForeignTransfer owner;
    private final TextView cancelView;

    CancelTransferTypeDialogListener(TwToForeignTransfer parent, TextView cancel) {
        owner = parent;
        this.cancelView = cancel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // With foreignInMode false, TransferInCurrencyListener looks up the currency list by
        // inAccountIndex instead of inCurrencyIndex.
        owner.foreignInMode = false;

        cancelView.setClickable(true);

        dialog.dismiss();
    }
}
