/*
 * Builds an F7000701 health insurance payment request from the host's intent extras when the
 * confirm button is tapped. The host then sends it with a new HealthInsuranceResultHandler, and
 * that handler later opens the result screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000701;

import java.util.ArrayList;

class HealthInsurancePaySubmitListener implements View.OnClickListener {
    HealthInsurancePaySubmitListener(ConfirmHealthInsurance host, Button btn) {
        this.healthInsuranceHost = host;
        this.confirmButton = btn;
    }

    @Override
    public void onClick(View v) {
        // validateInput runs only when the update-check flag is on; with the flag off, the request
        // is sent unvalidated.
        if (AppConfig.getUpdateCheck() && !this.healthInsuranceHost.validateInput()) {
            return;
        }
        Bundle dataBundle = this.healthInsuranceHost.getIntent().getExtras();
        // The extras must carry this string list with at least seven entries. Missing extras or a
        // missing list throw NullPointerException; a shorter list throws
        // IndexOutOfBoundsException.
        ArrayList<String> data = dataBundle.getStringArrayList("healthInsuranceData");
        F7000701 request = new F7000701();
        request.account = data.get(0);
        // All three barcodes are upper-cased, for example "ab1" becomes "AB1". The account,
        // amount, business type and token are copied unchanged.
        request.barcode1 = data.get(1).toUpperCase();
        request.barcode2 = data.get(2).toUpperCase();
        request.barcode3 = data.get(3).toUpperCase();
        request.trnsfrAmount = data.get(4);
        request.businessType = data.get(5);
        request.trnsToken = data.get(6);
        // A fresh handler is made for each click, so every reply reaches the host through this
        // listener.
        HealthInsuranceResultHandler handler = new HealthInsuranceResultHandler(this);
        this.healthInsuranceHost.submitWithHandler(this.confirmButton, request, handler);
    }

    /**
     * Package-private so that HealthInsuranceResultHandler can reach the host.
     */
    final ConfirmHealthInsurance healthInsuranceHost;
    private final Button confirmButton;
}
