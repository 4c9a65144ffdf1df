/*
 * Dialog button handler that only dismisses; TransferTypeListener attaches it to the notice shown
 * when the flag is "Y".
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final TransferTypeListener owner;

    DismissListener(TransferTypeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
