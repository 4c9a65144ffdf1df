/*
 * Recomputes the amount shown on the TaipeiWaterFee screen whenever barcode text changes, reading
 * all three barcode fields from the screen rather than the edited text passed in. Only when they
 * hold 9, 16 and 15 characters does it pass their uppercased text to ChecksumValidator in order,
 * first, second, then third part, and ask isValid; any other length or a failed check clears the
 * amount.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.text.Editable;
import android.text.TextWatcher;

import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.ChecksumValidator;

class BarcodeTextWatcher implements TextWatcher {
    final TaipeiWaterFee fee;

    BarcodeTextWatcher(TaipeiWaterFee taipeiFee) {
        this.fee = taipeiFee;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.fee.barCodeOneInput.getText().toString().length() != 9 || this.fee.barCodeTwoInput.getText().toString().length() != 16 || this.fee.barCodeThirdInput.getText().toString().length() != 15) {
            this.fee.amountView.setText("");
        } else {
            ChecksumValidator.setLeadingPart(this.fee.barCodeOneInput.getText().toString().toUpperCase());
            ChecksumValidator.parseSecondPart(this.fee.barCodeTwoInput.getText().toString().toUpperCase());
            ChecksumValidator.parseTail(this.fee.barCodeThirdInput.getText().toString().toUpperCase());
            if (ChecksumValidator.isValid()) {
                // On success the screen's fields are filled from ChecksumValidator's static
                // members; Integer.parseInt drops leading zeros, so "000150" becomes 150, and
                // throws on non-digit text.
                this.fee.waterNumberView.setText(ChecksumValidator.yy);
                this.fee.amountView.setText(new StringBuilder(String.valueOf(AmountFormatter.formatIntegerAmount(String.valueOf(Integer.parseInt(ChecksumValidator.z3))))).append("元").toString());
            } else {
                this.fee.amountView.setText("");
            }
        }
    }
}
