/*
 * Handles the confirm tap on the water fee entry screen of a WaterFeeHandler2 host, whose activity
 * supplies the dialogs, the accountList slot, sendRequest and launchResult. The checks run in a
 * fixed order and stop at the first failure, so the user sees one error message per tap. With the
 * AppConfig update-check flag on, the confirm screen opens only after the activity's sendRequest
 * returns true; with the flag off, it opens straight away.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

// Validates the water fee inputs field by field, showing an error dialog for
// the first problem found, then packages the seven values into an ArrayList
// and opens ConfirmWaterFeePayments.
class WaterFeeConfirmClickListener2 implements View.OnClickListener {
    /**
     * These fields go to KeyboardUtils.bindAllFields at the start of every tap.
     */
    private final EditText[] inputFields;
    private final TextView chargeNumberView;
    private final EditText dueDateInput;
    private final EditText accountNoInput;
    private final EditText amountInput;
    private final EditText checkCodeInput;
    /**
     * The business type and token are given at construction and copied into slots 5 and 6 of the
     * outgoing list unchanged.
     */
    private final String businessTypeCode;
    private final String trnsTokenValue;
    final WaterFeeHandler2 paymentHost;

    WaterFeeConfirmClickListener2(WaterFeeHandler2 host, EditText[] fields, TextView chargeView, EditText dueDateText,
                                  EditText accountNoText, EditText amountText, EditText checkCodeText,
                                  String businessType, String trnsToken) {
        this.paymentHost = host;
        this.inputFields = fields;
        this.chargeNumberView = chargeView;
        this.dueDateInput = dueDateText;
        this.accountNoInput = accountNoText;
        this.amountInput = amountText;
        this.checkCodeInput = checkCodeText;
        this.businessTypeCode = businessType;
        this.trnsTokenValue = trnsToken;
    }

    @Override
    public void onClick(View view) {
        // This call runs before any check, so it happens even on taps that end with an error
        // dialog.
        KeyboardUtils.bindAllFields(this.paymentHost.activity, inputFields);
        // Dashes are removed, for example "1234-5678" becomes "12345678". An empty result means no
        // charge account was chosen.
        String chargeNumber = this.chargeNumberView.getText().toString().replace("-", "");
        // The due date is not trimmed, unlike the other inputs, so any space counts toward the
        // seven-character length check.
        String dueDate = this.dueDateInput.getText().toString();
        String accountNo = this.accountNoInput.getText().toString().trim();
        String amount = this.amountInput.getText().toString().trim();
        String checkCode = this.checkCodeInput.getText().toString().trim();
        // The check code stays empty unless all four inputs are digits. The comparison below is
        // reached only after each of them has passed its own digit check, so by then the check
        // code has always been computed.
        String expectedCheckCode = "";
        // Only compute the check digit when all 4 fields are purely numeric.
        if (UiHelper.isAllDigits(checkCode) && UiHelper.isAllDigits(dueDate) && UiHelper.isAllDigits(accountNo) && UiHelper.isAllDigits(amount)) {
            // The computed value is turned into text and compared as a string, so the entered code
            // must match that exact text.
            expectedCheckCode = String.valueOf(BarcodeCheckDigits.computeCheckDigit(dueDate, accountNo, amount));
        }
        if (chargeNumber.equals("")) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "尚未選取扣款帳號");
            return;
        }
        // The due date must be exactly seven characters: "1120131" passes, while "112013" fails
        // here.
        if (dueDate.equals("") || dueDate.length() != 7) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "代收期限尚未輸入完全");
            return;
        }
        if (!UiHelper.isAllDigits(dueDate)) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "代收期限格式應為數字");
            return;
        }
        // This runs only after the length and digit checks, so it always receives seven digits.
        if (UiHelper.isBeforeYesterday(dueDate)) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "此項費用已逾代收期限，無法進行繳納。");
            return;
        }
        if (accountNo.equals("")) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "銷帳編號尚未輸入完全");
            return;
        }
        if (!UiHelper.isAllDigits(accountNo)) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "銷帳編號格式應為數字");
            return;
        }
        if (amount.equals("")) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "尚未輸入應繳金額");
            return;
        }
        // The amount must be all digits with no leading zero: "150" passes, while "0" and "0150"
        // are rejected.
        if (!UiHelper.isAllDigits(amount) || amount.startsWith("0")) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "繳款金額格式不符");
            return;
        }
        if (checkCode.equals("")) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "尚未輸入查核碼");
            return;
        }
        if (!UiHelper.isAllDigits(checkCode)) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "查核碼格式應為數字");
            return;
        }
        // Every earlier check has passed here, so a mismatch means the typed check code does not
        // fit the due date, account number and amount.
        if (!checkCode.equals(expectedCheckCode)) {
            DialogHelper.showDefaultMessageDialog(this.paymentHost.activity, "輸入錯誤", "檢查碼錯誤,請確認條碼是否輸入正確");
            return;
        }
        // Inserting at indexes 0 to 6 in turn on an empty list appends, giving exactly seven slots
        // in this order.
        ArrayList arrayList = new ArrayList();
        arrayList.add(0, chargeNumber.replace("-", ""));
        arrayList.add(1, dueDate);
        arrayList.add(2, accountNo);
        arrayList.add(3, amount);
        arrayList.add(4, checkCode);
        arrayList.add(5, this.businessTypeCode);
        arrayList.add(6, this.trnsTokenValue);
        // With the flag off, no request is sent from here and the confirm screen opens directly.
        if (AppConfig.getUpdateCheck()) {
            // The list is stored on the activity before sendRequest, so a later resume can find the
            // same values.
            this.paymentHost.activity.accountList = arrayList;
            // When sendRequest returns false, the confirm screen is not opened from this tap.
            if (!this.paymentHost.activity.sendRequest(this.paymentHost.activity)) {
                return;
            }
        }
        // Reached when the update-check flag is off, or when sendRequest returned true.
        this.paymentHost.activity.launchResult(ConfirmWaterFeePayments.class, arrayList);
    }
}
