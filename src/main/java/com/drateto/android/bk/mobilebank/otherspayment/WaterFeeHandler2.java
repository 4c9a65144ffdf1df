/*
 * Builds the water fee payment screen from messages handed to WaterFee's handler. Once
 * activity.handleMessage accepts a message, code 88881051 reopens ConfirmWaterFeePayments with the
 * saved accountList. Code 0 turns an F7000104 response into a ready form, code 1 shows a blocking
 * no-account dialog, and other codes are ignored. Form setup gives each of the four input fields
 * its own digits filter and attaches the account pick, example, confirm, cancel and back
 * listeners. It then closes the loading dialog.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.AlertDialog;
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

class WaterFeeHandler2 extends Handler {
    final WaterFee activity;

    WaterFeeHandler2(WaterFee activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.activity.handleMessage(this.activity.handler, msg)) {
            // Every branch of the switch returns, so the launch after it is reached only for code
            // 88881051.
            if (msg.what != 88881051) {
                F7000104 response;
                TextView accountView;
                EditText periodField;
                EditText receiverField;
                EditText totalField;
                EditText checkingField;
                EditText[] editTextArray;
                Button exampleButton;
                Button confirmButton;
                Button button;
                String businessType;
                String trnsToken;
                switch (msg.what) {
                    case 0:
                        // If handleResponse consumes the object, case 0 returns without building
                        // the form.
                        if (!this.activity.handleResponse(msg.obj)) {
                            response = (F7000104) msg.obj;
                            // An empty account list ends setup early: the loading dialog closes
                            // and an alert whose button finishes the activity is shown.
                            if (response.acctNo.length == 0) {
                                this.activity.dismissLoadingDialog();
                                DialogHelper.showAlert(this.activity, "訊息通知", "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理", new WaterFeeDismissListener(this));
                                return;
                            }
                            accountView = (TextView) this.activity.findViewById(R.id.waterFeePayAccount);
                            periodField = (EditText) this.activity.findViewById(R.id.waterFeeDelegatePeriod);
                            receiverField = (EditText) this.activity.findViewById(R.id.waterFeeReceiverAccount);
                            totalField = (EditText) this.activity.findViewById(R.id.waterFeeHaveToPayTotal);
                            checkingField = (EditText) this.activity.findViewById(R.id.waterFeeCheckingNumber);
                            editTextArray = new EditText[]{periodField, receiverField, totalField, checkingField};
                            // A new one-element array is built for each field rather than reused,
                            // since setFilters replaces any existing filters. Each field takes its
                            // own createDigitsFilter argument: 7 for the period, 14 for the
                            // receiver account, 9 for the total and 1 for the checking field.
                            InputFilter[] inputFilter = new InputFilter[1];
                            inputFilter[0] = InputFilters.createDigitsFilter(7);
                            periodField.setFilters(inputFilter);
                            inputFilter = new InputFilter[1];
                            inputFilter[0] = InputFilters.createDigitsFilter(14);
                            receiverField.setFilters(inputFilter);
                            inputFilter = new InputFilter[1];
                            inputFilter[0] = InputFilters.createDigitsFilter(9);
                            totalField.setFilters(inputFilter);
                            inputFilter = new InputFilter[1];
                            inputFilter[0] = InputFilters.createDigitsFilter(1);
                            checkingField.setFilters(inputFilter);
                            // Search listeners are bound only to the checking field, the last
                            // entry of editTextArray, before all four fields are passed to
                            // bindAllFields.
                            KeyboardUtils.bindSearchListeners(this.activity, checkingField);
                            KeyboardUtils.bindAllFields(this.activity, editTextArray);
                            exampleButton = (Button) this.activity.findViewById(R.id.waterFeeExample);
                            confirmButton = (Button) this.activity.findViewById(R.id.confirmButton);
                            button = (Button) this.activity.findViewById(R.id.cancelButton);
                            ((Button) this.activity.findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new WaterFeeClearFinishListener(this, editTextArray));
                            // businessType and trnsToken are copied out, so the confirm listener
                            // receives plain strings. The account pick listener still gets the
                            // whole response for its acctNo list.
                            businessType = response.businessType;
                            trnsToken = response.trnsToken;
                            DialogHelper.showNextDayTransRemindDialog(this.activity, response.businessType, "");
                            accountView.setOnClickListener(new WaterFeeAccountPickListener(this, editTextArray, response, accountView));
                            exampleButton.setOnClickListener(new WaterFeeExampleListener(this, editTextArray));
                            confirmButton.setOnClickListener(new WaterFeeConfirmClickListener2(this, editTextArray, accountView, periodField, receiverField, totalField, checkingField, businessType, trnsToken));
                            button.setOnClickListener(new ResetAndExitClickListener(this, editTextArray));
                            // Unlike the tuition flow, dismissLoadingDialog is also called on
                            // the success path.
                            this.activity.dismissLoadingDialog();
                            // onResumeSetup runs only when the update check is on, and only after
                            // dismissLoadingDialog has run and every listener is attached.
                            if (AppConfig.getUpdateCheck()) {
                                this.activity.onResumeSetup();
                                return;
                            }
                            return;
                        }
                        return;
                    case 1:
                        this.activity.dismissLoadingDialog();
                        // setCancelable(false) means this dialog closes only through its confirm
                        // button, whose ErrorDialogDismissListener handles what follows.
                        new AlertDialog.Builder(this.activity).setTitle("訊息通知").setMessage("無轉出或轉入扣款帳號設定，請先進行扣款帳號設定").setCancelable(false).setPositiveButton(this.activity.getResources().getString(R.string.confrim), new ErrorDialogDismissListener(this)).show();
                        return;
                    default:
                        return;
                }
            }
            // continue with the input saved before the extra check
            this.activity.launchResult(ConfirmWaterFeePayments.class, this.activity.accountList);
        }
    }
}
