package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.object.FG000402;

import java.util.ArrayList;

/**
 * Builds the FG000402 request from the bank and account carried in the "writeOffConfirmData"
 * extras.
 */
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

        Bundle b = acct.getIntent().getExtras();
        ArrayList<String> list = b.getStringArrayList("writeOffConfirmData");

        FG000402 r = new FG000402();
        // The list must hold index 0 (bank) and index 1 (account); a shorter list throws here.
        r.bank = list.get(0);
        r.account = list.get(1);

        WriteOffResultHandler handler = new WriteOffResultHandler(this);
        acct.submitWithHandler(button, r, handler);
    }
}
