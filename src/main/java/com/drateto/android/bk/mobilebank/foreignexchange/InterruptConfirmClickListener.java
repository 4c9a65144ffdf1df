/*
 * On click, builds an F6000403 request from the ForeignInterruptData that the owner's Intent
 * carries under "foreignInterruptData". It then submits the request through the owner's
 * submitWithHandler, together with the button and a ForeignInterruptResultHandler bound to this
 * listener. Nothing is sent when update checking is on and the owner's validateInput fails. With
 * update checking off, validateInput is not called at all.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000403;

/**
 * 中斷確認按鈕點擊監聽器
 */
class InterruptConfirmClickListener implements View.OnClickListener {
    final ConfirmForeignInterruptCurrentAndSaves owner;
    private final Button button;

    InterruptConfirmClickListener(ConfirmForeignInterruptCurrentAndSaves parent, Button view) {
        owner = parent;
        this.button = view;
    }

    @Override
    public void onClick(View v) {
        // 若需要更新則先完成更新
        if (AppConfig.getUpdateCheck() && !owner.validateInput()) {
            // 繼續須完成更新狀態才繼續
        } else {
            // The Intent must carry extras holding this parcel; getExtras() returns null when
            // there are no extras, and the call chain would then throw.
            ForeignInterruptData foreignInterruptData = (ForeignInterruptData) owner.getIntent().getExtras().getParcelable("foreignInterruptData");
            // Each field is copied one to one from the parcel. Two names differ in case:
            // backIntAmt goes to bACKINTAMT and intTw goes to intTW.
            F6000403 params = new F6000403();
            params.account = foreignInterruptData.account;
            params.trnsToken = foreignInterruptData.trnsToken;
            params.startDate = foreignInterruptData.startDate;
            params.maturityDate = foreignInterruptData.maturityDate;
            params.currencyName = foreignInterruptData.currencyName;
            params.margin = foreignInterruptData.margin;
            params.tax = foreignInterruptData.tax;
            params.profit = foreignInterruptData.profit;
            params.total = foreignInterruptData.total;
            params.amount = foreignInterruptData.amount;
            params.trnsfrRate = foreignInterruptData.trnsfrRate;
            params.interestIncome = foreignInterruptData.interestIncome;
            params.midInt = foreignInterruptData.midInt;
            params.insuAmt = foreignInterruptData.insuAmt;
            params.insuAmtTw = foreignInterruptData.insuAmtTw;
            params.insuRate = foreignInterruptData.insuRate;
            params.xsAcct = foreignInterruptData.xsAcct;
            params.accountBranch = foreignInterruptData.accountBranch;
            params.agentBranch = foreignInterruptData.agentBranch;
            params.xfdueDate = foreignInterruptData.xfdueDate;
            params.xfMmDd = foreignInterruptData.xfMmDd;
            params.taxTw = foreignInterruptData.taxTw;
            params.bACKINTAMT = foreignInterruptData.backIntAmt;
            params.arcIssuDate = foreignInterruptData.arcIssuDate;
            params.arcExpDate = foreignInterruptData.arcExpDate;
            params.interestRate = foreignInterruptData.interestRate;
            params.cancelRate = foreignInterruptData.cancelRate;
            params.intTW = foreignInterruptData.intTw;
            // The result handler is given this listener, not the activity, as its reference.
            ForeignInterruptResultHandler respHandler = new ForeignInterruptResultHandler(this);
            owner.submitWithHandler(button, params, respHandler);
        }

    }
}
