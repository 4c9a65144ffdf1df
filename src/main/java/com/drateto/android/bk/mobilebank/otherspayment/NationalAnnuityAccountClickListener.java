/*
 * Click handler for the deduction account field of the national annuity screen. It hides the
 * keyboard for the bar code fields, then opens a single-choice dialog that lists the account
 * numbers from the F7000104 reply, and hands it accountView, the view the submit listener later
 * reads.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class NationalAnnuityAccountClickListener implements View.OnClickListener
{
    final NationalAnnuityHandler handler;
    private final EditText[] texts;
    private final F7000104 data;
    private final TextView accountView;

    NationalAnnuityAccountClickListener(NationalAnnuityHandler handler, EditText[] texts, F7000104 data, TextView accountView)
    {
        this.handler = handler;
        this.texts = texts;
        this.data = data;
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.hideKeyboard(handler.nationalAnnuity, texts);
        SingleChoiceDialog.showSingleChoice(handler.nationalAnnuity, "請選擇扣款帳號", data.acctNo, accountView);
    }
}
