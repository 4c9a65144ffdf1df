/*
 * Handles taps on the query screen's confirm and cancel buttons, using the form fields and action
 * held by the shared activity. Confirm checks the two fields in turn and triggers submitQuery only
 * when both are non-blank. Cancel either ends the flow at once or asks first, depending on the
 * action. For the asking case, it wires the confirmation dialog to ExitDialogListener and
 * DismissDialogListener.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class QueryClickListener implements View.OnClickListener {
    final SSLOTPatDeviceBoundID4QueryWithShared shared;

    QueryClickListener(SSLOTPatDeviceBoundID4QueryWithShared shared) {
        this.shared = shared;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(shared);
        String title = TransactionMessages.getMessageByCode((Context) shared, 0);

        switch (v.getId()) {
            case R.id.so_device_authenticate_query_confirm_button:
                // Blank means empty after trim, so input of only spaces fails here. The key field
                // is checked before the name, so only the first missing field is reported. Message
                // code 10 serves as a format string that is filled with that field's label.
                if ("".equals(shared.keyPassEdit.getText().toString().trim())) {
                    String errMsg = TransactionMessages.getMessageByCode((Context) shared, 10);
                    errMsg = String.format(errMsg, shared.getResources().getString(R.string.so_device_authenticate_query_title_1));

                    DialogHelper.showAlertDialog((Context) shared, title, errMsg);
                    return;
                } else if ("".equals(shared.nameEdit.getText().toString().trim())) {
                    String errMsg = TransactionMessages.getMessageByCode((Context) shared, 10);
                    errMsg = String.format(errMsg, shared.getResources().getString(R.string.so_device_authenticate_query_title_2));

                    DialogHelper.showAlertDialog((Context) shared, title, errMsg);
                    return;
                } else {
                    shared.submitQuery();
                }
                break;
            case R.id.so_device_authenticate_query_cancel_button:
                switch (shared.action) {
                    // In the first-login flows, cancel finishes the activity at once and then
                    // calls checkServiceStates with argument 2, without asking the user.
                    case First:
                    case FirstActive:
                        shared.finishBySystem();
                        SslotpState.getInstance().checkServiceStates(Starter.getInstance(), 2);
                        break;
                    // In the service flows the user must confirm: the positive button exits
                    // through ExitDialogListener and the negative one only dismisses. Any other
                    // action value, such as Null, matches no case and does nothing.
                    case Service:
                    case ServiceActive:
                        String message = TransactionMessages.getMessageByCode((Context) shared, 581);
                        DialogHelper.showConfirmCancelDialog(shared, title, message, new ExitDialogListener(QueryClickListener.this), new DismissDialogListener(QueryClickListener.this));
                        break;
                }
                break;
        }
    }
}
