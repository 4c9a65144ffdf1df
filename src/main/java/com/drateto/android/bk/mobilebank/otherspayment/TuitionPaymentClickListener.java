/*
 * Builds and submits a tuition payment request when the confirm button is clicked. The host's
 * intent extras supply a tuitionData list that is read by position. The request is sent along with
 * the button and a TuitionPaymentResultHandler, which later turns the reply into the result
 * screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000801;

import java.util.ArrayList;

class TuitionPaymentClickListener implements View.OnClickListener {

    final ConfirmTuitionFee tuitionPayHost;
    private final Button btnClickable;

    TuitionPaymentClickListener(ConfirmTuitionFee tuitionPayHost, Button btnClickable) {
        this.tuitionPayHost = tuitionPayHost;
        this.btnClickable = btnClickable;
    }

    @Override
    public void onClick(View v) {
        // With the update check off, no validation runs; with it on, submission goes ahead only
        // when validateInput returns true.
        if (!AppConfig.getUpdateCheck() || tuitionPayHost.validateInput()) {

            Bundle bundle = tuitionPayHost.getIntent().getExtras();
            ArrayList<String> tuitionData = bundle.getStringArrayList("tuitionData");

            F7000801 request = new F7000801();
            request.custId = (SessionInfo.getInstance()).getDeviceUuid();
            // tuitionData must hold at least five entries, in this order: account, business
            // number, amount, business type and token.
            request.account = tuitionData.get(0);
            request.bussNO = tuitionData.get(1);
            request.payAmount = tuitionData.get(2);
            request.businessType = tuitionData.get(3);
            request.trnsToken = tuitionData.get(4);
            // The button goes along to sendRequest, and the reply comes back through the handler
            // on the thread that made it.
            tuitionPayHost.submitWithHandler(this.btnClickable, request,
                    new TuitionPaymentResultHandler(this));

        }
    }

}
