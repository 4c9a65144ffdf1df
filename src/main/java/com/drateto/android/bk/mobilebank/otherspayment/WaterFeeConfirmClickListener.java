package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000201;

import java.util.ArrayList;

/**
 * Builds and submits an F7000201 water fee payment from the "waterFeeData" list.
 */
class WaterFeeConfirmClickListener implements View.OnClickListener {

    final ConfirmWaterFeePayments owner;

    private final Button button;

    WaterFeeConfirmClickListener(ConfirmWaterFeePayments confirmwaterfeepayments, Button button1) {
        owner = confirmwaterfeepayments;
        button = button1;
    }

    @Override
    public void onClick(View view) {
        if (!AppConfig.getUpdateCheck() || owner.validateInput()) {
            F7000201 f7000201 = new F7000201();
            // The list must hold at least seven entries in this order: account, due date, business
            // number, amount, check code, business type, token.
            ArrayList arraylist = owner.getIntent().getExtras()
                    .getStringArrayList("waterFeeData");
            // Dashes are stripped from the account before sending, so "123-456" becomes "123456".
            f7000201.account = ((String) arraylist.get(0)).replace("-", "");
            f7000201.dueDate = (String) arraylist.get(1);
            f7000201.bussNO = (String) arraylist.get(2);
            f7000201.payAmount = (String) arraylist.get(3);
            // The check code is sent in upper case, so lower-case input still matches.
            f7000201.chkcode = (((String) arraylist.get(4)).toUpperCase());
            f7000201.businessType = (String) arraylist.get(5);
            f7000201.trnsToken = (String) arraylist.get(6);
            WaterFeeConfirmHandler waterfeeconfirmhandler = new WaterFeeConfirmHandler(
                    this);
            owner.submitWithHandler(button, f7000201,
                    waterfeeconfirmhandler);
        }
    }
}
