/*
 * Checks the loan payment form when confirm is pressed and, if the input is valid, builds a
 * PaymentDetail and opens the ConfirmPayInterestAndCaptial screen. Its input comes from the shown
 * views, from the "wantToPayBrrowAccout" intent list and from the F9000302 reply data. That list
 * holds the borrow account, original debit, current debit and pay type at indexes 0 to 3. When
 * AppConfig.getUpdateCheck() is true, the payment, the pending list and a confirmed flag are first
 * stored on the login screen and sendRequest is called. The activity is started here only if that
 * call returns true.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class ConfirmPayListener implements View.OnClickListener {
    final PayLoginHandler activity;

    private final Button confirmButton;
    private final EditText[] inputs;
    private final TextView accountView;
    private final EditText amountInput;
    private final RadioButton principalAndInterestButton;
    private final RadioButton principalOnlyButton;
    private final F9000302 payData;

    ConfirmPayListener(PayLoginHandler activity, Button confirmButton, EditText[] inputs,
            TextView accountView, EditText amountInput,
            RadioButton principalAndInterestButton, RadioButton principalOnlyButton,
            F9000302 payData) {
        this.activity = activity;
        this.confirmButton = confirmButton;
        this.inputs = inputs;
        this.accountView = accountView;
        this.amountInput = amountInput;
        this.principalAndInterestButton = principalAndInterestButton;
        this.principalOnlyButton = principalOnlyButton;
        this.payData = payData;
    }

    @Override
    public void onClick(View v) {
        // Blocks further taps while this click runs. In this method only the end of the
        // valid-input branch makes the button clickable again.
        confirmButton.setClickable(false);
        // Indexes 0 to 3 of this list are read in the valid-input branch, so the list must hold at
        // least four entries by then.
        ArrayList<String> borrowAccountList = activity.loginScreen.getIntent().getExtras().getStringArrayList("wantToPayBrrowAccout");

        KeyboardUtils.bindAllFields(activity.loginScreen, inputs);

        String accountNo = accountView.getText().toString();
        String amountText = amountInput.getText().toString();
        String payType;

        // The checks run in order and stop at the first failure: empty account, empty amount, an
        // amount that is not all digits, then no repayment option checked.
        if (accountNo.equals("")) {
            UiHelper.showInputError(activity.loginScreen, "未選取轉出帳號", confirmButton);
        } else if (amountText.equals("")) {
            UiHelper.showInputError(activity.loginScreen, "未輸入繳納金額", confirmButton);
        } else if (!amountText.matches("[0-9]+?")) {
            UiHelper.showInputError(activity.loginScreen, "繳納金額格式不符", confirmButton);
        } else if (!principalAndInterestButton.isChecked() && !principalOnlyButton.isChecked()) {
            UiHelper.showInputError(activity.loginScreen, "尚未勾選還款方式", confirmButton);
        } else {
            PaymentDetail payment = new PaymentDetail();
            payment.borrowAccount = borrowAccountList.get(0);
            payment.originalDebit = borrowAccountList.get(1);
            payment.nowDebit = borrowAccountList.get(2);
            // statusText is "1" or "2", as set by the repayment radio listener, so trxType carries
            // the chosen repayment option.
            payment.trxType = activity.loginScreen.statusText;
            // Dashes are removed from the displayed account, so "123-456-789" is sent as
            // "123456789".
            payment.trnsfrOutAccnt = accountNo.replace("-", "");
            payment.trnsfrAmount = amountText;
            payment.businessType = payData.businessType;
            payment.trnsToken = payData.trnsToken;
            payment.payType = borrowAccountList.get(3);
            // issueSeq is taken from the first pending period. It is left unset if pendingList is
            // null or empty.
            if (activity.loginScreen.pendingList != null && activity.loginScreen.pendingList.size() > 0)
                payment.issueSeq = ((BorrowPeriod) activity.loginScreen.pendingList.get(0)).issueSeq;
            // Pay type "2" goes on without a pending list. Types "1" and "3" go on only when
            // pendingList has entries. Any other value opens nothing, and the button is made
            // clickable again below.
            payType = borrowAccountList.get(3);

            if (!payType.equals("1") && !payType.equals("3")) {
                if (payType.equals("2")) {
                    if (AppConfig.getUpdateCheck()) {
                        // The pending list, the payment and confirmed (false here, true in the
                        // "1"/"3" branch) are stored on the screen before sendRequest, which is
                        // given the screen itself. A false result returns at once, without
                        // starting the activity and without making the button clickable again.
                        activity.loginScreen.fundListH = activity.loginScreen.pendingList;
                        activity.loginScreen.loanManage = payment;
                        activity.loginScreen.confirmed = false;
                        boolean updateChecked = activity.loginScreen.sendRequest(activity.loginScreen);

                        if (!updateChecked)
                            return;
                    }

                    activity.loginScreen.startPaymentActivity(ConfirmPayInterestAndCaptial.class, activity.loginScreen.pendingList, payment, false);
                }
            } else if (activity.loginScreen.pendingList != null && activity.loginScreen.pendingList.size() > 0) {
                if (!principalOnlyButton.isChecked() && !principalAndInterestButton.isChecked()) {
                    UiHelper.showInputError(activity.loginScreen, "尚未勾選還款方式", confirmButton);
                    return;
                }

                if (AppConfig.getUpdateCheck()) {
                    activity.loginScreen.fundListH = activity.loginScreen.pendingList;
                    activity.loginScreen.loanManage = payment;
                    activity.loginScreen.confirmed = true;
                    boolean updateChecked = activity.loginScreen.sendRequest(activity.loginScreen);

                    if (!updateChecked)
                        return;
                }

                activity.loginScreen.startPaymentActivity(ConfirmPayInterestAndCaptial.class, activity.loginScreen.pendingList, payment, false);
            }

            // Reached after an activity start, after types "1"/"3" with no pending entries, or for
            // an unmatched pay type. Only the early returns above skip it.
            confirmButton.setClickable(true);
        }
    }
}
