/*
 * Click handler for the negative button of the cancel confirmation raised by QueryClickListener;
 * it only dismisses the dialog, so the query screen stays open.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final QueryClickListener outer;

    DismissDialogListener(QueryClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
