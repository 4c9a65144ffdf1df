/*
 * Handles the pay button on the Hinet fee screen: once a debit account is chosen, it builds a
 * HinetFeeBill and opens ConfirmWantToPayHinetFeeList with it. The customer number comes from the
 * string list extra, header fields from the telephoneHeadBill parcelable, and line fields from
 * telephoneBill. The chosen account comes from accountView, and businessType and trnsToken come
 * from the F7000104 response. When AppConfig.getUpdateCheck() is true, the bill is first stored in
 * fee.otherPayInfo, and sendRequest must return true before navigation continues.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;

class HinetFeePayClickListener implements View.OnClickListener {
    final ChosePayHinetFeeHandler activity;
    private final F7000104 response;
    private final TextView accountView;

    HinetFeePayClickListener(ChosePayHinetFeeHandler activity, TextView accountView, F7000104 response) {
        this.activity = activity;
        this.accountView = accountView;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // Dashes are stripped before the emptiness test, so an account view holding only "-"
        // characters counts as no selection and shows the input error dialog instead of
        // proceeding.
        if (this.accountView.getText().toString().replace("-", "").equals("")) {
            DialogHelper.showMessage(this.activity.fee, "輸入錯誤", "尚未選取扣款帳號");
            return;
        }
        // Index 0 is taken as the customer number; the others are not used here.
        ArrayList<String> custData = this.activity.fee.getIntent().getExtras().getStringArrayList("transWantPayTelecomBill");
        TelephoneHeadBill headBill = (TelephoneHeadBill) this.activity.fee.getIntent().getExtras().getParcelable("telephoneHeadBill");
        TelephoneBill bill = (TelephoneBill) this.activity.fee.getIntent().getExtras().getParcelable("telephoneBill");
        HinetFeeBill hinetFeeBill = new HinetFeeBill();
        hinetFeeBill.customerNo = custData.get(0);
        hinetFeeBill.customerName = headBill.customerName;
        hinetFeeBill.billType = headBill.billType;
        hinetFeeBill.branchCode = headBill.branchCode;
        hinetFeeBill.subscriberNo = headBill.subscriberNo;
        hinetFeeBill.phoneNumber = bill.phoneNumber;
        hinetFeeBill.dueDate = bill.dueDate;
        hinetFeeBill.amount = bill.amount;
        hinetFeeBill.contactNumber = bill.contactNumber;
        hinetFeeBill.checkCode = bill.checkCode;
        hinetFeeBill.billPeriod = bill.billPeriod;
        // The same dash stripping is applied to the stored account, so "123-456-789" becomes
        // "123456789".
        hinetFeeBill.paymentAccount = this.accountView.getText().toString().replace("-", "");
        hinetFeeBill.businessType = this.response.businessType;
        hinetFeeBill.trnsToken = this.response.trnsToken;
        hinetFeeBill.payeeCode = bill.payeeCode;
        if (AppConfig.getUpdateCheck()) {
            this.activity.fee.otherPayInfo = hinetFeeBill;
            // When sendRequest returns false, the click ends without opening the confirm screen,
            // and the bill remains in otherPayInfo.
            if (!this.activity.fee.sendRequest(this.activity.fee)) {
                return;
            }
        }
        this.activity.fee.openActivity(ConfirmWantToPayHinetFeeList.class, hinetFeeBill);
    }
}
