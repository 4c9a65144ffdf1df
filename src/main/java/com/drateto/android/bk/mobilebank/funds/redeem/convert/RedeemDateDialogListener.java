/*
 * Confirm handler for the effective-date dialog. When the picker holds a valid date, it shows the
 * date on spendAmountDateView, stores it through DateFormatter.toRocDigits as the FI000505
 * bookDate and dismisses. Otherwise the dialog stays open.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.ui.DateFormatter;

/**
 * Applies the chosen effective date when the date dialog is confirmed.
 */

class RedeemDateDialogListener implements DialogInterface.OnClickListener {

    final FundsConvertActivity activity;
    RedeemDateDialogListener(FundsConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.datePicker.isValid()) {
            activity.spendAmountDateView.setText(DateFormatter.formatSlashDate(activity.datePicker.getSelectedTime()));
            this.activity.pageRedeemData.requestFI000505.bookDate = DateFormatter.toRocDigits(DateFormatter.formatSlashDate(activity.datePicker.getSelectedTime()));
            dialog.dismiss();
        }
    }

}
