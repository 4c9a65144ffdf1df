package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 轉入帳號選擇監聽器
 */
class TransferInAccountListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;
    private final String[] accounts;
    private final String[] accountNames;
    private final String[] currencyCodes;
    private final String[] currencyNames;
    private final TextView titleView;
    private final TextView subtitleView;
    private final EditText amountEdit;
    private final EditText noteEdit;
    private final TextView priceView;
    private final RadioButton firstRadio;
    private final RadioButton secondRadio;
    private final TextView hintView;

    TransferInAccountListener(TwToForeignDataHandler parent, EditText[] editTexts,
                               String[] accountList, String[] accountNames,
                               String[] currencyCodes, String[] currencyNames,
                               TextView title, TextView subtitle,
                               EditText amount, EditText note,
                               TextView price, RadioButton firstRadio,
                               RadioButton secondRadio, TextView hint) {
        owner = parent;
        this.inputs = editTexts;
        this.accounts = accountList;
        this.accountNames = accountNames;
        this.currencyCodes = currencyCodes;
        this.currencyNames = currencyNames;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.amountEdit = amount;
        this.noteEdit = note;
        this.priceView = price;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.hintView = hint;
    }

    /** 處理轉入帳號選擇按鈕點擊事件 */
    @Override
    public void onClick(View v) {

        // The keyboard fields are rebound first, the same way as on the outgoing-account button.
        KeyboardUtils.bindAllFields(owner.activity, inputs);

        // With no agreed incoming accounts, no dialog is shown and nothing changes.
        if (accounts == null || accounts.length <= 0) return;
        // Mode 1 sets both the incoming currency index and the incoming account index to the
        // tapped position. Because of that, the account, name, code and currency arrays must line
        // up position by position.
        owner.activity.showTransferOptionsDialog("請選擇約定轉入帳號", 1, accounts,
                accountNames, currencyCodes, currencyNames,
                titleView, subtitleView,
                amountEdit, noteEdit, priceView,
                firstRadio, secondRadio, hintView);
    }
}
