/*
 * Handler for the due-date payment screen. It first passes each message to the activity's
 * handleMessage together with responseHandler, and goes on only when that call returns true. A
 * message whose what is 88881051 starts the confirm screen from the fundListH, loanManage and
 * confirmed fields stored on the activity. Any other message goes to handleResponse; when that
 * returns false, its obj is read as F9000302 reply data. From that reply the handler rebuilds
 * pendingList, fills the amount views, sets statusText and the radio state, and attaches the
 * account, confirm and cancel listeners.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

class DueDateDataHandler extends Handler {
    final PayInterestAndCaptialLoginForDueDate activity;

    DueDateDataHandler(PayInterestAndCaptialLoginForDueDate date) {
        super();
        activity = date;
    }

    @Override
    public void handleMessage(Message msg) {
        PayInterestAndCaptialLoginForDueDate date = activity;
        Handler handler = activity.responseHandler;
        // This result gates all the work below. When it is false, the message is left alone here.
        boolean ret = date.handleMessage(handler, msg);

        if (ret) {
            if (msg.what == 88881051) {
                activity.startPaymentActivity(ConfirmPayInterestAndCaptial.class, activity.fundListH, activity.loanManage, activity.confirmed);
            } else {
                Object obj = msg.obj;
                // Only a false result from handleResponse leads on to the reply below. msg.obj
                // must then be an F9000302, or the cast throws ClassCastException.
                ret = activity.handleResponse(obj);

                if (!ret) {
                    F9000302 f9000302 = (F9000302) msg.obj;
                    // A new list replaces any earlier one, so a repeated reply does not append its
                    // periods twice. With detailCount 0 the list stays empty.
                    activity.pendingList = new ArrayList<>();

                    BorrowPeriod period;
                    int i;

                    if (f9000302.detailCount > 0) {
                        // Each index i of the parallel reply arrays becomes one BorrowPeriod, so
                        // every array must hold at least detailCount entries.
                        for (i = 0; i < f9000302.detailCount; ++i) {
                            period = new BorrowPeriod();
                            period.startDate = f9000302.startDate[i];
                            period.endDate = f9000302.endDate[i];
                            period.rate = f9000302.rate[i];
                            period.capital = f9000302.capital[i];
                            period.interest = f9000302.interest[i];
                            period.breakPromiMoney = f9000302.breakPromiMoney[i];
                            period.delayInter = f9000302.delayInter[i];
                            period.totalAmount = f9000302.totalAmount[i];
                            period.sumAmount = f9000302.sumAmount[i];
                            period.issueSeq = f9000302.issueSeq[i];
                            activity.pendingList.add(period);
                        }
                    }

                    String periodShouldPayAmount = activity.getIntent().getExtras().getString("loansSumAmounts");
                    TextView periodShouldPay = (TextView) activity.findViewById(R.id.bktcbPeriodShouldPay);
                    TextView dueDateShouldPay = (TextView) activity.findViewById(R.id.bktcbDueDateShouldPay);
                    // Both amounts come from the last entry. With detailCount 0 there is no entry,
                    // so they are left unset.
                    if (f9000302.detailCount > 0) {
                        periodShouldPay.setText(AmountFormatter.formatAmountNoCents(f9000302.totalAmount[f9000302.detailCount - 1]) + "元");
                        dueDateShouldPay.setText(AmountFormatter.formatAmountNoCents(f9000302.sumAmount[f9000302.detailCount - 1]) + "元");
                    }
                    // This overwrites the line above. The displayed due-date amount comes from
                    // loanAccountInfo index 4, read before loanAccountInfo is reassigned below.
                    dueDateShouldPay.setText(AmountFormatter.formatAmountNoCents((String) activity.loanAccountInfo.get(4)) + " 元");
                    TextView accountView = (TextView) activity.findViewById(R.id.wantToPayAccount);
                    TextView overDueDebitView = (TextView) activity.findViewById(R.id.payOverDueDebitFix);
                    RadioGroup radioGroup = (RadioGroup) activity.findViewById(R.id.payInterestCapitalRadioGroup);
                    RadioButton principalAndInterestButton = (RadioButton) activity.findViewById(R.id.payPrincipalAndInterest);
                    RadioButton principalOnlyButton = (RadioButton) activity.findViewById(R.id.payPrincipal);
                    // Shows the "loansSumAmounts" extra exactly as passed, without the amount
                    // formatting used above.
                    overDueDebitView.setText(periodShouldPayAmount);
                    Button confirmButton = (Button) activity.findViewById(R.id.confirmButton);
                    Button cancelButton = (Button) activity.findViewById(R.id.cancelButton);
                    // The listeners are given this handler, not the activity, and reach the
                    // activity through its activity field.
                    PayTypeRadioListener typeRadioListener = new PayTypeRadioListener(this, principalAndInterestButton, principalOnlyButton);
                    radioGroup.setOnCheckedChangeListener(typeRadioListener);

                    // The starting statusText follows the radio state at this moment. It is "1"
                    // when principal-and-interest is checked, otherwise "2", including when
                    // neither button is checked.
                    if (principalAndInterestButton.isChecked()) {
                        activity.statusText = "1";
                    } else {
                        activity.statusText = "2";
                    }

                    activity.loanAccountInfo = activity.getIntent().getExtras().getStringArrayList("wantToPayBrrowAccout");
                    String payType = (String) activity.loanAccountInfo.get(3);

                    // The group listener is already attached above. So setChecked(true) here also
                    // runs PayTypeRadioListener, which leaves statusText at "1" for pay types "1"
                    // and "3", and the principal-only option cannot be picked.
                    if (payType.equals("1") || payType.equals("3")) {
                        principalAndInterestButton.setChecked(true);
                        principalOnlyButton.setClickable(false);
                        principalOnlyButton.setEnabled(false);
                    }

                    SelectTransferAccountListener accountListener = new SelectTransferAccountListener(this, f9000302, accountView);
                    accountView.setOnClickListener(accountListener);
                    ConfirmPayClickListener clickListener = new ConfirmPayClickListener(this, confirmButton, accountView, overDueDebitView, principalAndInterestButton, principalOnlyButton, f9000302);
                    confirmButton.setOnClickListener(clickListener);
                    FinishActivityListener finishListener = new FinishActivityListener(this);
                    cancelButton.setOnClickListener(finishListener);
                    // onResumeSetup runs only when the update check is on, and only after every
                    // listener is attached.
                    boolean checked = AppConfig.getUpdateCheck();

                    if (checked) {
                        activity.onResumeSetup();
                    }
                }
            }
        }
    }
}
