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
    private final TextView outAccountView;
    private final TextView currencyView;
    private final EditText amountEdit;
    private final EditText noteEdit;
    private final TextView statusView;
    private final RadioButton radioFirst;
    private final RadioButton radioSecond;
    private final TextView feeView;

    SelectSaleSourceListener(ForeignToTwTransferHandler owner, EditText[] inputFields, String[] sourceNames, TextView outAccountView, TextView currencyView, EditText amountEdit, EditText noteEdit, TextView statusView, RadioButton radioFirst, RadioButton radioSecond, TextView feeView) {
        this.owner = owner;
        this.inputFields = inputFields;
        this.sourceNames = sourceNames;
        this.outAccountView = outAccountView;
        this.currencyView = currencyView;
        this.amountEdit = amountEdit;
        this.noteEdit = noteEdit;
        this.statusView = statusView;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.feeView = feeView;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onClick(View view) {
        // Hands the input fields to KeyboardUtils before the dialog opens.
        KeyboardUtils.bindAllFields(owner.activity, inputFields);
        // Mode 3 shows BankUtils.incomeNames as labels with sourceNames beside them. The in-side
        // arrays are null here. In CurrencyChoiceDialogListener, case 3 stores the choice in
        // selectedBank.
        owner.activity.showSelectionDialog("請選擇結售來源", 3, BankUtils.incomeNames, sourceNames, null, null, outAccountView, currencyView, amountEdit, noteEdit, statusView, radioFirst, radioSecond, feeView);
    }
}
