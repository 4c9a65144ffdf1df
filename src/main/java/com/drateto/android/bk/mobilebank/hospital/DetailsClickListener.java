/*
 * Click handler for the restore-details screen. Whatever the view's id, a click asks the details
 * screen to confirm a delete and returns true, so the click counts as consumed.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class DetailsClickListener extends ViewClickListener {
    final QrCodeRestoreDetails details;

    DetailsClickListener(QrCodeRestoreDetails qrCodeRestoreDetails, Context context) {
        super(context);
        this.details = qrCodeRestoreDetails;
    }

    @Override // com.drateto.android.bk.mobilebank.base.ViewClickListener
    protected boolean onViewClicked(View view) {
        this.details.confirmDelete();
        return true;
    }
}
