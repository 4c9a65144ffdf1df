/*
 * Applies the date picker's choice when its dialog button is pressed. It writes the slash date to
 * spendDate and the toRocDigits form of that date into the forward order's effectDate.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimeSetListener implements DialogInterface.OnClickListener {

    final PurchaseActivity purchaseActivity;

    TimeSetListener(PurchaseActivity purchaseActivity) {
        this.purchaseActivity = purchaseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An invalid date leaves the dialog open and changes nothing.
        if (purchaseActivity.datePicker.isValid()) {
            purchaseActivity.spendDate.setText(DateFormatter.formatSlashDate(purchaseActivity.datePicker.getSelectedTime()));
            purchaseActivity.forwardOrderRequest.effectDate = DateFormatter.toRocDigits(DateFormatter.formatSlashDate(purchaseActivity.datePicker.getSelectedTime()));
            dialog.dismiss();
        }
    }
}
