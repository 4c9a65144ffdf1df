package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 結購用途選擇監聽器
 */
class PurposeSelectListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;
    private final String[] purposes;
    private final TextView titleView;
    private final TextView subtitleView;
    private final EditText amountEdit;
    private final EditText noteEdit;
    private final TextView priceView;
    private final RadioButton firstRadio;
    private final RadioButton secondRadio;
    private final TextView hintView;

    PurposeSelectListener(TwToForeignDataHandler parent, EditText[] editTexts,
                           String[] purposeList,
                           TextView title, TextView subtitle,
                           EditText amount, EditText note,
                           TextView price, RadioButton firstRadio,
                           RadioButton secondRadio, TextView hint) {
        owner = parent;
        this.inputs = editTexts;
        this.purposes = purposeList;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.amountEdit = amount;
        this.noteEdit = note;
        this.priceView = price;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.hintView = hint;
    }
    
    @Override
    public void onClick(View v)
    {
        
        // Keyboard fields are rebound before the purpose dialog opens.
        KeyboardUtils.bindAllFields(owner.activity, inputs);
        
        // Unlike the account buttons, this call has no empty check. The labels come from
        // BankUtils.txnExpenseNames, and mode 3 later shows txnExpenseNames[purposeIndex], so the
        // purposes must keep the same order as those names.
        owner.activity.showTransferOptionsDialog("請選擇結購用途",
                3, BankUtils.txnExpenseNames,purposes, null, null,
                titleView, subtitleView,
                amountEdit, noteEdit, priceView,
                firstRadio, secondRadio, hintView);
        
    }
}
