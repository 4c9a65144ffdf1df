package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

/**
 * Listener for the no-account notice. It closes the dialog and then leaves the electricity fee
 * screen.
 */
class ElectricityFeeDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final ElectricityFeeHandler owner;

    ElectricityFeeDialogClickListener(ElectricityFeeHandler electricityfeehandler)
    {
        owner = electricityfeehandler;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog is dismissed before finishing, so it does not outlive its activity.
        dialoginterface.dismiss();
        owner.fee.finish();
    }
}
