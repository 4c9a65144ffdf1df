/*
 * Drives the tuition payment screen from messages posted to its handler. After
 * activity.handleMessage accepts a message, code 88881051 reopens ConfirmTuitionFee with the saved
 * input. Any other message whose object handleResponse does not consume is treated as an F7000104
 * account response. A response with debit accounts sets digit filters, shows the next-day reminder
 * and attaches the account pick, confirm, cancel and back listeners. An empty account list instead
 * shows an alert whose button closes the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TuitionHandler extends Handler {
    final TuitionLogin activity;

    TuitionHandler(TuitionLogin activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.activity.handleMessage(this.activity.handler, msg)) {
            // Code 88881051 resumes with the tuitionData stored by the confirm listener before the
            // extra check.
            if (msg.what == 88881051) {
                // continue with the input saved before the extra check
                this.activity.launchResult(ConfirmTuitionFee.class, this.activity.tuitionData, "tuitionData");
            } else if (!this.activity.handleResponse(msg.obj)) {
                // The cast relies on msg.obj being an F7000104 whenever handleResponse returned
                // false for it.
                F7000104 response = (F7000104) msg.obj;
                if (response.acctNo.length != 0) {
                    TextView tuitionPayAccount = (TextView) this.activity.findViewById(R.id.tuitionaPayAccount);
                    EditText tuitionPayNumber = (EditText) this.activity.findViewById(R.id.tuitionaPayNumber);
                    EditText tuitionPayAmount = (EditText) this.activity.findViewById(R.id.tuitionaPayAmount);
                    EditText[] fields = new EditText[]{tuitionPayNumber, tuitionPayAmount};
                    InputFilter[] numberFilter = new InputFilter[1];
                    // setFilters replaces any filters already on a field, so each one-element
                    // array leaves only its digits filter in place, built with 16 for the number
                    // field and 11 for the amount.
                    numberFilter[0] = InputFilters.createDigitsFilter(16);
                    tuitionPayNumber.setFilters(numberFilter);
                    InputFilter[] amountFilter = new InputFilter[1];
                    amountFilter[0] = InputFilters.createDigitsFilter(11);
                    tuitionPayAmount.setFilters(amountFilter);
                    KeyboardUtils.bindSearchListeners(this.activity, tuitionPayAmount);
                    Button confirmButton = (Button) this.activity.findViewById(R.id.confirmButton);
                    Button cancelButton = (Button) this.activity.findViewById(R.id.cancelButton);
                    ((Button) this.activity.findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new TuitionClearExitListener(this, fields));
                    String[] accounts = new String[response.detailCount];
                    for (int i = 0; i < response.detailCount; i++) {
                        accounts[i] = response.acctNo[i];
                    }
                    DialogHelper.showNextDayTransRemindDialog(this.activity, response.businessType, "");
                    tuitionPayAccount.setOnClickListener(new TuitionAccountPickListener(this, fields, response, tuitionPayAccount));
                    confirmButton.setOnClickListener(new TuitionConfirmListener(this, fields, tuitionPayAccount, tuitionPayNumber, tuitionPayAmount, response));
                    cancelButton.setOnClickListener(new TuitionClearFinishListener(this, fields));
                    // With the update check on, onResumeSetup runs after all listeners are
                    // attached. Either way the method returns here, so the alert below is reached
                    // only when acctNo is empty.
                    if (AppConfig.getUpdateCheck()) {
                        this.activity.onResumeSetup();
                        return;
                    }
                    return;
                }
                // In this handler, only the empty-account path closes the loading dialog.
                this.activity.dismissLoadingDialog();
                DialogHelper.showAlert(this.activity, "訊息通知", "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理", new TuitionAlertListener(this));
            }
        }
    }
}
