/*
 * Dialog button handler that dismisses the dialog and then ends the held fee list screen through
 * its finishBySystem call, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class FeeListRefreshDialogListener implements DialogInterface.OnClickListener
{
    final HinetFeeList feeList;

    FeeListRefreshDialogListener(HinetFeeList feeList)
    {
        this.feeList = feeList;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
        feeList.finishBySystem();
    }
}
