/*
 * Dialog button handler that dismisses the dialog and then finishes the activity reached through
 * the held handler's fee field, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class FinishActivityDialogListener implements DialogInterface.OnClickListener
{
    final ChosePayHinetFeeHandler activity;

    FinishActivityDialogListener(ChosePayHinetFeeHandler activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
        activity.fee.finish();
    }
}
