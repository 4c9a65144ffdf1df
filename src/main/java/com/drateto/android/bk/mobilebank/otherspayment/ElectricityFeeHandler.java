/*
 * Drives the electricity fee screen from posted messages. After the activity's own check passes,
 * code 88881051 opens the payment confirmation with fee.fundList under "electricityFeeData". Any
 * other message is taken as the F7000104 account reply. An empty account array ends in a notice
 * whose button finishes the activity. Otherwise the four input fields get filters and keyboard
 * bindings, and the buttons and account view receive listeners that share one field array and the
 * same reply.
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

class ElectricityFeeHandler extends Handler {

    final ElectricityFee fee;

    ElectricityFeeHandler(ElectricityFee fee) {
        this.fee = fee;
    }

    @Override
    public void handleMessage(Message message) {
        // Without braces on the outer if, the nested if-else below runs only when
        // fee.handleMessage returns true.
        if (fee.handleMessage(fee.responseHandler, message))
            if (message.what == 88881051) {
                fee.startActivityWithList(ConfirmElectricityFeePayments.class,
                        "electricityFeeData", fee.fundList);
            } else {
                // handleResponse returning true stops here, before the cast to F7000104.
                if (fee.handleResponse(message.obj))
                    return;
                F7000104 f7000104 = (F7000104) message.obj;
                // With no accounts, the loading dialog is closed and the notice's listener later
                // dismisses the dialog and finishes the activity.
                if (f7000104.acctNo.length == 0) {
                    fee.dismissLoadingDialog();
                    DialogHelper
                            .showConfirmDialog(
                                    fee,
                                    "訊息通知",
                                    "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理",
                                    new ElectricityFeeDialogClickListener(this));
                } else {
                    TextView accountView = (TextView) fee
                            .findViewById(R.id.electricAccount);
                    EditText periodField = (EditText) fee
                            .findViewById(R.id.electricDelegatePeriod);
                    EditText numberField = (EditText) fee
                            .findViewById(R.id.electricNumber);
                    EditText checkCodeField = (EditText) fee
                            .findViewById(R.id.electricityCheckingNumber);
                    EditText totalField = (EditText) fee
                            .findViewById(R.id.electricityHaveToPayTotal);
                    // The fields are in the order period, number, check code, total. The same
                    // array instance goes to every listener built below, so that order is shared
                    // by all of them.
                    EditText texts[] = { periodField, numberField, checkCodeField, totalField };
                    // Only the total field gets the search listeners, while bindAllFields covers
                    // all four fields.
                    KeyboardUtils.bindSearchListeners(fee,
                            totalField);
                    KeyboardUtils.bindAllFields(fee,
                            texts);
                    Button backButton = (Button) fee
                            .findViewById(R.id.phone_tab_navbar_left_button);
                    // The top-left navigation button gets a listener that passes the fields to
                    // bindAllFields again and then finishes the activity.
                    backButton.setOnClickListener(new ElectricityFeeClearClickListener(
                            this, texts));
                    // setFilters replaces a field's whole filter array, so each field ends up with
                    // only the single InputFilters filter set here. The arguments are 11 for
                    // number, 3 for check code, 7 for period and 9 for total.
                    numberField
                            .setFilters(new InputFilter[] { InputFilters
                                    .createAlphanumericFilter(11) });
                    checkCodeField
                            .setFilters(new InputFilter[] { InputFilters
                                    .createAlphanumericFilter(3) });
                    periodField.setFilters(new InputFilter[] { InputFilters
                            .createDigitsFilter(7) });
                    totalField.setFilters(new InputFilter[] { InputFilters
                            .createDigitsFilter(9) });
                    Button exampleButton = (Button) fee
                            .findViewById(R.id.electricityExample);
                    Button confirmButton = (Button) fee
                            .findViewById(R.id.confirmButton);
                    Button cancelButton = (Button) fee
                            .findViewById(R.id.cancelButton);
                    // The reply's businessType is handed to the next-day reminder dialog before
                    // any listener is attached.
                    DialogHelper.showNextDayRemindDialog(fee, f7000104.businessType);
                    accountView.setOnClickListener(new ElectricityAccountClickListener(
                            this, texts, f7000104, accountView));
                    exampleButton
                            .setOnClickListener(new ElectricityExampleClickListener(
                                    this, texts));
                    // The confirm listener gets each field separately and also in the array, along
                    // with the account view and the reply.
                    confirmButton.setOnClickListener(new ElectricityConfirmClickListener(
                            this, texts, accountView, periodField, numberField,
                            totalField, checkCodeField, f7000104));
                    cancelButton.setOnClickListener(new ElectricityCancelClickListener(
                            this, texts));
                    // onResumeSetup runs only when AppConfig.getUpdateCheck() is true.
                    if (AppConfig.getUpdateCheck())
                        fee.onResumeSetup();
                }
            }
    }
}
