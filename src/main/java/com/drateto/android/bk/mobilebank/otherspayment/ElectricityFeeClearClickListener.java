/*
 * On click, passes the electricity fee activity, reached through the owning handler, and the field
 * array to KeyboardUtils.bindAllFields. It then finishes that activity, so the helper call always
 * runs before the screen closes.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ElectricityFeeClearClickListener implements android.view.View.OnClickListener {

    final ElectricityFeeHandler owner;

    private final EditText texts[];

    ElectricityFeeClearClickListener(ElectricityFeeHandler owner,
            EditText texts[]) {
        this.owner = owner;
        this.texts = texts;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(owner.fee, texts);
        owner.fee.finish();
    }
}
