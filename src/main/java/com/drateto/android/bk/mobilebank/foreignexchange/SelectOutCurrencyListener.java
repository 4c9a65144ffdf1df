/*
 * Opens the out-currency dialog once a transfer-out account is shown. If outAccountView is empty,
 * an error dialog appears instead. Otherwise, if accountInfo has currencies for the stored amount
 * type, the items dialog opens with the out currencies for selectedType or selectedIndex,
 * depending on submitted.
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
 * View.OnClickListener assigned to the select out currency button.
 */
class SelectOutCurrencyListener implements View.OnClickListener {

    private final EditText[] inputFields;
    private final TextView outAccountView;
    private final F5000101 accountInfo;
    private final TextView currencyTypeView;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;

    SelectOutCurrencyListener(ForeignToTwTransferHandler owner, EditText[] inputFields, TextView outAccountView, F5000101 accountInfo, TextView currencyTypeView, RadioButton fixTwRadio, RadioButton fixForeignRadio, TextView amountTitleView, EditText decimalInput, EditText integerInput, TextView decimalPointLabel) {
        this.owner = owner;
        this.inputFields = inputFields;
        this.outAccountView = outAccountView;
        this.accountInfo = accountInfo;
        this.currencyTypeView = currencyTypeView;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(owner.activity, inputFields);
        /*********************************************
         *
         * 客戶執行此功能時，請先選擇轉出帳號，再選擇轉出幣別，依據選擇的轉出帳號，帶出對應轉出帳號之幣別選單，客戶再選擇幣別
         *
         ********************************************/
        if (outAccountView.getText().toString().equals("")) {
            // The test looks only at the view's text, so any non-empty text counts as a chosen
            // account.
            DialogHelper.showDefaultMessageDialog(owner.activity, "錯誤操作", "請先選擇轉出帳號，轉出幣別因轉出帳號的不同，有不同的設定。");
        } else {
            // getTrnsInCurr is called twice with the same index; a null or empty result means the
            // click does nothing and no message is shown.
            if (accountInfo.getTrnsInCurr(owner.activity.selectedAmountType) != null && accountInfo.getTrnsInCurr(owner.activity.selectedAmountType).length > 0) {
                // submitted is set true by a case 0 pick in CurrencyChoiceDialogListener, which
                // stores the same index in selectedType and selectedIndex, and set false by the
                // cancel listeners. After a cancel, selectedIndex is used instead of selectedType.
                if (owner.activity.submitted) {
                    owner.activity.showItemsDialog("請選擇轉出幣別", accountInfo.getTrnsOutForeignCurr(owner.activity.selectedType), currencyTypeView, fixTwRadio, fixForeignRadio, amountTitleView, decimalInput, integerInput, decimalPointLabel);
                } else {
                    owner.activity.showItemsDialog("請選擇轉出幣別", accountInfo.getTrnsOutForeignCurr(owner.activity.selectedIndex), currencyTypeView, fixTwRadio, fixForeignRadio, amountTitleView, decimalInput, integerInput, decimalPointLabel);
                }
            }
        }
    }
}
