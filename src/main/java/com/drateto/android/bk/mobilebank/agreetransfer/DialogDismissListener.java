/*
 * Dialog button handler whose only action is to dismiss the dialog it is attached to, whatever
 * button index is passed in.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final AgreeTransferCheckedChangeListener owner;

    DialogDismissListener(AgreeTransferCheckedChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
