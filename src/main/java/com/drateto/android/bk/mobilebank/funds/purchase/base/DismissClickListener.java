/*
 * Closes the dialog on any button press, whichever button it is, and changes no purchase state.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final PurchaseActivity purchaseActivity;

    DismissClickListener(PurchaseActivity purchaseActivity) {
        this.purchaseActivity = purchaseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
