/*
 * On click, sets up the keyboard on the form inputs and, if there is at least one account, opens
 * the owner activity's options dialog in mode 1. The dialog gets the account list, account names,
 * set types and nicknames, plus the views to update after a pick. In both
 * AccountSelectDialogListener and MultiOptionDialogListener, mode 1 is the transfer-in account
 * case.
 */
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
    private final String[] inSetTypes;
    private final String[] nickNames;
    private final TextView selectionView;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView currencyTypeView;

    TransferInAccountListener(TwToForeignDataHandler parent, EditText[] editTexts,
                               String[] accountList, String[] accountNames,
                               String[] inSetTypes, String[] nickNames,
                               TextView selectionView, TextView amountTitleView,
                               EditText decimalInput, EditText integerInput,
                               TextView decimalPointLabel, RadioButton fixTwRadio,
                               RadioButton fixForeignRadio, TextView currencyTypeView) {
        owner = parent;
        this.inputs = editTexts;
        this.accounts = accountList;
        this.accountNames = accountNames;
        this.inSetTypes = inSetTypes;
        this.nickNames = nickNames;
        this.selectionView = selectionView;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.currencyTypeView = currencyTypeView;
    }

    /** 處理轉入帳號選擇按鈕點擊事件 */
    @Override
    public void onClick(View v) {

        KeyboardUtils.bindAllFields(owner.activity, inputs);

        // The keyboard binding runs before this check, so it happens even when a null or empty
        // list means no dialog opens.
        if (accounts == null || accounts.length <= 0) return;
        // inSetTypes goes in alongside accounts; AccountSelectDialogListener reads its inSetTypes
        // by the same position as its accounts, so the two arrays must stay parallel.
        owner.activity.showTransferOptionsDialog("請選擇約定轉入帳號", 1, accounts,
                accountNames, inSetTypes, nickNames,
                selectionView, amountTitleView,
                decimalInput, integerInput, decimalPointLabel,
                fixTwRadio, fixForeignRadio, currencyTypeView);
    }
}
