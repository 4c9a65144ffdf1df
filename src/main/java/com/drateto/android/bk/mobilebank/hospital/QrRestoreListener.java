/*
 * DatabaseTask callback for the QR restore list, and it ignores the operation at every stage.
 * onStart replaces the items with an empty list and onRun calls initViews. onFinish shows the
 * items, or, when there are none, hides loading and shows a message.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;

import com.drateto.android.bk.tcb.ui.DatabaseTask;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class QrRestoreListener implements DatabaseTask.OperationCallback {
    final QrCodeRestore restore;

    QrRestoreListener(QrCodeRestore qrCodeRestore) {
        this.restore = qrCodeRestore;
    }

    @Override // com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback
    public void onStart(DatabaseTask.DataOperation dataOperation) {
        // A fresh list on each run means onFinish never counts items left over from an earlier
        // run.
        this.restore.items = new ArrayList();
    }

    @Override // com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback
    public void onRun(DatabaseTask.DataOperation dataOperation) {
        this.restore.initViews();
    }

    @Override // com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback
    public void onFinish(DatabaseTask.DataOperation dataOperation) {
        if (this.restore.items.size() == 0) {
            this.restore.hideLoading();
            UiHelper.showMessage((Activity) this.restore, "尚未建立資料,請先建立資料");
        } else {
            this.restore.showItems(this.restore.items);
        }
    }
}
