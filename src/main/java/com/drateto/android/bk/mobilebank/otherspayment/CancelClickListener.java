/*
 * Cancel handler for the national annuity screen: passes that activity and its account fields to
 * KeyboardUtils.bindAllFields, then finishes the activity, so the keyboard call runs while the
 * screen is still open.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelClickListener implements View.OnClickListener {
    final NationalAnnuityHandler owner;
    private final EditText[] accountTexts;

    CancelClickListener(NationalAnnuityHandler handler, EditText[] texts) {
        this.owner = handler;
        this.accountTexts = texts;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(this.owner.nationalAnnuity, this.accountTexts);
        this.owner.nationalAnnuity.finish();
    }
}
