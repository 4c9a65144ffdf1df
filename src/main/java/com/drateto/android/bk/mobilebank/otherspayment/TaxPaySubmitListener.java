/*
 * Turns a confirm tap on the tax payment screen into an F7000101 request whose values are set by
 * string key from the host's intent extras. The host then sends it with a new TaxPaymentHandler
 * tied to this listener.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000101;

import java.util.ArrayList;

class TaxPaySubmitListener implements View.OnClickListener {
    TaxPaySubmitListener(ConfirmTaxPayments host, Button btn) {
        this.taxPaymentHost = host;
        this.confirmButton = btn;
    }

    @Override
    public void onClick(View v) {
        // validateInput is called only when the update-check flag is on; with it off, the request
        // is always sent.
        if (AppConfig.getUpdateCheck() && !this.taxPaymentHost.validateInput()) {
            return;
        }
        F7000101 request = new F7000101();
        // The "taxInfo" list must have at least ten entries, since index 9 is read; indexes 5 and
        // 7 are not used. Missing extras or a missing list throw NullPointerException.
        ArrayList<String> data = this.taxPaymentHost.getIntent().getExtras().getStringArrayList("taxInfo");
        request.set("payNo", data.get(1));
        request.set("payCategory", data.get(8));
        // Dashes are stripped from the payer account, for example "123-456-789" becomes
        // "123456789".
        request.set("trnsfrOutAccnt", data.get(0).replaceAll("-", ""));
        request.set("businessType", data.get(6));
        request.set("trnsfrAmount", data.get(3));
        request.set("payEndDate", data.get(2));
        request.set("taxType", data.get(4));
        request.set("trnsToken", data.get(9));
        // The handler gets this listener so it can reach the host later.
        TaxPaymentHandler handler = new TaxPaymentHandler(this);
        this.taxPaymentHost.submitWithHandler(this.confirmButton, request, handler);
    }

    final ConfirmTaxPayments taxPaymentHost;
    private final Button confirmButton;
}
