/*
 * Opens the selection dialog for the transfer-in account from the owner's activity. After passing
 * the input fields to KeyboardUtils.bindAllFields, it checks that the F5000101 data holds at least
 * one trnsfrInAccnt entry. If it does, it calls showSelectionDialog with type 1, the account,
 * name, set-type and nickname arrays, and the views the pick updates.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * View.OnClickListener for the button that selects the transfer-in account.
 */
class SelectInAccountListener implements View.OnClickListener
{

    private final EditText[] inputFields;
    private final F5000101 accountInfo;
    private final String[] toAccounts;
    private final String[] toAccountNames;
    private final String[] inSetTypes;
    private final String[] nickNames;
    private final TextView toAccountView;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView currencyTypeView;

    SelectInAccountListener(ForeignToTwTransferHandler owner, EditText[] inputFields, F5000101 accountInfo, String[] toAccounts, String[] toAccountNames, String[] inSetTypes, String[] nickNames, TextView toAccountView, TextView amountTitleView, EditText decimalInput, EditText integerInput, TextView decimalPointLabel, RadioButton fixTwRadio, RadioButton fixForeignRadio, TextView currencyTypeView)
    {
        this.owner = owner;
        this.inputFields = inputFields;
        this.accountInfo = accountInfo;
        this.toAccounts = toAccounts;
        this.toAccountNames = toAccountNames;
        this.inSetTypes = inSetTypes;
        this.nickNames = nickNames;
        this.toAccountView = toAccountView;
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
    public void onClick(View view)
    {
        KeyboardUtils.bindAllFields(owner.activity, inputFields);

        // With a null or empty trnsfrInAccnt array, a click does nothing: no dialog and no message
        // appear.
        if (accountInfo.trnsfrInAccnt != null && accountInfo.trnsfrInAccnt.length > 0){
            // Only trnsfrInAccnt is checked; toAccounts and the other passed arrays are not tested
            // here, so a non-empty trnsfrInAccnt is enough to open the dialog.
            owner.activity.showSelectionDialog("請選擇約定轉入帳號",1,toAccounts,toAccountNames,inSetTypes,nickNames,toAccountView,amountTitleView,decimalInput,integerInput,decimalPointLabel, fixTwRadio, fixForeignRadio, currencyTypeView);
        }
    }
}
