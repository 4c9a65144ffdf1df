/*
 * Dialog button handler whose only effect is to dismiss the dialog the button belongs to.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
