/*
 * Handles the confirm and cancel buttons of FuelTaxConfirm. Confirm copies trimmed fields from the
 * screen's taxInfo list into an F7001101 request and submits it. The response goes to
 * PaymentResultHandler, which reaches back to the screen through this listener's confirm field.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7001101;
import com.drateto.android.bk.tcb.R;

class FuelTaxConfirmClickListener implements View.OnClickListener {

    final FuelTaxConfirm confirm;

    FuelTaxConfirmClickListener(final FuelTaxConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.fuel_tax_confirm_button:
            // With the OTP flag on, a failed validateInput leaves the request unsent.
            if (AppConfig.getUpdateCheck() && !confirm.validateInput()) {
                break;
            }

            final F7001101 outputObject = new F7001101();
            outputObject.set("trnsfrOutAccnt", ((String) confirm.taxInfo.get(0)).replaceAll("-", "").trim());
            outputObject.set("payCategory", ((String) confirm.taxInfo.get(8)).trim());
            outputObject.set("payNo", ((String) confirm.taxInfo.get(1)).trim());
            // 西元年轉民國年
            String endDateStr = (Integer.parseInt(((String) confirm.taxInfo.get(2)).substring(0, 4)) - 1911) + ((String) confirm.taxInfo.get(2)).substring(4);
            outputObject.set("payEndDate", endDateStr.trim());
            outputObject.set("trnsfrAmount", ((String) confirm.taxInfo.get(3)).trim());
            outputObject.set("businessType", ((String) confirm.taxInfo.get(6)).trim());

            outputObject.set("taxType", ((String) confirm.taxInfo.get(4)).trim());

            outputObject.set("trnsToken", ((String) confirm.taxInfo.get(9)).trim()); //交易token
            outputObject.set("identificationCode", "");

            confirm.submitWithHandler(confirm.confirmButton, outputObject, new PaymentResultHandler(this));

            break;

        case R.id.fuel_tax_cancel_button:
            // With the OTP flag on, cancel only stops the OTP timer and the screen stays open.
            if (AppConfig.getUpdateCheck()) {
                confirm.cancelOtpTimer();
            } else {
                confirm.finish();
                confirm.finish();
            }
            break;
        }

    }

}
