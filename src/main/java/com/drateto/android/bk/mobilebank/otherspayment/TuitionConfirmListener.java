/*
 * Validates the tuition payment form when confirm is pressed and, if every check passes, packs the
 * values into a five-item list for ConfirmTuitionFee. Checks run in a fixed order and only the
 * first failure is shown. The order is: account selected, account number present and all digits,
 * then amount present, all digits and without a leading zero. When AppConfig.getUpdateCheck() is
 * true, the list is first stored in activity.tuitionData and sendRequest must succeed;
 * TuitionHandler later resumes from that stored list on message 88881051.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class TuitionConfirmListener implements View.OnClickListener {
    final TuitionHandler handler;
    private final TextView accountView;
    private final EditText accountNumberField;
    private final EditText amountField;
    private final F7000104 response;
    private final EditText[] texts;

    TuitionConfirmListener(TuitionHandler handler, EditText[] editTextArr, TextView accountView, EditText accountNumberField, EditText amountField, F7000104 response) {
        this.handler = handler;
        this.texts = editTextArr;
        this.accountView = accountView;
        this.accountNumberField = accountNumberField;
        this.amountField = amountField;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this.handler.activity, this.texts);
        String account = this.accountView.getText().toString();
        String accountNumber = this.accountNumberField.getText().toString();
        String amount = this.amountField.getText().toString();
        if (account.equals("")) {
            DialogHelper.showMessage(this.handler.activity, "輸入錯誤", "尚未選取扣款帳號");
        } else if (accountNumber.equals("")) {
            DialogHelper.showMessage(this.handler.activity, "輸入錯誤", "尚未輸入銷帳編號");
        } else if (!UiHelper.isAllDigits(accountNumber)) {
            DialogHelper.showMessage(this.handler.activity, "輸入錯誤", "銷帳編號格式應為數字");
        } else if (amount.equals("")) {
            DialogHelper.showMessage(this.handler.activity, "輸入錯誤", "尚未輸入應繳金額");
        } else if (!UiHelper.isAllDigits(amount) || amount.startsWith("0")) {
            DialogHelper.showMessage(this.handler.activity, "輸入錯誤", "應繳金額格式不符");
        } else {
            // Positions are fixed: 0 is the account without dashes, 1 the account number, 2 the
            // amount, 3 businessType and 4 trnsToken. launchResult passes the list under the key
            // tuitionData.
            ArrayList<String> tuitionData = new ArrayList();
            tuitionData.add(0, account.replace("-", ""));
            tuitionData.add(1, accountNumber);
            tuitionData.add(2, amount);
            tuitionData.add(3, this.response.businessType);
            tuitionData.add(4, this.response.trnsToken);
            if (AppConfig.getUpdateCheck()) {
                this.handler.activity.tuitionData = tuitionData;
                if (!this.handler.activity.sendRequest(this.handler.activity)) {
                    return;
                }
            }
            this.handler.activity.launchResult(ConfirmTuitionFee.class, tuitionData, "tuitionData");
        }
    }
}
