package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000402;

/**
 * Submits a Hinet bill payment built from the "finalBill" extra.
 */
class ConfirmHinetPayClickListener
        implements View.OnClickListener {

    final ConfirmWantToPayHinetFeeList owner;

    private final Button button;

    ConfirmHinetPayClickListener(ConfirmWantToPayHinetFeeList confirmwanttopayhinetfeelist, Button button1) {
        owner = confirmwanttopayhinetfeelist;
        button = button1;
    }

    @Override
    public void onClick(View view) {
        // Input is validated only when the update check is on. Otherwise the request is sent
        // directly.
        if (!AppConfig.getUpdateCheck() || owner.validateInput()) {
            ConfirmWantToPayHinetFeeList confirmwanttopayhinetfeelist = owner;
            // This assumes the extra "finalBill" is present. If it is missing, the null bill fails
            // on the first field copy.
            HinetFeeBill hinetfeebill = (HinetFeeBill) confirmwanttopayhinetfeelist
                    .getIntent().getExtras().getParcelable("finalBill");
            F7000402 f7000402 = new F7000402();
            f7000402.customerId = hinetfeebill.customerNo;
            f7000402.areaBranchNo = hinetfeebill.branchCode;
            f7000402.phone = hinetfeebill.phoneNumber;
            f7000402.authCode = hinetfeebill.subscriberNo;
            f7000402.billDt = hinetfeebill.billPeriod;
            f7000402.billType = hinetfeebill.payeeCode;
            f7000402.accountType = hinetfeebill.contactNumber;
            f7000402.payableAmount = hinetfeebill.amount;
            f7000402.checkCode = hinetfeebill.checkCode;
            f7000402.dueDt = hinetfeebill.dueDate;
            f7000402.trnsfrOutAccnt = hinetfeebill.paymentAccount;
            f7000402.trnsToken = hinetfeebill.trnsToken;
            ConfirmHinetPayHandler confirmhinetpayhandler = new ConfirmHinetPayHandler(
                    this);
            // The button is passed along with the request, presumably so submitWithHandler can
            // manage it while the request runs.
            confirmwanttopayhinetfeelist.submitWithHandler(button, f7000402,
                    confirmhinetpayhandler);
        }
    }
}
