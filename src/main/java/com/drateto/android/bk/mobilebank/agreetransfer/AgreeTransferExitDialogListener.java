/*
 * Dialog button handler that closes the dialog first and then finishes the owning transfer screen,
 * so the dialog does not outlive its activity.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class AgreeTransferExitDialogListener implements DialogInterface.OnClickListener {

    final AgreeTransfer owner;

    AgreeTransferExitDialogListener(AgreeTransfer agreeTransfer) {
        this.owner = agreeTransfer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.finish();
    }
}
