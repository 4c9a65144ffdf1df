/*
 * Dialog button handler that dismisses the dialog and then ends the labor insurance screen through
 * finishBySystem, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class LaborInsuranceDialogListener implements DialogInterface.OnClickListener
{
    final LaborInsurance laborInsurance;

    LaborInsuranceDialogListener(LaborInsurance laborInsurance)
    {
        this.laborInsurance = laborInsurance;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
        laborInsurance.finishBySystem();
    }
}
