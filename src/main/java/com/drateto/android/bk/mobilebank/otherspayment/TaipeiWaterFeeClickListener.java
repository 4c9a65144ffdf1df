/*
 * Handles every click on the TaipeiWaterFee input screen through one switch on the view id. Back
 * and cancel close the screen, the example button calls openExample, the account field opens a
 * chooser, and confirm validates the account and three barcodes. A valid confirm runs the barcodes
 * through ChecksumValidator, copies the results into the screen's billData and calls goToConfirm,
 * first going through the screen's sendRequest when the update check is on.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.ChecksumValidator;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class TaipeiWaterFeeClickListener extends ViewClickListener {
    final TaipeiWaterFee fee;

    TaipeiWaterFeeClickListener(TaipeiWaterFee taipeiFee, Context context) {
        super(context);
        this.fee = taipeiFee;
    }

    @Override
    protected boolean onViewClicked(View v) {
        String accountStr;
        String barcodeOneStr;
        switch (v.getId()) {
            case R.id.phone_tab_navbar_left_button:
            case R.id.cancelButton:
                this.fee.finish();
                break;
            case R.id.example:
                this.fee.openExample();
                break;
            case R.id.account:
                // The chooser opens only when queryRequest holds at least one account; with none
                // the tap does nothing.
                if (this.fee.queryRequest.acctNo.length > 0) {
                    SingleChoiceDialog.showSingleChoice(this.fee, "請選擇扣款帳號", this.fee.queryRequest.acctNo, this.fee.accountView);
                    break;
                }
                break;
            case R.id.confirmButton:
                // Checks run in order and only the first failure is shown; unlike the annuity form
                // there is no character-class test, so any text of lengths 9, 16 and 15 reaches
                // ChecksumValidator.
                accountStr = this.fee.accountView.getText().toString().replace("-", "");
                barcodeOneStr = this.fee.barCodeOneInput.getText().toString().toUpperCase();
                String barcodeTwoStr = this.fee.barCodeTwoInput.getText().toString().toUpperCase();
                String barcodeThreeStr = this.fee.barCodeThirdInput.getText().toString().toUpperCase();
                if (accountStr.equals("")) {
                    DialogHelper.showDefaultMessageDialog(this.fee, "輸入錯誤", "尚未選取扣款帳號");
                    break;
                } else if (barcodeOneStr.equals("") || barcodeOneStr.length() != 9) {
                    DialogHelper.showDefaultMessageDialog(this.fee, "輸入錯誤", "條碼一長度應為9碼");
                    break;
                } else if (barcodeTwoStr.equals("") || barcodeTwoStr.length() != 16) {
                    DialogHelper.showDefaultMessageDialog(this.fee, "輸入錯誤", "條碼二長度應為16碼");
                    break;
                } else if (barcodeThreeStr.equals("") || barcodeThreeStr.length() != 15) {
                    DialogHelper.showDefaultMessageDialog(this.fee, "輸入錯誤", "條碼三長度應為15碼");
                    break;
                } else {
                    // The three parts are passed in the same order BarcodeTextWatcher uses, and
                    // ChecksumValidator's static members are read only after isValid returns true.
                    ChecksumValidator.setLeadingPart(barcodeOneStr);
                    ChecksumValidator.parseSecondPart(barcodeTwoStr);
                    ChecksumValidator.parseTail(barcodeThreeStr);
                    if (ChecksumValidator.isValid()) {
                        this.fee.billData.account = accountStr;
                        this.fee.billData.barcode1 = barcodeOneStr;
                        this.fee.billData.barcode2 = barcodeTwoStr;
                        this.fee.billData.barcode3 = barcodeThreeStr;
                        this.fee.billData.bussNO = ChecksumValidator.yy;
                        this.fee.billData.trnsfrAmount = ChecksumValidator.z3;
                        this.fee.billData.recordDate = ChecksumValidator.x1;
                        this.fee.billData.businessType = this.fee.queryRequest.businessType;
                        this.fee.billData.trnsToken = this.fee.queryRequest.trnsToken;
                        if (AppConfig.getUpdateCheck()) {
                            // transferResponse is set to the same billData object, not a copy; if
                            // sendRequest returns false the break skips goToConfirm.
                            this.fee.transferResponse = this.fee.billData;
                            if (!this.fee.sendRequest(this.fee)) {
                                break;
                            }
                        }
                        this.fee.goToConfirm();
                        break;
                    }
                    // Reached only when all lengths matched but isValid returned false.
                    DialogHelper.showDefaultMessageDialog(this.fee, "條碼號碼輸入錯誤", "請確認所有條碼資訊輸入正確");
                    break;
                }
            default:
                break;
        }
        // Returns true for every view id, including ones the switch ignores.
        return true;
    }
}
