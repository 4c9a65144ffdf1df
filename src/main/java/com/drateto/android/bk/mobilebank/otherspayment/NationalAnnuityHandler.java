/*
 * Handles messages for the national annuity screen. The activity's handleMessage, called with its
 * responseHandler, gates everything: only a true result lets the rest run. A message whose what is
 * 88881051 opens the confirm page with the stored nationalAnnuityData through openNextPage.
 * Otherwise, if handleResponse does not consume the object, it is read as an F7000104 reply. A
 * reply with no accounts shows a confirm dialog whose button finishes the screen; any other reply
 * sets up the bar code fields and attaches listeners to the account view and buttons.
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

class NationalAnnuityHandler extends Handler
{
    final NationalAnnuity nationalAnnuity;

    NationalAnnuityHandler(NationalAnnuity nationalAnnuity)
    {
        this.nationalAnnuity = nationalAnnuity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // The if has no braces, so it governs the whole if/else chain below; a false result drops
        // the message.
        if (nationalAnnuity.handleMessage(nationalAnnuity.responseHandler, msg))
            if (msg.what == 88881051)
            {
                // This branch reads nationalAnnuityData, so that list must already be stored on
                // the activity when this message arrives.
                nationalAnnuity.openNextPage(ConfirmNationalAnnuity.class, nationalAnnuity.nationalAnnuityData, "nationalAnnuityData");
            }
            else if (!nationalAnnuity.handleResponse(msg.obj))
            {
                // The cast has no check, so only F7000104 objects may reach this point; any other
                // type throws ClassCastException.
                F7000104 reply = (F7000104) msg.obj;
                // The else branch, not an early return, is what keeps the form setup from running
                // when the account list is empty.
                if (reply.acctNo.length == 0)
                {
                    nationalAnnuity.dismissLoadingDialog();
                    DialogHelper.showConfirmDialog(nationalAnnuity, "訊息通知", "你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理",
                            new NationalAnnuityNoAccountDialogListener(this));
                }
                else
                {
                    final NationalAnnuity activity = nationalAnnuity;

                    final TextView accountView = (TextView) activity.findViewById(R.id.nationAnnuityAccount);
                    final EditText barCodeOne = (EditText) activity.findViewById(R.id.nationAnnuityBarCodeOne);
                    final EditText barCodeTwo = (EditText) activity.findViewById(R.id.nationAnnuityBarCodeTwo);
                    final EditText barCodeThird = (EditText) activity.findViewById(R.id.nationAnnuityBarCodeThird);

                    // The filter factory gets the lengths 9, 16 and 15, one for each bar code
                    // field.
                    barCodeOne.setFilters(InputFilters.createUpperAlphanumericFilters(9));
                    barCodeTwo.setFilters(InputFilters.createUpperAlphanumericFilters(16));
                    barCodeThird.setFilters(InputFilters.createUpperAlphanumericFilters(15));

                    final EditText[] texts = new EditText[]
                    {
                        barCodeOne, barCodeTwo, barCodeThird
                    };

                    // Search listeners are bound only to the last bar code field.
                    KeyboardUtils.bindSearchListeners(activity, barCodeThird);

                    Button exampleButton = (Button) activity.findViewById(R.id.nationAnnuityExample);
                    final Button confirmButton = (Button) activity.findViewById(R.id.confirmButton);
                    Button cancelButton = (Button) activity.findViewById(R.id.cancelButton);

                    Button left = (Button) activity.findViewById(R.id.phone_tab_navbar_left_button);

                    final F7000104 data = reply;
                    left.setOnClickListener(new NationalAnnuityClearListener(this, texts));

                    // The next-day reminder uses the reply's businessType and is shown before the
                    // remaining listeners are attached.
                    DialogHelper.showNextDayRemindDialog(nationalAnnuity, data.businessType);

                    accountView.setOnClickListener(new NationalAnnuityAccountClickListener(this, texts, data, accountView));

                    exampleButton.setOnClickListener(new NationalAnnuityExampleListener(this, texts));

                    // The submit listener receives this handler, the shared field array, the
                    // account view, the three bar code fields and the reply.
                    confirmButton.setOnClickListener(
                            new NationalAnnuitySubmitListener(this, texts, accountView, barCodeOne, barCodeTwo, barCodeThird, data));

                    // The cancel button uses CancelClickListener with this handler and the shared
                    // field array.
                    cancelButton.setOnClickListener(new CancelClickListener(this, texts));

                    // Unlike the labor insurance handler, this path does not call
                    // dismissLoadingDialog before the resume setup.
                    if (AppConfig.getUpdateCheck())
                        nationalAnnuity.onResumeSetup();
                }
            }
    }
}
