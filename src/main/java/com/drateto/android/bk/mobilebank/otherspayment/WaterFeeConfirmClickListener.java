/*
 * Sends a water fee payment by rebuilding an F7000201 request from the string list the
 * confirmation screen received. It submits the request with a handler that opens the result
 * screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000201;

import java.util.ArrayList;

class WaterFeeConfirmClickListener implements View.OnClickListener {

    final ConfirmWaterFeePayments owner;

    private final Button button;

    WaterFeeConfirmClickListener(ConfirmWaterFeePayments owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // With getUpdateCheck() false no validation is done; with it true nothing is sent unless
        // validateInput returns true.
        if (!AppConfig.getUpdateCheck() || owner.validateInput()) {
            F7000201 f7000201 = new F7000201();
            // The list under "waterFeeData" must hold at least seven strings in a fixed order:
            // account, due date, bussNO, amount, check code, business type, token.
            ArrayList feeData = owner.getIntent().getExtras()
                    .getStringArrayList("waterFeeData");
            // Hyphens are stripped from the account before sending, e.g. "12-345-6" becomes
            // "123456".
            f7000201.account = ((String) feeData.get(0)).replace("-", "");
            f7000201.dueDate = (String) feeData.get(1);
            f7000201.bussNO = (String) feeData.get(2);
            f7000201.payAmount = (String) feeData.get(3);
            // The check code is upper-cased before sending, so "ab1" goes out as "AB1".
            f7000201.chkcode = (((String) feeData.get(4)).toUpperCase());
            f7000201.businessType = (String) feeData.get(5);
            f7000201.trnsToken = (String) feeData.get(6);
            owner.submitWithHandler(button, f7000201,
                    new WaterFeeConfirmHandler(this));
        }
    }
}
