/*
 * Dialog button handler for the no-account notice that dismisses the dialog and then finishes the
 * labor insurance screen, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class LaborInsuranceNoAccountDialogListener implements DialogInterface.OnClickListener
{
    final LaborInsuranceHandler handler;

    LaborInsuranceNoAccountDialogListener(LaborInsuranceHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
        handler.laborInsurance.finish();
    }
}
