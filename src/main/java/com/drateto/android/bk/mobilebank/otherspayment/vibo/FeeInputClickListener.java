/*
 * Handles the fee input screen's buttons. Confirm runs the input validation, while cancel and the
 * nav bar's left button both run KeyboardUtils.bindAllFields over the input fields and then finish
 * the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class FeeInputClickListener extends ViewClickListener {
    final VIBOFeeInput feeInput;

    FeeInputClickListener(VIBOFeeInput parent, Context context) {
        super(context);
        this.feeInput = parent;
    }

    @Override
    protected boolean onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                this.feeInput.validateInput();
                break;
            case R.id.phone_tab_navbar_left_button:
            case R.id.cancelButton:
                KeyboardUtils.bindAllFields(this.feeInput, this.feeInput.inputFields);
                this.feeInput.finish();
                break;
        }
        // Other ids fall through the switch with no action but still report the click as handled.
        return true;
    }
}
