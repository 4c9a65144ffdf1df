/*
 * On click, sets up the keyboard on the form inputs and then opens the owner activity's options
 * dialog in mode 3, titled for choosing a purpose. BankUtils.txnExpenseNames is the first list and
 * purposes the second, with null for the third and fourth lists, plus the form views for later
 * updates. Mode 3 is also the case in MultiOptionDialogListener that stores purposeIndex and shows
 * a txnExpenseNames entry.
 */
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
    private final TextView selectionView;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView currencyTypeView;

    PurposeSelectListener(TwToForeignDataHandler parent, EditText[] editTexts,
                           String[] purposeList,
                           TextView selectionView, TextView amountTitleView,
                           EditText decimalInput, EditText integerInput,
                           TextView decimalPointLabel, RadioButton fixTwRadio,
                           RadioButton fixForeignRadio, TextView currencyTypeView) {
        owner = parent;
        this.inputs = editTexts;
        this.purposes = purposeList;
        this.selectionView = selectionView;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.currencyTypeView = currencyTypeView;
    }
    
    @Override
    public void onClick(View v)
    {
        
        // The keyboard is bound before the dialog opens, matching the other field listeners.
        KeyboardUtils.bindAllFields(owner.activity, inputs);
        
        // There is no null or empty check here, unlike the account listeners, because the item
        // list is the static txnExpenseNames rather than server data.
        owner.activity.showTransferOptionsDialog("請選擇結購用途",
                3, BankUtils.txnExpenseNames,purposes, null, null,
                selectionView, amountTitleView,
                decimalInput, integerInput, decimalPointLabel,
                fixTwRadio, fixForeignRadio, currencyTypeView);
        
    }
}
