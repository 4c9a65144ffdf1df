/*
 * Builds an F7000501 labor insurance payment request from the host's intent extras on a confirm
 * tap. The host then sends it with a new LaborInsuranceResultHandler, which opens the result
 * screen once the reply comes back.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000501;

import java.util.ArrayList;

class LaborInsurancePaySubmitListener implements View.OnClickListener {
    LaborInsurancePaySubmitListener(ConfirmLaborInsurance host, Button btn) {
        this.laborInsuranceHost = host;
        this.confirmButton = btn;
    }

    @Override
    public void onClick(View v) {
        // validateInput is reached only when the update-check flag is on; otherwise the request is
        // sent without it.
        if (AppConfig.getUpdateCheck() && !this.laborInsuranceHost.validateInput()) {
            return;
        }
        Bundle dataBundle = this.laborInsuranceHost.getIntent().getExtras();
        // The extras need this string list with at least seven entries. A missing bundle or list
        // throws NullPointerException; fewer entries throw IndexOutOfBoundsException.
        ArrayList<String> data = dataBundle.getStringArrayList("laborFeeData");
        F7000501 request = new F7000501();
        request.account = data.get(0);
        // The barcodes are upper-cased, for example "x9y" becomes "X9Y"; the other values pass
        // through unchanged.
        request.barcode1 = data.get(1).toUpperCase();
        request.barcode2 = data.get(2).toUpperCase();
        request.barcode3 = data.get(3).toUpperCase();
        request.trnsfrAmount = data.get(4);
        request.businessType = data.get(5);
        request.trnsToken = data.get(6);
        // One handler per click, linked back to this listener so it can reach the host.
        LaborInsuranceResultHandler handler = new LaborInsuranceResultHandler(this);
        this.laborInsuranceHost.submitWithHandler(this.confirmButton, request, handler);
    }

    /**
     * Package-private so that LaborInsuranceResultHandler can read the host.
     */
    final ConfirmLaborInsurance laborInsuranceHost;
    private final Button confirmButton;
}
