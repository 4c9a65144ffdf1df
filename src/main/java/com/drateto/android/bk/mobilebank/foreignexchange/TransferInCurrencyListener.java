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
    private final TextView currencyView;
    private final RadioButton rateRadio;
    private final RadioButton fixRadio;
    private final TextView rateView;
    private final EditText amountEdit;
    private final EditText rateEdit;
    private final TextView feeView;

    TransferInCurrencyListener(TwToForeignDataHandler parent, EditText[] editTexts,
                                TextView selectedAccount, F5000101 accountData,
                                TextView selectedCurrency, RadioButton rateRadio,
                                RadioButton fixRadio, TextView currency, EditText amount,
                                EditText rate, TextView fee) {
        owner = parent;
        this.inputs = editTexts;
        this.accountView = selectedAccount;
        this.accountInfo = accountData;
        this.currencyView = selectedCurrency;
        this.rateRadio = rateRadio;
        this.fixRadio = fixRadio;
        this.rateView = currency;
        this.amountEdit = amount;
        this.rateEdit = rate;
        this.feeView = fee;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner.activity, inputs);

        // Empty account text means no incoming account has been chosen yet. The allowed currencies
        // depend on that account, so the user is asked to pick one first.
        if (accountView.getText().toString().equals("")) {
            DialogHelper.showDefaultMessageDialog(owner.activity, "錯誤操作",
                    "請先選擇轉入帳號，轉入幣別因轉入帳號的不同，有不同的設定。");
        } else {
            // When the chosen account has a null or empty currency list, the tap does nothing at
            // all.
            if ((accountInfo.getTrnsInCurr(owner.activity.inCurrencyIndex) != null)
                    && (accountInfo.getTrnsInCurr(owner.activity.inCurrencyIndex).length > 0)) {
                // foreignInMode decides which index picks the currency list. The account dialogs
                // set both indices to the same value, so both branches normally read the same
                // entry.
                if (owner.activity.foreignInMode) {
                    owner.activity.showAccountDialog("請選擇轉入幣別", accountInfo.getTrnsInForeignCurr(owner.activity.inCurrencyIndex),
                            currencyView, rateRadio, fixRadio, rateView, amountEdit,
                            rateEdit, feeView);
                } else {
                    owner.activity.showAccountDialog("請選擇轉入幣別", accountInfo.getTrnsInForeignCurr(owner.activity.inAccountIndex),
                            currencyView, rateRadio, fixRadio, rateView, amountEdit,
                            rateEdit, feeView);
                }
            }
        }
    }
}
