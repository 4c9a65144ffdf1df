/*
 * Turns the payment response into navigation. A message carrying an object is cast to F7001101 and
 * passed, with its trnsRsltCode, to FuelTaxConfirm.startTargetActivity to open FuelTaxResult.
 * Messages without an object are ignored.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7001101;

class PaymentResultHandler extends Handler {

    final FuelTaxConfirmClickListener listener;

    PaymentResultHandler(FuelTaxConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            F7001101 result = (F7001101) msg.obj;
            if (result != null) {
                listener.confirm.startTargetActivity(FuelTaxResult.class, result, result.trnsRsltCode);
            }
        }

    }
}
