/*
 * Receives the account-information response for the deposit-to-deferral page on the activity's
 * handler and builds the input screen from it. The activity's own handleMessage decides first
 * whether a message is handled at all. A verification-finished code then goes straight to the
 * confirm page, and an error response is left to handleResponse. Otherwise the F6000101 response
 * either ends the page, when it lists no account, or is handed to one click listener per field,
 * and each listener reaches the page through this handler.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F6000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.MessageDialogBuilder;

/* package */final class AccountInfoHandler extends Handler {

    /**
     * Shared by every listener built here; they all reach the page through handler.activity.
     */
    final CurrentAndSavesToDeferral activity;

    AccountInfoHandler(final CurrentAndSavesToDeferral activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Nothing runs unless the activity's check of dataHandler and this message returns true.
        if (activity.handleMessage(activity.dataHandler, msg)) {

            // This code means a verification finished; the page continues with the values saved in
            // certList before the check.
            if (msg.what == 88881051) {
                activity.startNextActivity(ConfirmCurrentAndSavesToDeferral.class, activity.certList);
                return;
            }

            // A true result means the response was already dealt with, so the cast below is
            // reached only for a normal F6000101.
            if (activity.handleResponse(msg.obj)) {
                return;
            }

            final F6000101 response = (F6000101) msg.obj;

            // An empty account array leaves nothing to choose from. The dialog's listener finishes
            // the activity, and no field listeners are set.
            if (response.acctNo.length == 0) {
                activity.hideLoadingDialog();
                DialogHelper.showConfirmDialog(activity, "訊息通知", "你未設定綜存帳號，尚無法執行本項交易，欲設定綜存帳號，請洽本行營業單位辦理", new AccountMissingDialogListener(this));
                return;
            }

            final TextView accountLabelView = (TextView) activity.findViewById(R.id.synthesDepositAccount);
            final TextView depositTypeLabelView = (TextView) activity.findViewById(R.id.synthesDepositType);
            final TextView periodLabelView = (TextView) activity.findViewById(R.id.synthesDepositPeriod);
            final TextView synthesDepositRateTypeLabelView = (TextView) activity.findViewById(R.id.synthesDepositRateType);
            final TextView savesWayView = (TextView) activity.findViewById(R.id.synthesDepositSavesWay);
            final EditText saveAmountView = (EditText) activity.findViewById(R.id.synthesDepositAmount);
            // setFilters replaces the field's filter list, so the amount field keeps only this one
            // filter.
            saveAmountView.setFilters(new InputFilter[] {InputFilters.createThreeDigitFilter() });

            // This one-element array goes to every listener below, and each passes it to
            // KeyboardUtils.bindAllFields before it acts.
            final EditText[] requiredFields = {saveAmountView };

            KeyboardUtils.bindSearchListeners(this.activity, saveAmountView);
            KeyboardUtils.bindAllFields(this.activity, requiredFields);

            final Button homeButton = (Button) activity.findViewById(R.id.phone_tab_navbar_left_button);
            homeButton.setOnClickListener(new NavBackClickListener(this, requiredFields));

            final Button submitButton = (Button) activity.findViewById(R.id.confirmButton);
            final Button cancelButton = (Button) activity.findViewById(R.id.cancelButton);

            // For businessType "N" a notice is shown saying the trade can only be done in business
            // hours. The listeners below are still wired, but the notice's OK button finishes the
            // activity.
            if (response.businessType.equals("N")) {
                final MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(activity);
                dialogBuilder.setTitle("交易訊息說明").setMessage("本交易限營業時間內始得辨理");

                dialogBuilder.setButton("確定", new DialogOkClickListener(this), true);
                final Dialog dialog = dialogBuilder.create();
                // Not cancelable, so Back cannot close the notice; DialogKeyListener also consumes
                // the first Search press.
                dialog.setCancelable(false);
                dialog.setOnKeyListener(new DialogKeyListener(this));

                dialog.show();
            }

            accountLabelView.setOnClickListener(new SelectAccountClickListener(this, requiredFields, response, accountLabelView));
            depositTypeLabelView.setOnClickListener(new DepositTypeClickListener(this, requiredFields, depositTypeLabelView, periodLabelView));
            periodLabelView.setOnClickListener(new DepositPeriodClickListener(this, requiredFields, depositTypeLabelView, periodLabelView));
            synthesDepositRateTypeLabelView.setOnClickListener(new RateTypeClickListener(this, requiredFields, synthesDepositRateTypeLabelView));
            savesWayView.setOnClickListener(new SavesWayClickListener(this, requiredFields, savesWayView));
            // Gets the response too, so its businessType and trnsToken go into the data for the
            // confirm page.
            submitButton.setOnClickListener(new SaveSubmitClickListener(this, requiredFields, accountLabelView,
                    depositTypeLabelView, periodLabelView, synthesDepositRateTypeLabelView, savesWayView,
                    saveAmountView, response));
            cancelButton.setOnClickListener(new CancelClickListener(this, requiredFields));

            // The loading dialog is hidden only after every view has been wired.
            activity.hideLoadingDialog();

            // onResumeSetup runs last and only when the update-check flag is on.
            if (AppConfig.getUpdateCheck()) {
                activity.onResumeSetup();
            }
        }
    }
}
