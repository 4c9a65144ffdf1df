/*
 * Whenever the bound view is clicked, opens the single-choice dialog listing the debit accounts
 * held in the chooser's tokenInfo, with acctText passed along.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class PayAcctClickListener extends ViewClickListener {
    final VIBOFeePayAcctChoser acctChoser;

    PayAcctClickListener(VIBOFeePayAcctChoser choser, Context context) {
        super(context);
        this.acctChoser = choser;
    }

    @Override
    protected boolean onViewClicked(View view) {
        // Needs tokenInfo to have been set by PayAcctHandler first. An empty account list shows no
        // dialog, because that case has already shown its own notice.
        if (this.acctChoser.tokenInfo.acctNo.length > 0) {
            SingleChoiceDialog.showSingleChoice(this.acctChoser, "請選擇扣款帳號", this.acctChoser.tokenInfo.acctNo, this.acctChoser.acctText);
        }
        return true;
    }
}
