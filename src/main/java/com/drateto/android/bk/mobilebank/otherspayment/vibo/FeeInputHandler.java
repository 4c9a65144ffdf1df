package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.F7000901;

/**
 * Runs on the thread that owns the handler and receives the fee reply in msg.obj.
 */
class FeeInputHandler extends Handler {
    final VIBOFeeInput feeInput;

    FeeInputHandler(VIBOFeeInput parent) {
        this.feeInput = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        // An error reply is consumed by handleResult; otherwise msg.obj is assumed to be an
        // F7000901 and the cast fails on anything else.
        if (!feeInput.handleResult(msg.obj)) {
            F7000901 result = (F7000901) msg.obj;
            feeInput.hideLoading();
            ActivityLauncher.startActivityWithParcelable(this.feeInput, VIBOFeeConfirm.class, result);
        }
    }
}
