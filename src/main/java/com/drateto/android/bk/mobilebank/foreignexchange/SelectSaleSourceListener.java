/*
 * Opens the sale-source selection dialog from the owner's activity after passing the input fields
 * to KeyboardUtils.bindAllFields; no precondition is checked, so the dialog opens on every click.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * View.OnClickListener assigned to the sale source selection button.
 */
class SelectSaleSourceListener implements View.OnClickListener {

    private final EditText[] inputFields;
    private final String[] sourceNames;
    private final TextView saleSourceView;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView currencyTypeView;

    SelectSaleSourceListener(ForeignToTwTransferHandler owner, EditText[] inputFields, String[] sourceNames, TextView saleSourceView, TextView amountTitleView, EditText decimalInput, EditText integerInput, TextView decimalPointLabel, RadioButton fixTwRadio, RadioButton fixForeignRadio, TextView currencyTypeView) {
        this.owner = owner;
        this.inputFields = inputFields;
        this.sourceNames = sourceNames;
        this.saleSourceView = saleSourceView;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.currencyTypeView = currencyTypeView;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(owner.activity, inputFields);
        // Type 3 is passed with BankUtils.incomeNames as the first array and sourceNames as the
        // second. Unlike SelectInAccountListener, the set-type and nickname arrays are null here;
        // CurrencyChoiceDialogListener's case 3 also labels the pick from incomeNames.
        owner.activity.showSelectionDialog("請選擇結售來源", 3, BankUtils.incomeNames, sourceNames, null, null, saleSourceView, amountTitleView, decimalInput, integerInput, decimalPointLabel, fixTwRadio, fixForeignRadio, currencyTypeView);
    }
}
