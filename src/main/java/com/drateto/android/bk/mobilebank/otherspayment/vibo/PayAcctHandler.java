/*
 * Takes the account-list reply for VIBOFeePayAcctChoser. Error replies are left to handleResult;
 * otherwise the F7000104 becomes the chooser's tokenInfo, which PayAcctClickListener later reads.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class PayAcctHandler extends Handler {
    final VIBOFeePayAcctChoser acctChoser;

    PayAcctHandler(VIBOFeePayAcctChoser parent) {
        this.acctChoser = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!this.acctChoser.handleResult(msg.obj)) {
            this.acctChoser.tokenInfo = (F7000104) msg.obj;
            // With no accounts, the user gets a notice whose button closes the chooser through
            // DismissFinishListener. The early return skips the second hideLoading.
            if (this.acctChoser.tokenInfo.acctNo.length == 0) {
                this.acctChoser.hideLoading();
                DialogHelper.showConfirmDialog(this.acctChoser, "訊息通知", "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理", new DismissFinishListener(this));
                return;
            }
            this.acctChoser.hideLoading();
        }
    }
}
