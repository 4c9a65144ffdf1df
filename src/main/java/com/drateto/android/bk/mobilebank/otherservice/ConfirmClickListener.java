/*
 * Dispatches the confirm screen's two buttons by view id. Confirm copies the chosen bank id,
 * account, nickname and currency into an FG000406 request. It submits that request through the
 * confirm button with an AgreeTransferResultHandler built around this listener. Cancel returns to
 * the service info screen.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FG000406;
import com.drateto.android.bk.tcb.R;

class ConfirmClickListener implements View.OnClickListener {
    final AddAgreeTransferAcctConfirm confirm;
    ConfirmClickListener(AddAgreeTransferAcctConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_gree_confirm_confirm_button:
                // With the update check flag off, validateInput is not called and the request is
                // sent directly; with it on, validateInput must return true.
                if (!AppConfig.getUpdateCheck() || confirm.validateInput()) {
                    FG000406 task = new FG000406();
                    task.bankNo = confirm.transferBankId;
                    task.accountNo = confirm.transferAcc;
                    task.accountNickName = confirm.nickName;
                    task.currency = confirm.transferCurrency;
                    AgreeTransferResultHandler handler = new
                        AgreeTransferResultHandler(this);
                    // In secure mode the confirm activity is stored in ConnectionTask's static
                    // appContext before the submit, so that value is set when the request goes
                    // out.
                    if (AppConfig.getSecureMode()) {
                        ConnectionTask.appContext = confirm;
                    }
                    confirm.submitWithHandler(confirm.confirmButton, task, handler);
                }
                break;
            case R.id.add_gree_confirm_cancel_button:
                if (AppConfig.getUpdateCheck()) {
                    confirm.returnToServiceInfo();
                } else {
                    confirm.returnToServiceInfo();
                }
                break;
            default:
                break;
        }
    }
}
