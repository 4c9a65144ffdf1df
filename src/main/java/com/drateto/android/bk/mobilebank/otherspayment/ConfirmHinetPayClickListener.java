/*
 * Submits a Hinet fee payment by copying the bill handed to the confirmation screen into an
 * F7000402 request. It sends the request with a handler that builds the result screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000402;

class ConfirmHinetPayClickListener
        implements View.OnClickListener {

    final ConfirmWantToPayHinetFeeList owner;

    private final Button button;

    ConfirmHinetPayClickListener(ConfirmWantToPayHinetFeeList owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Validation runs only when AppConfig.getUpdateCheck() is true. With it false the request
        // is sent without calling validateInput, and a false validateInput sends nothing.
        if (!AppConfig.getUpdateCheck() || owner.validateInput()) {
            // The bill is read from the launching intent's extras under "finalBill", so the screen
            // that starts this activity must put it there.
            HinetFeeBill bill = (HinetFeeBill) owner
                    .getIntent().getExtras().getParcelable("finalBill");
            // Each request field is copied from a differently named bill field, so renaming a
            // field on either side means editing its pair here.
            F7000402 f7000402 = new F7000402();
            f7000402.customerId = bill.customerNo;
            f7000402.areaBranchNo = bill.branchCode;
            f7000402.phone = bill.phoneNumber;
            f7000402.authCode = bill.subscriberNo;
            f7000402.billDt = bill.billPeriod;
            f7000402.billType = bill.payeeCode;
            f7000402.accountType = bill.contactNumber;
            f7000402.payableAmount = bill.amount;
            f7000402.checkCode = bill.checkCode;
            f7000402.dueDt = bill.dueDate;
            f7000402.trnsfrOutAccnt = bill.paymentAccount;
            f7000402.trnsToken = bill.trnsToken;
            // The button goes along with the request. The reply goes to ConfirmHinetPayHandler,
            // which reaches the owning screen through this listener.
            owner.submitWithHandler(button, f7000402,
                    new ConfirmHinetPayHandler(this));
        }
    }
}
