/*
 * DatabaseTask callback for the restore-details screen that maps each operation to its work.
 * STORE_DATA loads the records in onRun and shows them in onFinish. DELETE_DATA deletes the record
 * in onRun, then in onFinish closes the screen and reopens QrCodeRestore. Other operations, and
 * onStart, do nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;

import com.drateto.android.bk.tcb.ui.DatabaseTask;

class QrRestoreDetailsListener implements DatabaseTask.OperationCallback {
    final QrCodeRestoreDetails details;

    QrRestoreDetailsListener(QrCodeRestoreDetails qrCodeRestoreDetails) {
        this.details = qrCodeRestoreDetails;
    }

    @Override // com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback
    public void onStart(DatabaseTask.DataOperation dataOperation) {
    }

    @Override // com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback
    public void onRun(DatabaseTask.DataOperation dataOperation) {
        switch (dataOperation) {
            case STORE_DATA:
                this.details.loadRecords();
                return;
            case DELETE_DATA:
                this.details.deleteRecord();
                return;
            default:
                return;
        }
    }

    @Override // com.drateto.android.bk.tcb.ui.DatabaseTask.OperationCallback
    public void onFinish(DatabaseTask.DataOperation dataOperation) {
        // For DELETE_DATA, onFinish relies on onRun having removed the record already, so
        // hasNoRecords sees the count after the delete.
        switch (dataOperation) {
            case STORE_DATA:
                this.details.showRecords();
                return;
            case DELETE_DATA:
                this.details.finish();
                this.details.finish();
                // The restore list is opened again only while stored barcodes remain.
                if (!this.details.hasNoRecords()) {
                    this.details.startActivity(new Intent(this.details, (Class<?>) QrCodeRestore.class));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
