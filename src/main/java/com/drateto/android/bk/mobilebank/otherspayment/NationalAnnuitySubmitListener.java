/*
 * Submit handler for the national annuity payment form. It reads the chosen account and three
 * barcodes, checks them in a fixed order and shows the first failure in a dialog. It also compares
 * the code rebuilt by BarcodeCheckDigits.buildVerifyCode with two characters of barcode 3. On
 * success it passes a seven-item list to ConfirmNationalAnnuity, first handing it to the
 * activity's sendRequest when AppConfig.getUpdateCheck() is on.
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

class NationalAnnuitySubmitListener implements View.OnClickListener {
    final NationalAnnuityHandler owner;
    private final EditText[] accountTexts;
    private final TextView accountNoView;
    private final EditText barcode1Edit;
    private final EditText barcode2Edit;
    private final EditText barcode3Edit;
    private final F7000104 payeeInfo;

    NationalAnnuitySubmitListener(NationalAnnuityHandler handler, EditText[] texts, TextView accountNo, EditText barcode1, EditText barcode2, EditText barcode3, F7000104 payee) {
        this.owner = handler;
        this.accountTexts = texts;
        this.accountNoView = accountNo;
        this.barcode1Edit = barcode1;
        this.barcode2Edit = barcode2;
        this.barcode3Edit = barcode3;
        this.payeeInfo = payee;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(this.owner.nationalAnnuity, this.accountTexts);
        // Dashes are stripped, so "123-456" becomes "123456"; an empty result means no account was
        // chosen.
        String accountNo = this.accountNoView.getText().toString().replace("-", "");
        String barcode1 = this.barcode1Edit.getText().toString().toUpperCase();
        String barcode2 = this.barcode2Edit.getText().toString().toUpperCase();
        String barcode3 = this.barcode3Edit.getText().toString().toUpperCase();
        String number = "";
        String checkCode = "";
        // The check code printed in barcode 3 sits at positions 4-5
        if (barcode3.length() > 6) {
            number = barcode3.substring(4, 6);
        }
        // The check code is built only for the exact 9, 16 and 15 lengths, so buildVerifyCode's
        // substring calls never see a short barcode 3; otherwise checkCode stays empty.
        if (barcode1.length() == 9 && barcode2.length() == 16 && barcode3.length() == 15) {
            checkCode = BarcodeCheckDigits.buildVerifyCode(barcode1, barcode2, barcode3);
        }
        // Checks stop at the first failure; since every length test passes before the check-code
        // comparison, number and checkCode are both filled by then, and "12" against "12" passes.
        if (accountNo.equals("")) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "尚未選取扣款帳號");
        } else if (barcode1.equals("") || barcode1.length() != 9) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼一長度不符規則");
        } else if (!UiHelper.isAlphanumericOnly(barcode1)) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼一不符規則");
        } else if (barcode2.equals("") || barcode2.length() != 16) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼二長度不符規則");
        } else if (!UiHelper.isAlphanumericOnly(barcode2)) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼二不符規則");
        } else if (barcode3.equals("") || barcode3.length() != 15) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼三長度不符規則");
        } else if (!UiHelper.isAlphanumericOnly(barcode3)) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼三不符規則");
        } else if (!number.equals(checkCode)) {
            DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "檢查碼錯誤,請確認條碼是否輸入正確");
        } else {
            String amount;
            try {
                // The last nine characters must parse as an int: "000001500" becomes "1500" with
                // its leading zeros gone, and nine digits always fit because 999999999 is below
                // the int maximum. A tail with letters shows an error and stops.
                amount = String.valueOf(Integer.parseInt(barcode3.substring(6, barcode3.length())));
            } catch (Exception e) {
                DialogHelper.showDefaultMessageDialog(this.owner.nationalAnnuity, "輸入錯誤", "條碼三不符規則");
                return;
            }
            // Item order is fixed: account, barcodes 1 to 3, amount, business type, token; the
            // next page receives the list under the key "nationalAnnuityData".
            ArrayList<String> sendToNextPage = new ArrayList<>();
            sendToNextPage.add(0, accountNo.replace("-", ""));
            sendToNextPage.add(1, barcode1);
            sendToNextPage.add(2, barcode2);
            sendToNextPage.add(3, barcode3);
            sendToNextPage.add(4, amount);
            sendToNextPage.add(5, this.payeeInfo.businessType);
            sendToNextPage.add(6, this.payeeInfo.trnsToken);
            // With the update check on, the list is also stored on the activity before
            // sendRequest; a false result stops here and the confirmation page is not opened.
            if (AppConfig.getUpdateCheck()) {
                this.owner.nationalAnnuity.nationalAnnuityData = sendToNextPage;
                if (!this.owner.nationalAnnuity.sendRequest(this.owner.nationalAnnuity)) {
                    return;
                }
            }
            this.owner.nationalAnnuity.openNextPage(ConfirmNationalAnnuity.class, sendToNextPage, "nationalAnnuityData");
        }
    }
}
