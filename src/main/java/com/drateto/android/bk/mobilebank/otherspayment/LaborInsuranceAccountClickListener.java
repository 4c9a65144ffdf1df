/*
 * Click handler for the deduction account field of the labor insurance screen. It hides the
 * keyboard for the bar code fields, then opens a single-choice dialog titled for account selection
 * that lists the account numbers from the F7000104 reply.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class LaborInsuranceAccountClickListener implements View.OnClickListener
{
    final LaborInsuranceHandler handler;
    private final EditText[] texts;
    private final F7000104 data;
    private final TextView accountView;

    LaborInsuranceAccountClickListener(LaborInsuranceHandler handler, EditText[] texts, F7000104 data, TextView accountView)
    {
        this.handler = handler;
        this.texts = texts;
        this.data = data;
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.hideKeyboard(handler.laborInsurance, texts);
        // The dialog helper is given accountView, the same view whose text the confirm listener
        // later reads as the chosen account.
        SingleChoiceDialog.showSingleChoice(handler.laborInsurance, "請選擇扣款帳號", data.acctNo, accountView);
    }
}
