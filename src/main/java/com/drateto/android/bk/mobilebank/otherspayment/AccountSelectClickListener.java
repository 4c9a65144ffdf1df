/*
 * Click handler for the debit-account field: it makes the field unclickable, then opens
 * SingleChoiceDialog on the owning handler's fee screen, listing the payee's acctNo entries, with
 * accountView passed as the dialog's target view.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class AccountSelectClickListener implements View.OnClickListener {
    final ChosePayHinetFeeHandler owner;
    private final TextView accountView;
    private final F7000104 payeeInfo;

    AccountSelectClickListener(ChosePayHinetFeeHandler handler, TextView view, F7000104 payee) {
        this.owner = handler;
        this.accountView = view;
        this.payeeInfo = payee;
    }

    @Override
    public void onClick(View v) {
        this.accountView.setClickable(false);
        SingleChoiceDialog.showSingleChoice(this.owner.fee, "請選擇扣款帳號", this.payeeInfo.acctNo, this.accountView);
    }
}
