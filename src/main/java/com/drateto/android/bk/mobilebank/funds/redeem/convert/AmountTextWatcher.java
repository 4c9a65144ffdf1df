/*
 * Syncs the redeem-all and redeem-part radio buttons with the typed amount after each edit, unless
 * the activity's skipTextWatch flag asks it to ignore one change.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.text.Editable;
import android.text.TextWatcher;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class AmountTextWatcher implements TextWatcher {
    final FundsConvertActivity activity;

    AmountTextWatcher(FundsConvertActivity act) {
        activity = act;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.skipTextWatch) {
            activity.skipTextWatch = false;
            return;
        }
        try {
            // With invenAmount "5000", typing 5000 checks the all button and shows a dialog, while
            // 4999.5 checks part. Text that fails to parse, such as an empty field or
            // comma-grouped digits, changes nothing.
            if (Double.parseDouble(activity.convertToAmountInput.getText().toString()) >= Double
                    .parseDouble(activity.previewData.invenAmount)) {
                DialogHelper.showAcknowledgeDialog(activity,
                        "贖回金額必須小於信託本金。");
                activity.convertToAllButton.setChecked(true);
            } else {
                activity.convertToPartButton.setChecked(true);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
