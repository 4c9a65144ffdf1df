/*
 * Click listener on a WaterFeeHandler2 host that works only through the host's activity and the
 * input fields it was given. Any click runs the same two steps.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

// Releases the input fields and then closes the host activity.
class ResetAndExitClickListener implements View.OnClickListener {
    private final EditText[] inputFields;
    final WaterFeeHandler2 paymentHost;

    ResetAndExitClickListener(WaterFeeHandler2 host, EditText[] fields) {
        this.paymentHost = host;
        this.inputFields = fields;
    }

    @Override
    public void onClick(View view) {
        // KeyboardUtils.bindAllFields is called before finish, while the activity is still
        // running.
        KeyboardUtils.bindAllFields(this.paymentHost.activity, inputFields);
        this.paymentHost.activity.finish();
    }
}
