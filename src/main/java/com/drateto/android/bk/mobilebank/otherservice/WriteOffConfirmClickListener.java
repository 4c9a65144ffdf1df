/*
 * Builds an FG000402 request from the screen's writeOffConfirmData extra, taking the bank from
 * index 0 and the account from index 1, and submits it through acct.submitWithHandler with a
 * WriteOffResultHandler that reads the same extra.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.object.FG000402;

import java.util.ArrayList;

class WriteOffConfirmClickListener implements View.OnClickListener {
    final ConfirmWriteOffAgreeTransferAcct acct;

    private final Button button;

    WriteOffConfirmClickListener(ConfirmWriteOffAgreeTransferAcct acct, Button button) {
        this.acct = acct;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // SSL OTP 模式下須先通過檢查才送出
        if (AppConfig.getUpdateCheck() && !acct.validateInput()) {
            return;
        }

        Bundle extras = acct.getIntent().getExtras();
        ArrayList<String> list = extras.getStringArrayList("writeOffConfirmData");

        FG000402 request = new FG000402();
        request.bank = list.get(0);
        request.account = list.get(1);

        acct.submitWithHandler(button, request, new WriteOffResultHandler(this));
    }
}
