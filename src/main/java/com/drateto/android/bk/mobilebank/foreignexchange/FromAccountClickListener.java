package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * Opens the chooser for the source account. The handler's own call passes its arguments in a
 * different order from these parameter names, so the stored fields do not line up with what their
 * names say.
 */
class FromAccountClickListener implements View.OnClickListener {


    final ForeignToTwTransferHandler handler;

    private final EditText[] inputFields;
    private final EditText integerField;
    private final EditText decimalField;
    private final F5000101 accountList;
    private final String[] fromAccountNames;
    private final String[] toAccountNames;
    private final TextView fromAccountView;
    private final TextView toAccountView;
    private final TextView currencyView;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView amountTitleView;

    FromAccountClickListener(ForeignToTwTransferHandler handler, EditText[] inputFields, EditText integerField, EditText decimalField, F5000101 accountList, String fromAccountNames[], String toAccountNames[], TextView fromAccountView, TextView toAccountView, TextView currencyView, RadioButton fixTwRadio, RadioButton fixForeignRadio, TextView amountTitleView) {
        this.handler = handler;
        this.inputFields = inputFields;
        this.integerField = integerField;
        this.decimalField = decimalField;
        this.accountList = accountList;
        this.fromAccountNames = fromAccountNames;
        this.toAccountNames = toAccountNames;
        this.fromAccountView = fromAccountView;
        this.toAccountView = toAccountView;
        this.currencyView = currencyView;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.amountTitleView = amountTitleView;
    }

    @Override
    public void onClick(View view) {
        final ForeignToTwTransfer activity = this.handler.activity;
        KeyboardUtils.bindAllFields(handler.activity, inputFields);
        // Both amount fields are shown again before the dialog opens, so the new selection starts
        // with both visible.
        integerField.setVisibility(View.VISIBLE);
        decimalField.setVisibility(View.VISIBLE);

        // The chooser opens only when the list has outgoing accounts; a null or empty list leaves
        // the tap with no effect.
        if (accountList.trnsfrOutAccnt != null && accountList.trnsfrOutAccnt.length > 0) {
            activity.showSelectionDialog("請選擇轉出帳號", 0, fromAccountNames, toAccountNames, null, null, fromAccountView, toAccountView, integerField, decimalField, currencyView, fixTwRadio, fixForeignRadio, amountTitleView);
        }
    }
}
