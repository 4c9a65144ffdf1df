/*
 * Handles messages for the labor insurance screen. Each message first goes to the activity's
 * handleMessage together with its responseHandler, and processing continues only when that returns
 * true. A message whose what is 88881051 opens the confirm screen with the data list stored
 * earlier by the confirm listener. Any other message whose object handleResponse does not consume
 * is treated as an F7000104 reply. Such a reply either leads to closing the screen when it lists
 * no accounts, or sets up the form's fields and buttons.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class LaborInsuranceHandler extends Handler
{
    final LaborInsurance laborInsurance;

    LaborInsuranceHandler(LaborInsurance laborInsurance)
    {
        this.laborInsurance = laborInsurance;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (laborInsurance.handleMessage(laborInsurance.responseHandler, msg))
        {
            // This branch reads laborInsuranceData, which the confirm listener sets before calling
            // sendRequest.
            if (msg.what == 88881051)
            {
                laborInsurance.startActivityWithList(ConfirmLaborInsurance.class, laborInsurance.laborInsuranceData, "laborFeeData");
            }
            else if (!laborInsurance.handleResponse(msg.obj))
            {
                // The cast has no check, so only F7000104 objects may reach this point; any other
                // type throws ClassCastException.
                F7000104 reply = (F7000104) msg.obj;
                // An empty account array leaves nothing to choose, so the loading dialog is closed
                // and a confirm dialog is shown whose button finishes the screen; the return skips
                // the form setup.
                if (reply.acctNo.length == 0)
                {
                    laborInsurance.dismissLoadingDialog();
                    DialogHelper.showConfirmDialog(laborInsurance, "訊息通知", "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理", new LaborInsuranceNoAccountDialogListener(this));
                    return;
                }

                final LaborInsurance activity = laborInsurance;

                final TextView accountView = (TextView) activity.findViewById(R.id.laborInsuranceAccount);
                final EditText barCodeOne = (EditText) activity.findViewById(R.id.laborInsuranceBarCodeOne);
                final EditText barCodeTwo = (EditText) activity.findViewById(R.id.laborInsuranceBarCodeTwo);
                final EditText barCodeThird = (EditText) activity.findViewById(R.id.laborInsuranceBarCodeThird);

                // The filter factory gets the lengths 9, 16 and 15, the same exact lengths the
                // confirm listener requires.
                barCodeOne.setFilters(InputFilters.createUpperAlphanumericFilters(9));
                barCodeTwo.setFilters(InputFilters.createUpperAlphanumericFilters(16));
                barCodeThird.setFilters(InputFilters.createUpperAlphanumericFilters(15));

                // Every listener below shares this one array, so each acts on all three bar code
                // fields.
                final EditText[] texts = new EditText[]
                {
                    barCodeOne, barCodeTwo, barCodeThird
                };

                // Search listeners are bound only to the last bar code field.
                KeyboardUtils.bindSearchListeners(activity, barCodeThird);

                Button left = (Button) activity.findViewById(R.id.phone_tab_navbar_left_button);

                final F7000104 data = reply;
                left.setOnClickListener(new LaborInsuranceClearListener(this, texts));

                Button exampleButton = (Button) activity.findViewById(R.id.laborInsuranceExample);
                final Button confirmButton = (Button) laborInsurance.findViewById(R.id.confirmButton);
                Button cancelButton = (Button) activity.findViewById(R.id.cancelButton);

                // The next-day reminder uses the reply's businessType and is shown before any
                // listener is attached.
                DialogHelper.showNextDayRemindDialog(laborInsurance, data.businessType);

                accountView.setOnClickListener(new LaborInsuranceAccountClickListener(this, texts, data, accountView));

                exampleButton.setOnClickListener(new LaborInsuranceExampleListener(this, texts));

                // The confirm listener captures the reply for its account list, businessType and
                // trnsToken, along with the views it validates.
                confirmButton.setOnClickListener(
                        new LaborInsuranceConfirmListener(this, texts, accountView, barCodeOne, barCodeTwo, barCodeThird, data));

                cancelButton.setOnClickListener(new LaborInsuranceCancelListener(this, texts));

                // The loading dialog closes only after every listener is set; with the update
                // check on, onResumeSetup runs afterwards.
                laborInsurance.dismissLoadingDialog();
                if (AppConfig.getUpdateCheck())
                    laborInsurance.onResumeSetup();
            }
        }
    }
}
