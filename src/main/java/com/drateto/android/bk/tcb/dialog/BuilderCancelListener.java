/*
 * Forwards a dialog cancel to the cancel listener held by a CommonDialogBuilder, reading it from
 * the builder at cancel time rather than at construction.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class BuilderCancelListener implements android.content.DialogInterface.OnCancelListener {
    final CommonDialog.CommonDialogBuilder builder;

    BuilderCancelListener(CommonDialog.CommonDialogBuilder builder) {
        this.builder = builder;
    }

    public void onCancel(DialogInterface dialog) {
        this.builder.cancelListener.onCancel(dialog);
    }
}
