/*
 * Handles messages posted for the Hinet fee selection screen. Once the owning activity's own
 * message check passes, code 88881051 opens the confirmation list with fee.otherPayInfo. Any other
 * message is treated as the F7000104 account reply. That reply either blocks the transaction with
 * a notice or wires the account, confirm and cancel controls.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class ChosePayHinetFeeHandler extends Handler {

    final ChosePayHinetFee fee;

    ChosePayHinetFeeHandler(ChosePayHinetFee fee) {
        this.fee = fee;
    }

    @Override
    public void handleMessage(Message message) {
        // The outer if has no braces, so the whole inner if-else runs only when fee.handleMessage
        // returns true for the response handler; otherwise the message is dropped.
        if (fee.handleMessage(fee.responseHandler, message))
            if (message.what == 88881051) {
                fee.openActivity(ConfirmWantToPayHinetFeeList.class,
                        fee.otherPayInfo);
            } else {
                // A true result from handleResponse ends processing here, before the reply is cast
                // to F7000104.
                if (fee.handleResponse(message.obj))
                    return;
                F7000104 f7000104 = (F7000104) message.obj;
                // A zero-length acctNo array leaves nothing to pay from, so the loading dialog is
                // closed and only a notice about the missing debit account is shown.
                if (f7000104.acctNo.length == 0) {
                    fee.dismissLoadingDialog();
                    DialogHelper
                            .showConfirmDialog(
                                    fee,
                                    "訊息通知",
                                    "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理",
                                    new FinishActivityDialogListener(this));
                } else {
                    TextView accountView = (TextView) fee
                            .findViewById(R.id.chosePayAccount);
                    Button confirmButton = (Button) fee
                            .findViewById(R.id.confirmButton);
                    Button cancelButton = (Button) fee
                            .findViewById(R.id.cancelButton);
                    // The account and confirm listeners both get this same F7000104 reply, so
                    // choosing an account and paying work from one set of accounts.
                    DialogHelper.showNextDayRemindDialog(fee, f7000104.businessType);
                    accountView.setOnClickListener(new AccountSelectClickListener(
                            this, accountView, f7000104));
                    confirmButton.setOnClickListener(new HinetFeePayClickListener(this,
                            accountView, f7000104));
                    cancelButton.setOnClickListener(new FinishClickListener(this));
                    fee.dismissLoadingDialog();
                    // onResumeSetup is called only when AppConfig.getUpdateCheck() is true, after
                    // every control has its listener and the loading dialog is gone.
                    if (AppConfig.getUpdateCheck())
                        fee.onResumeSetup();
                }
            }
    }
}
