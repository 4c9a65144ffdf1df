/*
 * On click, sets up the keyboard on the form inputs and, if there is at least one account, opens
 * the owner activity's options dialog in mode 0 with the out accounts and their currency names.
 * The third and fourth lists are null, and the form views are passed for later updates. In
 * MultiOptionDialogListener, mode 0 stores the picked position as bankIndex.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 轉出帳號選擇監聽器
 */
class TransferOutAccountListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;
    private final String[] accounts;
    private final String[] currencyNames;
    private final TextView selectionView;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView currencyTypeView;

    TransferOutAccountListener(TwToForeignDataHandler parent, EditText[] editTexts,
                                String[] accountList, String[] currencies,
                                TextView selectionView, TextView amountTitleView,
                                EditText decimalInput, EditText integerInput,
                                TextView decimalPointLabel, RadioButton fixTwRadio,
                                RadioButton fixForeignRadio, TextView currencyTypeView) {
        owner = parent;
        this.inputs = editTexts;
        this.accounts = accountList;
        this.currencyNames = currencies;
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
    public void onClick(View v) {

        KeyboardUtils.bindAllFields(owner.activity, inputs);

        // Keyboard setup has already run, so a null or empty account list only skips the dialog.
        if (accounts == null || accounts.length <= 0) return;
        // currencyNames takes the slot that the transfer-in listener fills with account names; the
        // set-type and nickname lists are not used for out accounts.
        owner.activity.showTransferOptionsDialog("請選擇轉出帳號", 0, accounts,
                currencyNames, null, null,
                selectionView, amountTitleView,
                decimalInput, integerInput, decimalPointLabel,
                fixTwRadio, fixForeignRadio, currencyTypeView);
    }
}
