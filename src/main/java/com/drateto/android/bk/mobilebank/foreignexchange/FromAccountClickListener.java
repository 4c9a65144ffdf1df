/*
 * Opens the outgoing-account picker when the from-account view is tapped. The handler builds it
 * with the account arrays copied from the F5000101 reply and the form views. It passes these to
 * activity.showSelectionDialog along with the views that call receives: amount title, amount
 * boxes, decimal point label, both radios and the currency view.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class FromAccountClickListener implements View.OnClickListener {


    final ForeignToTwTransferHandler handler;

    private final EditText[] inputFields;
    private final EditText decimalInput;
    private final EditText integerInput;
    /**
     * The whole reply is kept only to test trnsfrOutAccnt before showing the picker.
     */
    private final F5000101 accountList;
    /**
     * Holds the outgoing account numbers the handler copied from foreignFromtwAccount().
     */
    private final String[] fromAccountNames;
    private final String[] toAccountNames;
    private final TextView fromAccountView;
    private final TextView amountTitleView;
    private final TextView decimalPointLabel;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView currencyTypeView;

    FromAccountClickListener(ForeignToTwTransferHandler handler, EditText[] inputFields, EditText decimalInput, EditText integerInput, F5000101 accountList, String fromAccountNames[], String toAccountNames[], TextView fromAccountView, TextView amountTitleView, TextView decimalPointLabel, RadioButton fixTwRadio, RadioButton fixForeignRadio, TextView currencyTypeView) {
        this.handler = handler;
        this.inputFields = inputFields;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.accountList = accountList;
        this.fromAccountNames = fromAccountNames;
        this.toAccountNames = toAccountNames;
        this.fromAccountView = fromAccountView;
        this.amountTitleView = amountTitleView;
        this.decimalPointLabel = decimalPointLabel;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.currencyTypeView = currencyTypeView;
    }

    @Override
    public void onClick(View view) {
        final ForeignToTwTransfer activity = this.handler.activity;
        KeyboardUtils.bindAllFields(handler.activity, inputFields);
        // Both amount boxes are made visible on every tap, even when the picker is then not shown.
        decimalInput.setVisibility(View.VISIBLE);
        integerInput.setVisibility(View.VISIBLE);

        // The picker opens only when trnsfrOutAccnt is non-null and non-empty; otherwise the tap
        // does nothing further.
        if (accountList.trnsfrOutAccnt != null && accountList.trnsfrOutAccnt.length > 0) {
            activity.showSelectionDialog("請選擇轉出帳號", 0, fromAccountNames, toAccountNames, null, null, fromAccountView, amountTitleView, decimalInput, integerInput, decimalPointLabel, fixTwRadio, fixForeignRadio, currencyTypeView);
        }
    }
}
