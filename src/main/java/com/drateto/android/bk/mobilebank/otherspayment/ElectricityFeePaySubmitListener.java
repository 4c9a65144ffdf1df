/*
 * Turns a tap on the confirm button into an F7000301 payment request built from the host
 * activity's intent extras. The host then sends it with a fresh ElectricityFeeResultHandler, and
 * that handler opens the result screen when the reply arrives.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000301;

import java.util.ArrayList;

class ElectricityFeePaySubmitListener implements View.OnClickListener {
    ElectricityFeePaySubmitListener(ConfirmElectricityFeePayments host, Button btn) {
        this.electricityFeeHost = host;
        this.confirmButton = btn;
    }

    @Override
    public void onClick(View v) {
        // Short-circuit: validateInput is called only when the update-check flag is on. With the
        // flag off, the request is built and sent without any validation.
        if (AppConfig.getUpdateCheck() && !this.electricityFeeHost.validateInput()) {
            return;
        }
        F7000301 request = new F7000301();
        Bundle dataBundle = this.electricityFeeHost.getIntent().getExtras();
        // The extras must hold a string list under this key with at least seven entries. Missing
        // extras or a missing list throw NullPointerException; a shorter list throws
        // IndexOutOfBoundsException.
        ArrayList<String> data = dataBundle.getStringArrayList("electricityFeeData");
        request.account = data.get(0);
        request.dueDate = data.get(1);
        // The customer number and check code are upper-cased, for example "ab12" becomes "AB12";
        // the other entries are copied unchanged.
        request.custNum = data.get(2).toUpperCase();
        request.chkcode = data.get(3).toUpperCase();
        request.payAmount = data.get(4);
        request.businessType = data.get(5);
        request.trnsToken = data.get(6);
        // A new handler is made for each click and tied to this listener, so it can reach the host
        // through electricityFeeHost.
        ElectricityFeeResultHandler handler = new ElectricityFeeResultHandler(this);
        this.electricityFeeHost.submitWithHandler(this.confirmButton, request, handler);
    }

    /**
     * Package-private so that ElectricityFeeResultHandler can reach the host through this
     * listener.
     */
    final ConfirmElectricityFeePayments electricityFeeHost;
    private final Button confirmButton;
}
