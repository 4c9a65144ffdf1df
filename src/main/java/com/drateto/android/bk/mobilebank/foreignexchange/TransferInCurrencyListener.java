/*
 * On click, opens the transfer-in currency dialog for the transfer-in account already chosen. If
 * no account is shown yet, an error message asks for one first. The currency list comes from the
 * F5000101 data at the owner's inCurrencyIndex when foreignInMode is true, or at inAccountIndex
 * otherwise. The dialog also gets the radio and amount views so a pick can relabel them.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 轉入幣別選擇監聽器
 */
class TransferInCurrencyListener implements View.OnClickListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;
    private final TextView accountView;
    private final F5000101 accountInfo;
    private final TextView currencyTypeView;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;

    TransferInCurrencyListener(TwToForeignDataHandler parent, EditText[] editTexts,
                                TextView selectedAccount, F5000101 accountData,
                                TextView currencyTypeView, RadioButton fixTwRadio,
                                RadioButton fixForeignRadio, TextView amountTitleView, EditText decimalInput,
                                EditText integerInput, TextView decimalPointLabel) {
        owner = parent;
        this.inputs = editTexts;
        this.accountView = selectedAccount;
        this.accountInfo = accountData;
        this.currencyTypeView = currencyTypeView;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner.activity, inputs);

        // An empty account text means no transfer-in account has been picked, and currencies
        // depend on the account.
        if (accountView.getText().toString().equals("")) {
            DialogHelper.showDefaultMessageDialog(owner.activity, "錯誤操作",
                    "請先選擇轉入帳號，轉入幣別因轉入帳號的不同，有不同的設定。");
        } else {
            // The guard reads getTrnsInCurr at inCurrencyIndex in both modes, while the list shown
            // comes from getTrnsInForeignCurr; if the guard's array is null or empty, the click
            // does nothing.
            if ((accountInfo.getTrnsInCurr(owner.activity.inCurrencyIndex) != null)
                    && (accountInfo.getTrnsInCurr(owner.activity.inCurrencyIndex).length > 0)) {
                // foreignInMode is set true by the account and currency picks and false by the
                // cancel listeners. The account picks set both indices to the same position, so
                // after such a pick both branches read the same entry.
                if (owner.activity.foreignInMode) {
                    owner.activity.showAccountDialog("請選擇轉入幣別", accountInfo.getTrnsInForeignCurr(owner.activity.inCurrencyIndex),
                            currencyTypeView, fixTwRadio, fixForeignRadio, amountTitleView, decimalInput,
                            integerInput, decimalPointLabel);
                } else {
                    owner.activity.showAccountDialog("請選擇轉入幣別", accountInfo.getTrnsInForeignCurr(owner.activity.inAccountIndex),
                            currencyTypeView, fixTwRadio, fixForeignRadio, amountTitleView, decimalInput,
                            integerInput, decimalPointLabel);
                }
            }
        }
    }
}
