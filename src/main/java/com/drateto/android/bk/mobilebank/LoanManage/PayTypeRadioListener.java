/*
 * Keeps the two repayment radio buttons on the due-date screen in step and records the choice in
 * the activity's statusText: "1" for principal and interest, "2" for principal only. A checkedId
 * other than these two ids changes nothing.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.R;

class PayTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final DueDateDataHandler handler;

    private final RadioButton principalAndInterestButton;
    private final RadioButton principalOnlyButton;

    PayTypeRadioListener(DueDateDataHandler handler, RadioButton principalAndInterestButton, RadioButton principalOnlyButton) {
        this.handler = handler;
        this.principalAndInterestButton = principalAndInterestButton;
        this.principalOnlyButton = principalOnlyButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.payPrincipalAndInterest: {
                principalAndInterestButton.setChecked(true);
                principalOnlyButton.setChecked(false);
                // This is the same statusText field that DueDateDataHandler sets when it builds
                // the screen, reached through the handler's activity field.
                handler.activity.statusText = "1";
                break;
            }
            case R.id.payPrincipal: {
                principalAndInterestButton.setChecked(false);
                principalOnlyButton.setChecked(true);
                handler.activity.statusText = "2";
                break;
            }
        }
    }
}
