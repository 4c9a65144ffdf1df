/*
 * Dialog button handler that dismisses the dialog and then finishes the activity reached through
 * the held handler's list field, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class FinishActivityDialogListener2 implements DialogInterface.OnClickListener
{
    final HinetFeeListHandler activity;

    FinishActivityDialogListener2(HinetFeeListHandler activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
        activity.list.finish();
    }
}
