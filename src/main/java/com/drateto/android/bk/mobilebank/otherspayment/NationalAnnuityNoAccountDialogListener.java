/*
 * Dialog button handler for the no-account notice that dismisses the dialog and then finishes the
 * national annuity screen, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class NationalAnnuityNoAccountDialogListener implements DialogInterface.OnClickListener
{
    final NationalAnnuityHandler handler;

    NationalAnnuityNoAccountDialogListener(NationalAnnuityHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
        handler.nationalAnnuity.finish();
    }
}
