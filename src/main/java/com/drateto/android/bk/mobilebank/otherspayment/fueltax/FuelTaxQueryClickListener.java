/*
 * Validates the query screen's inputs on confirm and, when they pass, opens FuelTaxConfirm with
 * them. Checks run in field order, and the first failure shows a dialog, focuses that field and
 * stops the click. A passing entry becomes a ten-item list whose positions FuelTaxConfirm and its
 * click listener read by index.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class FuelTaxQueryClickListener implements View.OnClickListener {

    final FuelTaxQuery query;

    FuelTaxQueryClickListener(FuelTaxQuery query) {
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.fuel_tax_confirm_button:
            String account = query.accountView.getText().toString();
            String writeOffNumber = query.writeOffNumberEdit.getText().toString();
            String paymentAmount = query.paymentAmountEdit.getText().toString();
            String deadline = query.deadlineEdit.getText().toString();

            // 扣款帳號
            if ("".equals(account)) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", "欄位不得為空值！");
                query.accountView.requestFocus();
                break;
            }
            // 銷帳編號
            if ("".equals(writeOffNumber)) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", "欄位不得為空值！");
                query.writeOffNumberEdit.requestFocus();
                break;
            }
            // The write-off number must be 1 to 16 digits; the pattern needs at least one digit
            // and nothing else.
            if ((16 < writeOffNumber.length()) || (!writeOffNumber.matches("[0-9]+?"))) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", String.format("%s格式錯誤，請重新輸入！", "銷帳編號"));
                query.writeOffNumberEdit.requestFocus();
                break;
            }
            // 繳款金額 // 大於 0 numeric
            if ("".equals(paymentAmount)) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", "欄位不得為空值！");
                query.paymentAmountEdit.requestFocus();
                break;
            }
            // The amount must be 1 to 11 digits without a leading zero, so 0 and 0500 are rejected
            // while 500 passes; this keeps the amount above zero.
            if (11 < paymentAmount.length() || (!paymentAmount.matches("[0-9]+?")) || paymentAmount.startsWith("0")) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", String.format("%s格式錯誤，請重新輸入！", "繳款金額"));
                query.paymentAmountEdit.requestFocus();
                break;
            }
            // 繳納截止日
            if ("".equals(deadline)) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", "欄位不得為空值！");
                query.deadlineEdit.requestFocus();
                break;
            }
            // The deadline must be exactly 8 digits here; isValidDate then rejects digit strings
            // that are not real dates, such as 20231301.
            if ((8 != deadline.length()) || (!deadline.matches("[0-9]+?"))) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", String.format("%s格式錯誤，請重新輸入！", "繳納截止日"));
                query.deadlineEdit.requestFocus();
                break;
            }

            if (!query.isValidDate(deadline)) {
                DialogHelper.showDefaultMessageDialog(query, "輸入錯誤", String.format("%s格式錯誤，請重新輸入！", "繳納截止日"));
                query.deadlineEdit.requestFocus();
                break;
            }

            // Positions are fixed: FuelTaxConfirm displays 0, 1, 2, 3 and 8, and its listener also
            // sends 4, 6 and 9.
            ArrayList pickerItems = new ArrayList();
            pickerItems.add(0, account);
            pickerItems.add(1, writeOffNumber);
            pickerItems.add(2, deadline);
            pickerItems.add(3, paymentAmount);

            pickerItems.add(4, query.getIntent().getExtras().getString("taxType"));
            pickerItems.add(5, query.getIntent().getExtras().getString("taxName"));
            pickerItems.add(6, query.businessType); //業關代碼
            pickerItems.add(7, query.getIntent().getExtras().getString("startDate"));

            pickerItems.add(8, query.categoryView.getText().toString().trim()); // 繳費類別
            pickerItems.add(9, query.trnsToken);  //交易token

            // Same keyboard call that clearAndFinish makes, done here before the screen is left.
            KeyboardUtils.bindAllFields(query, query.inputFields);

            // OTP驗證處理
            if (AppConfig.getUpdateCheck()) {
            	// The list is stored before sendRequest runs. When the check returns false, the
            	// click stops here and the list stays in fuelTaxInfo.
            	query.fuelTaxInfo=pickerItems;
                if (!query.sendRequest(query)) {
                    break;
                }
            }

            // Reached directly when the OTP flag is off, or after sendRequest returned true.
            query.startTargetActivity(FuelTaxConfirm.class, pickerItems, "taxInfo");

            break;

        case R.id.fuel_tax_cancel_button:
            // Cancel finishes the query screen through clearAndFinish.
            query.clearAndFinish();
            break;
        }

    }

}
